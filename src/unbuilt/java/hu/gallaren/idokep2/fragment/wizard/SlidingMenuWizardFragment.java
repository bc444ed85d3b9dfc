/*
 * Wizard page with a fixed icon, caption and description about the sliding menu; createContentView
 * returns null, so no content is added, and onFinish does nothing.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

public class SlidingMenuWizardFragment extends BaseWizardFragment {

	@Override
	public final int getIconResId() {
		return R.drawable.ic_ab_launcher;
	}

	@Override
	public final int getTitleResId() {
		return R.string.action_sliding_groups;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_description_sliding_menu;
	}	
	
	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		return null;
	}
	
	@Override
	public final void onFinish() {}
	
}
