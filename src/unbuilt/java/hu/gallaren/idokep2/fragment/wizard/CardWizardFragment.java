/*
 * Wizard page with a fixed icon, caption and description and no extra content; createContentView
 * returns null, so nothing is added, and onFinish does nothing.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

public class CardWizardFragment extends BaseWizardFragment {

	@Override
	public final int getIconResId() {
		return R.drawable.ic_btn_see_card;
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_card_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_card_description;
	}
	
	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		return null;
	}

	@Override
	public final void onFinish() {}
	
}
