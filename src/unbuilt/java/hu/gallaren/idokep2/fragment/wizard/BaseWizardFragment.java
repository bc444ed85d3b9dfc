/*
 * Gives every wizard page a shared layout. onCreateView inflates one base layout and fills it from
 * values each subclass returns: an optional content view, an optional icon and an optional
 * description. A subclass picks the content container through getLayoutType and builds its own
 * widgets in createContentView. That method runs inside onCreateView, so fields bound there exist
 * only after the view is created. onShown and onFinish are hooks for the host. The public
 * wizardFragment field gives pages the host's pager and buttons.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.fragment.WizardFragment;

import unnamed.WizardLayout;

public abstract class BaseWizardFragment extends Fragment {

    /**
     * Host reference for pages that drive the wizard controls, as the download page does with the
     * pager and the previous and next buttons.
     */
    public WizardFragment wizardFragment;

    // Subclass helper methods

    public abstract int getIconResId();

    /**
     * Applied to the icon container only when an icon is shown.
     */
    public int getGravity() {
        return Gravity.TOP;
	}

    public abstract int getTitleResId();

    /**
     * Returning -1 hides the description view; the title has no such check, so every page must
     * return a real string for it.
     */
    public abstract int getDescriptionResId();

    /**
     * SPACED selects the wizard_content_space container; any other value selects wizard_content.
     */
    public int getLayoutType() {
        return WizardLayout.SPACED;
	}

    public abstract View createContentView(LayoutInflater inflater, LinearLayout parent);

    public abstract void onFinish();

    /**
     * Does nothing by default; the download page overrides it to lock the wizard and start its
     * queue.
     */
    public void onShown() { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_wizard_base, container, false);

		// Set up content view

		LinearLayout contentLayout = (LinearLayout) view.findViewById(getLayoutType() == WizardLayout.SPACED ? R.id.wizard_content_space : R.id.wizard_content);

		// Runs before the icon and title are set. A null result adds nothing and leaves the
		// container's visibility as inflated; the card, home, sliding menu and update pages all
		// return null.
		final View contentView = createContentView(inflater, contentLayout);
		if(contentView != null){
			contentLayout.addView(contentView);
			contentLayout.setVisibility(View.VISIBLE);
		}

		// Set up content items

		int iconResId = getIconResId();
		// -1 means no icon, so the icon view is set to GONE and the gravity is not applied.
		if (iconResId != -1) {
			 ((LinearLayout)view.findViewById(R.id.wizard_icon_container)).setGravity(getGravity());
			((ImageView) view.findViewById(R.id.wizard_icon)).setImageResource(iconResId);
		} else {
			view.findViewById(R.id.wizard_icon).setVisibility(View.GONE);
		}

		((TextView) view.findViewById(R.id.wizard_title)).setText(getTitleResId());

		if (getDescriptionResId() != -1) {
			((TextView) view.findViewById(R.id.wizard_description)).setText(getDescriptionResId());
		} else {
			view.findViewById(R.id.wizard_description).setVisibility(View.GONE);
		}

		return view;
	}
	
}
