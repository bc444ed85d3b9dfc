/*
 * Wizard page with one checkbox whose value is saved only when onFinish runs. It has no
 * description: getDescriptionResId returns -1, so the base hides that view.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

public class TabletWizardFragment extends BaseWizardFragment {

	private CheckBox tabletCheckBox;
	
	@Override
	public final int getIconResId() {
		return R.drawable.ic_settings_tablet;
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_tablet_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return -1;
	}	
	
	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		View layout = inflater.inflate(R.layout.fragment_wizard_tablet_content, parent, false);
		tabletCheckBox = (CheckBox) layout.findViewById(R.id.wizard_tablet_checkbox);
		return layout;
	}
	
	@Override
	public final void onFinish() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Saves the box's state under the news-radar setting key with a synchronous commit.
		// tabletCheckBox is bound in createContentView, so this needs the view to have been
		// created.
		prefs.edit().putBoolean(getString(R.string.settings_show_radards_in_news), tabletCheckBox.isChecked()).commit();
	}
	
}
