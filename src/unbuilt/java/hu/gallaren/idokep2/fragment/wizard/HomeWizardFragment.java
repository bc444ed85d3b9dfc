/*
 * Wizard page with a fixed icon, caption and description and no extra content. It differs from the
 * other plain pages only by centring the icon container through getGravity. Its onFinish does
 * nothing.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

public class HomeWizardFragment extends BaseWizardFragment {

	@Override
	public final int getIconResId() {
		return R.drawable.ic_btn_home;
	}

	@Override
	public final int getTitleResId() {
		return R.string.title_idokep_home_screen;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_description_home;
	}

	@Override
	public final int getGravity() {
		return Gravity.CENTER;
	}
	
	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		return null;
	}

	@Override
	public final void onFinish() { }

}
