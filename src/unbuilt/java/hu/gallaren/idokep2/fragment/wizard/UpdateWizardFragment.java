/*
 * Wizard page with a fixed icon, caption and description about updates; createContentView returns
 * null, so no content is added, and onFinish has no work to do.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;

public class UpdateWizardFragment extends BaseWizardFragment {
	
	@Override
	public final int getIconResId() {
		return R.drawable.ic_btn_update;
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_update_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_description_update;
	}	
	
	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		return null;
	}

	@Override
	public final void onFinish() {}
	
}
