/*
 * Runs the first-start wizard: a pager of five illustrated pages followed by a data download page,
 * two text buttons, and a line that slides under the pager to mark the current page. onCreate
 * calls setUpWizard, which builds the views and the page list and registers this activity as the
 * pager's page-change listener. onPageSelected then moves the line, updates both buttons and calls
 * onShown on the newly selected page. currentPage holds the previous selection; the animation
 * reads it before it is overwritten.
 */
package hu.gallaren.idokepv3.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.y;
import androidx.lifecycle.ViewModelProvider;

import com.belrario.crowd.internal.f7;

import hu.gallaren.idokepv3.BoolResources;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.view.INViewPager;
import hu.gallaren.idokepv3.wizard.WizardFragment;
import hu.gallaren.idokepv3.wizard.WizardNavigationListener;
import hu.gallaren.idokepv3.wizard.WizardPagerAdapter;
import hu.gallaren.idokepv3.wizard.pages.DataDownloadPage;
import hu.gallaren.idokepv3.wizard.pages.SimpleWizardPage;

import java.util.ArrayList;

public class FirstWizardActivity extends PermissionRequestActivity
        implements dagger.hilt.internal.GeneratedComponentManager, androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public y binding;
    public WizardPagerAdapter adapter;
    public ArrayList<WizardFragment> pages;
    /**
     * Starts at 0, matching the pager's first page. onPageSelected uses it as the animation's
     * starting point and then replaces it with the new position.
     */
    public int currentPage;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FirstWizardActivity() {
        // Attached in the constructor so that it is in place before the platform onCreate sends
        // context-available callbacks.
        addOnContextAvailableListener(new androidx.appcompat.app.n(this, (byte) 4));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setUpWizard calls super.onCreate itself. The order is platform onCreate, then view
        // setup, then the saved-state holder, which here is set up after the views are built.
        setUpWizard(savedInstanceState);
        if (getComponentManager().getSavedStateHandleHolder().isInvalid()) {
            getComponentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().getSavedStateHandleHolder().clear();
    }

    public final void setUpWizard(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(LayoutResources.activity_wizard, null, false);
        // id always holds the id of the most recent lookup, so when a lookup returns null the
        // exception at the end names exactly that view.
        int id;
        View animated_line;
        id = ResourceIds.animated_line;
        animated_line = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (animated_line != null) {
            INViewPager pager_wizard;
            id = ResourceIds.pager_wizard;
            pager_wizard = (INViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (pager_wizard != null) {
                View system_bar_padding;
                id = ResourceIds.system_bar_padding;
                system_bar_padding = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (system_bar_padding != null) {
                    TextView txt_wizard_next;
                    id = ResourceIds.txt_wizard_next;
                    txt_wizard_next = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (txt_wizard_next != null) {
                        TextView txt_wizard_previous;
                        id = ResourceIds.txt_wizard_previous;
                        txt_wizard_previous = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (txt_wizard_previous != null) {
                            LinearLayout layout = (LinearLayout) root;
                            // The binding is built only after all five child views were found; a
                            // missing one skips straight to the throw.
                            binding = new y(layout, animated_line, pager_wizard, system_bar_padding, txt_wizard_next, txt_wizard_previous, (byte) 11);
                            setContentView(layout);

                            // When W() returns true, the orientation follows the sensor; otherwise
                            // the screen is locked to portrait.
                            if (org.greenrobot.eventbus.g.W()) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            } else {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }

                            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener((View) binding.e_2, new f7((byte) 12));
                            pages = new ArrayList<>();

                            // The night-mode boolean resource picks the night or day illustration
                            // for each of the five simple pages.
                            boolean night_mode = getResources().getBoolean(BoolResources.isNightMode);
                            pages.add(SimpleWizardPage.newInstance(StringResources.wizard_page_1_title, StringResources.wizard_page_1_description, night_mode ? DrawableResources.wizard_page_1_night : DrawableResources.wizard_page_1));
                            pages.add(SimpleWizardPage.newInstance(StringResources.wizard_page_2_title, StringResources.wizard_page_2_description, night_mode ? DrawableResources.wizard_page_2_night : DrawableResources.wizard_page_2));
                            pages.add(SimpleWizardPage.newInstance(StringResources.wizard_page_3_title, StringResources.wizard_page_3_description, night_mode ? DrawableResources.wizard_page_3_night : DrawableResources.wizard_page_3));
                            pages.add(SimpleWizardPage.newInstance(StringResources.wizard_page_4_title, StringResources.wizard_page_4_description, night_mode ? DrawableResources.wizard_page_4_night : DrawableResources.wizard_page_4));
                            pages.add(SimpleWizardPage.newInstance(StringResources.wizard_page_5_title, StringResources.wizard_page_5_description, night_mode ? DrawableResources.wizard_page_5_night : DrawableResources.wizard_page_5));
                            // The data download page is the sixth and last page, so it is the page
                            // that gets the finish label in onPageSelected.
                            pages.add(new DataDownloadPage());
                            // Later code counts pages through adapter.pageFragments; with this
                            // list that count is six.
                            adapter = new WizardPagerAdapter(pages, getSupportFragmentManager());

                            ((INViewPager) binding.d).addOnPageChangeListener(this);
                            ((INViewPager) binding.d).setAdapter(adapter);

                            ((TextView) binding.g_2).setEnabled(false);

                            int parentWidth = androidx.versionedparcelable.a.o(this).x;

                            // The line is one page wide. If x is 1080 with six pages, it is 1080 /
                            // 6 = 180 pixels, so moving it by one of its own widths moves it by
                            // one page.
                            int lineWidth = parentWidth / adapter.pageFragments.size();
                            ViewGroup.LayoutParams params = ((View) binding.c_2).getLayoutParams();
                            params.width = lineWidth;
                            ((View) binding.c_2).setLayoutParams(params);

                            ((TextView) binding.g_2).setOnClickListener(new WizardNavigationListener(this, (byte) 0));
                            ((TextView) binding.f_2).setOnClickListener(new WizardNavigationListener(this, (byte) 1));

                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the stored id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (hiltManager == null) {
            synchronized (componentLock) {
                if (hiltManager == null) {
                    hiltManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return hiltManager;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Moving forward, the line slides from currentPage to currentPage + 1 of its own widths.
        // For example, going from page 2 to 3 with a 180-pixel line moves it from 360 to 540
        // pixels.
        if (currentPage < position) {
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, currentPage * (float)1.0, Animation.RELATIVE_TO_SELF, currentPage + (float)1.0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setInterpolator(new DecelerateInterpolator());
            // Keeps the line at its end position; without this it would jump back to its laid-out
            // place at the left edge when the animation ends.
            animation.setFillAfter(true);
            animation.setDuration(400);
            ((View) binding.c_2).startAnimation(animation);
        } else {
            // Moving back, or reselecting the same position, the line slides from currentPage to
            // currentPage - 1 widths, for example from 540 to 360 pixels when going from page 3 to
            // 2.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, currentPage * (float)1.0, Animation.RELATIVE_TO_SELF, (currentPage-1) * (float)1.0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setFillAfter(true);
            animation.setDuration(400);
            ((View) binding.c_2).startAnimation(animation);
        }

        // Set only after the animation is built, because the animation needs the old value as its
        // start.
        currentPage = position;

        ((TextView) binding.g_2).setEnabled(position != 0);
        ((TextView) binding.f_2).setText((position == adapter.pageFragments.size() - 1) ? StringResources.finish : StringResources.next);

        // Every selection, forward or back, calls onShown on the page at the new position, so a
        // page can receive this call more than once.
        WizardFragment shownPage = pages.get(position);
        shownPage.onShown();
    }

    /**
     * Required by the listener interface; scroll state changes are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
