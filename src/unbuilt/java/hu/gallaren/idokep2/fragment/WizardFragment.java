/*
 * Runs the first-start wizard as a ViewPager of wizard pages with a sliding position indicator and
 * two buttons. onCreate builds the ordered page list; onCreateView attaches the pager adapter and
 * sizes the indicator to one page's share of the screen. onPageSelected tells the page before the
 * new position that it finished, tells the new page it is shown, slides the indicator and updates
 * both buttons. Moving forward from the last page stores wizard-ready in preferences and starts
 * the launch intent.
 */
package hu.gallaren.idokep2.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import hu.gallaren.idokep2.Launcher;
import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.INBaseActivity;
import hu.gallaren.idokep2.fragment.wizard.BaseWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.CardWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.DataDownloadWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.HomeWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.LocationWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.LoginWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.PushWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.SlidingMenuWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.TabletWizardFragment;
import hu.gallaren.idokep2.fragment.wizard.UpdateWizardFragment;
import hu.gallaren.idokep2.view.INViewPager;

import java.util.ArrayList;

import unnamed.CurrentLocationTask;
import unnamed.WizardPagerAdapter;
import unnamed.DeviceUtils;

public class WizardFragment extends INBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public INViewPager pager;
    public TextView prevButton;
    public TextView nextButton;
    /**
     * onPageSelected indexes this list by pager position, so its order must match the pages the
     * pager shows.
     */
    private ArrayList pages;
    private WizardPagerAdapter pagerAdapter;
    private View indicator;
    /**
     * Last selected position, starting at 0; each indicator animation starts from it.
     */
    private int currentPage;
    private int indicatorWidth;
    private Animation backAnimation;
    private Animation forwardAnimation;

    public static ArrayList getPages(WizardFragment wizardFragment) {
        return wizardFragment.pages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages are built in display order, and each gets a back reference to this fragment. The
        // tablet page is added only on tablets, giving 9 pages there and 8 elsewhere.
        this.pages = new ArrayList();
        BaseWizardFragment home = new HomeWizardFragment();
        home.wizardFragment = this;
        this.pages.add(home);
        BaseWizardFragment card = new CardWizardFragment();
        card.wizardFragment = this;
        this.pages.add(card);
        BaseWizardFragment sliding = new SlidingMenuWizardFragment();
        sliding.wizardFragment = this;
        this.pages.add(sliding);
        BaseWizardFragment push = new PushWizardFragment();
        push.wizardFragment = this;
        this.pages.add(push);
        if (DeviceUtils.isTablet(getActivity())) {
            BaseWizardFragment tablet = new TabletWizardFragment();
            tablet.wizardFragment = this;
            this.pages.add(tablet);
        }
        BaseWizardFragment location = new LocationWizardFragment();
        location.wizardFragment = this;
        this.pages.add(location);
        BaseWizardFragment update = new UpdateWizardFragment();
        update.wizardFragment = this;
        this.pages.add(update);
        BaseWizardFragment login = new LoginWizardFragment();
        login.wizardFragment = this;
        this.pages.add(login);
        BaseWizardFragment ready = new DataDownloadWizardFragment();
        ready.wizardFragment = this;
        this.pages.add(ready);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.useWeatherApp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wizard_fragment, container, false);
        this.pager = (INViewPager) view.findViewById(R.id.pager);
        this.pagerAdapter = new WizardPagerAdapter(this, getActivity().getSupportFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOnPageChangeListener(this);
        // The view held in nextButton starts disabled because the wizard opens on page 0; onClick
        // uses it to step back a page.
        this.nextButton = (TextView) view.findViewById(2131296484);
        this.nextButton.setOnClickListener(this);
        this.nextButton.setEnabled(false);
        // The view held in prevButton advances the pager and, on the last page, finishes the
        // wizard.
        this.prevButton = (TextView) view.findViewById(2131296485);
        this.prevButton.setOnClickListener(this);
        this.indicator = view.findViewById(R.id.indicatorImage);
        // The indicator is as wide as one page's share of the screen width.
        Point screenSize = INBaseActivity.getScreenSize(getActivity().getWindowManager().getDefaultDisplay());
        ViewGroup.LayoutParams indicatorParams = this.indicator.getLayoutParams();
        // Integer division: a 1080-pixel-wide screen with 9 pages gives 120 pixels, and with 8
        // pages 135.
        this.indicatorWidth = screenSize.x / this.pagerAdapter.getCount();
        indicatorParams.width = this.indicatorWidth;
        this.indicator.setLayoutParams(indicatorParams);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // onFinish goes to the page at position - 1 whichever way the user moved, so the last page
        // never receives it from here.
        if (position > 0) {
            ((BaseWizardFragment) this.pages.get(position - 1)).onFinish();
        }
        // Slide the indicator one step towards the selected page.
        if (this.currentPage < position) {
            // Type 1 is Animation.RELATIVE_TO_SELF, so offsets are in indicator widths: leaving
            // page 2 moves from 2.0 to 3.0 widths, and fillAfter keeps it there. The move is
            // always one width, and a position equal to currentPage takes the backward branch.
            this.forwardAnimation = new TranslateAnimation(1, ((float) this.currentPage) * 1.0f, 1, ((float) (this.currentPage + 1)) * 1.0f, 1, 0.0f, 1, 0.0f);
            this.forwardAnimation.setInterpolator(new DecelerateInterpolator());
            this.forwardAnimation.setFillAfter(true);
            this.forwardAnimation.setDuration(400);
            this.indicator.startAnimation(this.forwardAnimation);
        } else {
            this.backAnimation = new TranslateAnimation(1, ((float) this.currentPage) * 1.0f, 1, ((float) (this.currentPage - 1)) * 1.0f, 1, 0.0f, 1, 0.0f);
            this.backAnimation.setInterpolator(new DecelerateInterpolator());
            this.backAnimation.setFillAfter(true);
            this.backAnimation.setDuration(400);
            this.indicator.startAnimation(this.backAnimation);
        }
        this.currentPage = position;
        // nextButton is enabled on every page but the first.
        boolean z = position != 0;
        this.nextButton.setEnabled(z);
        TextView textView = this.prevButton;
        // At the last position, count - 1, prevButton reads OK instead of next.
        int i = position == this.pagerAdapter.getCount() + -1 ? R.string.OK : R.string.next;
        textView.setText(i);
        ((BaseWizardFragment) this.pages.get(position)).onShown();
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor;
        switch (v.getId()) {
            case 2131296484:
                // Goes back one page with a smooth scroll; on the first page the click does
                // nothing.
                if (this.pager.getCurrentItem() > 0) {
                    this.pager.setCurrentItem(this.pager.getCurrentItem() - 1, true);
                    return;
                }
                return;
            case 2131296485:
                // Moves forward until the last page. There the click instead starts a location
                // task with id 101, stores wizard-ready in the preferences file that MapFragment
                // also reads, launches through Launcher and finishes the activity so Back cannot
                // return to the wizard.
                if (this.pager.getCurrentItem() < this.pagerAdapter.getCount() - 1) {
                    this.pager.setCurrentItem(this.pager.getCurrentItem() + 1, true);
                    return;
                }
                new CurrentLocationTask(101, null, getActivity()).execute(false);
                editor = getActivity().getSharedPreferences("idokep-gallaren-prefs", 0).edit();
                editor.putBoolean("wizard-ready", true);
                editor.commit();
                startActivity(Launcher.createLaunchIntent(getActivity()));
                getActivity().finish();
                return;
            default:
                return;
        }
    }
}
