/*
 * Wizard page with two checkboxes that turn warning and story notifications on or off. Each change
 * is written straight to the default shared preferences under a key read from string resources, so
 * onFinish has nothing to do. preferences is set in onCreate, which runs before onCreateView, so
 * it exists when a checkbox fires.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

import unnamed.WizardLayout;

public class PushWizardFragment extends BaseWizardFragment implements CompoundButton.OnCheckedChangeListener {
	
	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_push_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_push_description;
	}

	@Override
	public final int getIconResId() {
		return -1;
	}
	
	@Override
	public final int getLayoutType() { return WizardLayout.FULL; }

	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		// No checked state is set from the saved preferences here, so a setting changes only when
		// the user taps its box.
		View layout = inflater.inflate(R.layout.fragment_wizard_push_content, parent, false);

		((CheckBox) layout.findViewById(R.id.wizard_push_warnings)).setOnCheckedChangeListener(this);
		((CheckBox) layout.findViewById(R.id.wizard_push_story)).setOnCheckedChangeListener(this);

		return layout;
	}

	@Override
	public final void onFinish() { }

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Open shared preferences for editing
		SharedPreferences.Editor editor = preferences.edit();
		final Context context = getActivity();
		
		// An unknown id writes nothing, but the empty edit is still committed below.
		switch(button.getId()) {
			case R.id.wizard_push_warnings: {
				editor.putBoolean(context.getString(R.string.settings_warnings_enabled), isChecked);
				break;
			}
			
			case R.id.wizard_push_story: {
				editor.putBoolean(context.getString(R.string.settings_story_enabled), isChecked);
				break;
			}
		}
		
		// Always commit
		editor.commit();
	}
	
}
