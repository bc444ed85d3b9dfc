/*
 * Handles the wizard's back and forward clicks for FirstWizardActivity, chosen by variant. Variant
 * 0 moves the pager back one page. Any other value moves it forward, and on the last page marks
 * the wizard ready, opens Launcher and closes the activity.
 */
package hu.gallaren.idokepv3.wizard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.activity.FirstWizardActivity;
import hu.gallaren.idokepv3.activity.Launcher;
import hu.gallaren.idokepv3.view.INViewPager;

public final class WizardNavigationListener implements View.OnClickListener {
    public final byte variant;
    public final FirstWizardActivity activity;

    public WizardNavigationListener(FirstWizardActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = this.activity.currentPage;
                // On the first page (currentPage 0) a back click does nothing.
                if (i > 0) {
                    ViewPager nextItem = (INViewPager) this.activity.binding.d;
                    nextItem.setCurrentItem(i - 1, true);
                    return;
                }
                return;
            default:
                ((TextView) this.activity.binding.g_2).setEnabled(true);
                // With 3 page fragments, a forward click moves on from items 0 and 1. At item 2
                // the check fails and the wizard finishes.
                if (((INViewPager) this.activity.binding.d).getCurrentItem() < this.activity.adapter.pageFragments.size() - 1) {
                    ViewPager viewPager = (INViewPager) this.activity.binding.d;
                    // The target comes from currentPage, while the check used the pager's current
                    // item, so the two must agree.
                    int i2 = this.activity.currentPage + 1;
                    viewPager.setCurrentItem(i2, true);
                    return;
                }
                // The readiness flag is stored before Launcher starts. finish then removes the
                // wizard from the back stack.
                IdokepPreferences.INSTANCE.setWizardReady();
                this.activity.startActivity(new Intent(this.activity, Launcher.class));
                this.activity.finish();
                return;
        }
    }
}
