/*
 * Places three plain fragments in a ViewPager through WizardPagerAdapter and checks their
 * lifecycle states. The test checks this after the first layout and again after switching to page
 * 1.
 */
package hu.gallaren.idokepv3.wizard;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WizardPagerAdapterTest {

    /** Only the page on screen is resumed; the page kept beside it stops at STARTED. */
    @Test
    public void onlyTheShownPageIsResumed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Gives the pager a view id; fragment transactions that place pages in it refer to their
        // container by id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new Fragment());
        pages.add(new Fragment());
        pages.add(new Fragment());
        pager.setAdapter(new WizardPagerAdapter(pages, activity.getSupportFragmentManager()));
        // Idling runs the pending layout and fragment transactions so the pages reach their
        // lifecycle states.
        ShadowLooper.idleMainLooper();

        assertEquals(Lifecycle.State.RESUMED, pages.get(0).getLifecycle().getCurrentState());
        // Page 1 is the neighbour kept beside the shown page; page 2 is not checked.
        assertEquals(Lifecycle.State.STARTED, pages.get(1).getLifecycle().getCurrentState());

        // Passing false turns off smooth scrolling, so the switch finishes within the next idle.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();

        assertEquals(Lifecycle.State.STARTED, pages.get(0).getLifecycle().getCurrentState());
        assertEquals(Lifecycle.State.RESUMED, pages.get(1).getLifecycle().getCurrentState());
    }
}
