/*
 * Builds the dashboard screen: current weather with an alert, a three-day forecast with two
 * forecast images, up to four news items and two paging slideshows that can step on their own.
 * onAttach stores the host activity, onCreateView inflates and wires the views, onViewCreated
 * fills them from DataManager's cache, onResume starts a repeating timer per slideshow if its
 * preference allows it, and onPause cancels both timers. Arrow clicks, timers and the
 * pull-to-refresh gesture all end in the same page-step and refresh methods. Helper classes reach
 * the private pagers, page counters and host activity only through the public static accessors.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.CameraActivity;
import hu.gallaren.idokep2.activity.CognitionActivity;
import hu.gallaren.idokep2.activity.ForecastActivity;
import hu.gallaren.idokep2.activity.INBaseActivity;
import hu.gallaren.idokep2.application.IdokepApplication;
import hu.gallaren.idokep2.view.SlowScrollINViewPager;

import java.util.Timer;

import unnamed.ay;
import unnamed.cu;
import unnamed.cw;
import unnamed.SecondPagerAdapter;
import unnamed.FirstPagerAdapter;
import unnamed.RefreshCallback;
import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.ForecastData;
import unnamed.WeatherData;
import unnamed.BackgroundData;
import unnamed.NewsList;
import unnamed.NewsItem;
import unnamed.ScrollDownRunnable;
import unnamed.WeatherAlertClickListener;
import unnamed.ForecastImageClickListener;
import unnamed.FirstPagerStepRunnable;
import unnamed.SecondPagerStepRunnable;
import unnamed.SecondPagerSlideTask;
import unnamed.FirstPagerSlideTask;
import unnamed.DashboardPageChangeListener;
import unnamed.FirstNewsClickListener;
import unnamed.SecondNewsClickListener;
import unnamed.ThirdNewsClickListener;
import unnamed.FourthNewsClickListener;
import unnamed.ResourceUtils;
import unnamed.DeviceUtils;

/**
 * The Dashboard fragment.
 * 
 */
public class DashboardFragment extends INBaseFragment implements View.OnClickListener, ay {

    private ImageView weatherIcon;

    private ImageView topImage;

    private ImageView bottomImage;

    private TextView temperatureText;

    private TextView forecastButton;

    private TextView dayOneTemp;

    private TextView dayTwoTemp;

    private TextView dayThreeTemp;

    private TextView dayOneLabel;

    private TextView dayTwoLabel;

    private TextView dayThreeLabel;

    private ImageView dayOneIcon;

    private ImageView dayTwoIcon;

    private ImageView dayThreeIcon;

    private View alertView;

    private TextView alertTitleText;

    private TextView alertBodyText;

    private ImageView alertImage;

    private SlowScrollINViewPager firstPager;

    private FirstPagerAdapter firstAdapter;

    private Timer slideTimer;

    private FirstPagerSlideTask slideTask;

    private SecondPagerSlideTask autoTask;

    private SlowScrollINViewPager secondPager;

    private SecondPagerAdapter secondAdapter;

    private Timer autoTimer;

    /**
     * Page counter for the first slideshow, changed only through incrementFirstPageIndex and
     * decrementFirstPageIndex.
     */
    private int firstPageIndex;

    private int secondPageIndex;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached; several methods check it before use.
     */
    private INBaseActivity activity;
    
    private PullToRefreshScrollView scrollView;
    
    private SharedPreferences preferences;

    // Accessors used by the fragment's helper classes.

    public static PullToRefreshScrollView getScrollView(DashboardFragment fragment) {
        return fragment.scrollView;
    }

    /**
     * Steps the first pager forward by passing true to showFirstPage, so the step runs on the UI
     * thread.
     */
    public static void advanceFirstPage(DashboardFragment fragment, boolean flag) {
        fragment.showFirstPage(true);
    }

    public static INBaseActivity getHostActivity(DashboardFragment fragment) {
        return fragment.activity;
    }

    public static void advanceSecondPage(DashboardFragment fragment, boolean flag) {
        fragment.showSecondPage(true);
    }

    public static SlowScrollINViewPager getFirstPager(DashboardFragment fragment) {
        return fragment.firstPager;
    }

    /**
     * Pre-increments, so the caller gets the new value: an index of 2 becomes 3 and 3 is returned.
     */
    public static int incrementFirstPageIndex(DashboardFragment fragment) {
        return ++fragment.firstPageIndex;
    }

    public static int decrementFirstPageIndex(DashboardFragment fragment) {
        return --fragment.firstPageIndex;
    }

    public static SlowScrollINViewPager getSecondPager(DashboardFragment fragment) {
        return fragment.secondPager;
    }

    public static int incrementSecondPageIndex(DashboardFragment fragment) {
        return ++fragment.secondPageIndex;
    }

    public static int decrementSecondPageIndex(DashboardFragment fragment) {
        return --fragment.secondPageIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach has already run at this point in the fragment lifecycle, so activity is set for
        // the rest of this method.
        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        weatherIcon = (ImageView) v.findViewById(R.id.weather_icon);
        topImage = (ImageView) v.findViewById(R.id.top_image);
        bottomImage = (ImageView) v.findViewById(R.id.bottom_image);
        scrollView = (PullToRefreshScrollView) v.findViewById(R.id.scroll_view);
        // This fragment is the scroll view's refresh listener, so a pull gesture ends up in
        // a(PullToRefreshBase).
        scrollView.setOnRefreshListener(this);
        // An intent extra asks for the view to open already scrolled down; the scroll is posted,
        // so it runs after layout.
        if (activity.getIntent().getBooleanExtra("scroll_down_dashboard", false)) {
            scrollToDashboard();
        }
        temperatureText = (TextView) v.findViewById(R.id.temperature_text);

        v.findViewById(R.id.feels_like).setOnClickListener(this);
        v.findViewById(R.id.go_forecast).setOnClickListener(this);
        View firstLeft = v.findViewById(R.id.first_arrow_left);
        View firstRight = v.findViewById(R.id.first_arrow_right);
        View secondLeft = v.findViewById(R.id.second_arrow_left);
        View secondRight = v.findViewById(R.id.second_arrow_right);
        firstLeft.setOnClickListener(this);
        firstRight.setOnClickListener(this);
        secondLeft.setOnClickListener(this);
        secondRight.setOnClickListener(this);

        dayOneLabel = (TextView) v.findViewById(R.id.day_one_label);
        dayTwoLabel = (TextView) v.findViewById(R.id.day_two_label);
        dayThreeLabel = (TextView) v.findViewById(R.id.day_three_label);
        dayOneIcon = (ImageView) v.findViewById(R.id.day_one_icon);
        dayTwoIcon = (ImageView) v.findViewById(R.id.day_two_icon);
        dayThreeIcon = (ImageView) v.findViewById(R.id.day_three_icon);
        dayOneTemp = (TextView) v.findViewById(R.id.day_one_temp);
        dayTwoTemp = (TextView) v.findViewById(R.id.day_two_temp);
        dayThreeTemp = (TextView) v.findViewById(R.id.day_three_temp);

        alertView = v.findViewById(R.id.alert_view);
        alertImage = (ImageView) v.findViewById(R.id.alert_image);
        alertTitleText = (TextView) v.findViewById(R.id.alert_title);
        alertBodyText = (TextView) v.findViewById(R.id.alert_body);

        // Set up first slideshow
        firstAdapter = new FirstPagerAdapter(activity);

        firstPager = (SlowScrollINViewPager) v.findViewById(R.id.first_view_pager);
        // The arrow views are handed to the pager and also get this fragment as click listener, so
        // onClick handles their taps.
        firstPager.setArrows(firstLeft, firstRight);
        firstPager.setOffscreenPageLimit(5);
        // The boolean tells the shared listener class which pager it serves: false for the first,
        // true for the second.
        firstPager.setOnPageChangeListener(new DashboardPageChangeListener(this,false));
        // Only the first pager gets its adapter here; the second pager gets its adapter in
        // onResume.
        firstPager.setAdapter(firstAdapter);

        forecastButton = (TextView) v.findViewById(R.id.forecast_button);
        forecastButton.setOnClickListener(this);
        // The cached season picks the forecast button background: 0 winter, 1 spring, 2 summer, 3
        // autumn, and any other value falls back to spring. With no cached entry the background
        // from the layout stays as it is.
        BackgroundData background = (BackgroundData) DataManager.getInstance(activity)
                .getData(CacheKey.SEASON, true, new String[0]);
        if (background != null) {
            int resId;
            switch (background.season) {
                case 0:
                    resId = R.drawable.forecast_bg_winter;
                    break;
                case 1:
                    resId = R.drawable.forecast_bg_spring;
                    break;
                case 2:
                    resId = R.drawable.forecast_bg_summer;
                    break;
                case 3:
                    resId = R.drawable.forecast_bg_autumn;
                    break;
                default:
                    resId = R.drawable.forecast_bg_spring;
            }
            forecastButton.setBackgroundResource(resId);
        }
        v.findViewById(R.id.camera_button).setOnClickListener(this);
        secondAdapter = new SecondPagerAdapter(activity);

        secondPager = (SlowScrollINViewPager) v.findViewById(R.id.second_view_pager);
        secondPager.setArrows(secondLeft, secondRight);
        secondPager.setOnPageChangeListener(new DashboardPageChangeListener(this,true));
        secondPager.setOffscreenPageLimit(5);
        
        RelativeLayout secondPagerLayout = (RelativeLayout) v.findViewById(R.id.second_layout);
        ViewGroup.LayoutParams secondPagerParams = secondPagerLayout.getLayoutParams();
        Point screenSize = INBaseActivity.getScreenSize(activity.getWindowManager()
                .getDefaultDisplay());
        // Operations run left to right on int values before the float multiply, so for a tablet
        // 1200 pixels wide, 1200 * 2 = 2400, / 3 = 800, then 800 * 0.624 = 499.2, cast to 499. On
        // a phone 720 pixels wide, 720 * 0.624 = 449.28 gives 449.
        if (DeviceUtils.isTablet(activity)) {
            secondPagerParams.height = (int) (screenSize.x * 2 / 3 * 0.624F);
        } else {
            secondPagerParams.height = (int) (screenSize.x * 0.624F);
        }
        secondPagerLayout.setLayoutParams(secondPagerParams);
        
        return v;
    }
    
    /**
     * Scroll the view to the dashboard.
     */
    public final void scrollToDashboard() {
        // Posting to the view queue runs the scroll after pending layout work, when the content
        // height is known.
        scrollView.post(new ScrollDownRunnable(this));
    }

    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        activity = (INBaseActivity) hostActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the views from cached data as soon as they exist, before any timer or refresh
        // runs.
        refreshContent();
    }

    @Override
    public void onPause() {
        // A cancelled java.util.Timer cannot schedule again and a TimerTask cannot be scheduled
        // twice, so both are cancelled and the fields set to null; the schedule methods then
        // create fresh instances.
        if (slideTimer != null) {
            slideTimer.purge();
            slideTimer.cancel();
            slideTask.cancel();
            slideTask = null;
            slideTimer = null;
        }
        if (autoTimer != null) {
            autoTimer.purge();
            autoTimer.cancel();
            autoTask.cancel();
            autoTask = null;
            autoTimer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the adapter again and reloading it rebuilds the second slideshow on every
        // resume, including the first one after onCreateView.
        if (secondAdapter != null) {
            secondPager.setAdapter(secondAdapter);
            secondAdapter.reload();
        }
        // Both slideshows wait 6000 ms before their first automatic step and then step every 6000
        // ms.
        scheduleSlide(6000);
        scheduleAutoSlide(6000);
    }

    private void scheduleAutoSlide(int currentInterval) {
        // The timer starts only while the fragment is added and the preference is on; the
        // preference default comes from a boolean resource. If the check fails, autoTimer stays
        // null and onPause skips it.
        if (isAdded() && getActivity() != null
                && preferences.getBoolean(getString(R.string.pref_auto_slides),
                getResources().getBoolean(R.bool.pref_auto_slides_default))) {
            autoTask = new SecondPagerSlideTask(this,(byte) 0);
            autoTimer = new Timer();
            // The first run comes after currentInterval milliseconds, and later runs follow at a
            // fixed 6000 ms period.
            autoTimer.schedule(autoTask, currentInterval, 6000);
        }
    }

    private void scheduleSlide(int currentInterval) {
        if (isAdded() && getActivity() != null
                && preferences.getBoolean(getString(R.string.pref_first_slides),
                getResources().getBoolean(R.bool.pref_first_slides_default))) {
            slideTask = new FirstPagerSlideTask(this,(byte) 0);
            slideTimer = new Timer();
            // java.util.Timer runs the task on its own background thread, not on the UI thread.
            slideTimer.schedule(slideTask, currentInterval, 6000);
        }
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.dashboard_title);
    }

    /**
     * Refresher function for all data. This must be run in UI thread as it can
     * touch views.
     */
    public final void refreshContent() {
        // Weather
        WeatherData weatherData = (WeatherData) DataManager.getInstance(activity).getData(
                CacheKey.CURRENT_WEATHER, true, new String[0]);
        // A null weatherIcon means the views were never inflated, and a null activity means the
        // fragment is detached; in either case nothing is touched.
        if (weatherIcon != null && activity != null) {
            if (weatherData != null) {
                weatherIcon.setImageResource(ResourceUtils.getIconResource(weatherData.iconCode));
                // Appending an empty string turns the temperature into text with no unit, unlike
                // the forecast days below.
                temperatureText.setText(weatherData.temperature + "");
                bindNewsItem(weatherData, true, alertView, alertTitleText, alertBodyText, alertImage,
                        new WeatherAlertClickListener(this, weatherData)
                );
            }

            ForecastData data = (ForecastData) DataManager.getInstance(activity).getData(
                    CacheKey.FORECAST, true, new String[0]);
            // Forecast and news
            if (data != null && data.hasData()) {
                topImage.setOnClickListener(new ForecastImageClickListener(this,data));
                cw.a().a(
                        data.images.topUrl,
                        topImage,
                        IdokepApplication.getForecastImageOptions());
                cw.a().a(
                        data.images.bottomUrl,
                        bottomImage,
                        IdokepApplication.getForecastImageOptions());
                // Spaces become line breaks so a multi-word day name is stacked, for example "next
                // day" shows as two lines.
                dayOneLabel.setText(data.getDay(0).name.replaceAll(" ", "\n"));
                dayTwoLabel.setText(data.getDay(1).name.replaceAll(" ", "\n"));
                dayThreeLabel.setText(data.getDay(2).name.replaceAll(" ", "\n"));
                dayOneTemp.setText(data.getDay(0).temperature + "\u00B0C");
                dayTwoTemp.setText(data.getDay(1).temperature + "\u00B0C");
                dayThreeTemp.setText(data.getDay(2).temperature + "\u00B0C");
                dayOneIcon.setImageResource(ResourceUtils.getIconResource(data.getDay(0).iconCode));
                dayTwoIcon.setImageResource(ResourceUtils.getIconResource(data.getDay(1).iconCode));
                dayThreeIcon.setImageResource(ResourceUtils.getIconResource(data.getDay(2).iconCode));

                // The news is read only after the forecast check passes, so with no forecast the
                // news views keep their earlier content.
                NewsList newsList = (NewsList) DataManager
                        .getInstance(activity).getData(CacheKey.NEWS, true, new String[0]);
                // getView() is null before onCreateView returns and after the view is destroyed,
                // so the news views are looked up only while it exists.
                if (getView() != null) {
                    View v = getView();
                    INBaseActivity currentActivity = activity;
                    if (newsList != null) {
                        cw imageLoader = cw.a();
                        cu options = IdokepApplication.getNewsImageOptions();

                        // Items 0 to 3 map to the four fixed news slots; a null item leaves its
                        // slot unchanged, so a list shorter than four fills only the leading
                        // slots.
                        NewsItem news = newsList.getItem(0);
                        if (news != null) {
                            ImageView news1Image = (ImageView) v.findViewById(R.id.news1_image);
                            imageLoader.a(news.imageUrl, news1Image, options);
                            ((TextView) v.findViewById(R.id.news1_title)).setText(news.title);
                            ((TextView) v.findViewById(R.id.news1_time)).setText(news.time);
                            v.findViewById(R.id.news1).setOnClickListener(new FirstNewsClickListener(currentActivity, news));
                        }

                        news = newsList.getItem(1);
                        if (news != null) {
                            ImageView news2Image = (ImageView) v.findViewById(R.id.news2_image);
                            imageLoader.a(news.imageUrl, news2Image, options);
                            ((TextView) v.findViewById(R.id.news2_title)).setText(news.title);
                            ((TextView) v.findViewById(R.id.news2_time)).setText(news.time);
                            v.findViewById(R.id.news2).setOnClickListener(new SecondNewsClickListener(currentActivity, news));
                        }

                        news = newsList.getItem(2);
                        if (news != null) {
                            ImageView news3Image = (ImageView) v.findViewById(R.id.news3_image);
                            imageLoader.a(news.imageUrl, news3Image, options);
                            ((TextView) v.findViewById(R.id.news3_title)).setText(news.title);
                            ((TextView) v.findViewById(R.id.news3_time)).setText(news.time);
                            v.findViewById(R.id.news3).setOnClickListener(new ThirdNewsClickListener(currentActivity, news));
                        }
                        news = newsList.getItem(3);
                        if (news != null) {
                            ImageView news4Image = (ImageView) v.findViewById(R.id.news4_image);
                            imageLoader.a(news.imageUrl, news4Image, options);
                            ((TextView) v.findViewById(R.id.news4_title)).setText(news.title);
                            ((TextView) v.findViewById(R.id.news4_time)).setText(news.time);
                            v.findViewById(R.id.news4).setOnClickListener(new FourthNewsClickListener(currentActivity, news));
                        }
                    }
                }
                // Notifying both adapters makes the pagers redraw their pages with the freshly
                // cached data.
                firstAdapter.notifyDataSetChanged();
                secondAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feels_like:
                startActivity(CognitionActivity.createCognitionIntent((Context) activity));
                break;
            // An arrow tap restarts that slideshow's timer before stepping, so the next automatic
            // step comes a full 6000 ms after the tap instead of right after it.
            case R.id.first_arrow_left:
                firstPager.startArrowAnimation();
                restartFirstTimer(false);
                showFirstPage(false);
                break;
            case R.id.first_arrow_right:
                firstPager.startArrowAnimation();
                restartFirstTimer(false);
                showFirstPage(true);
                break;
            case R.id.second_arrow_left:
                secondPager.startArrowAnimation();
                restartSecondTimer(false);
                showSecondPage(false);
                break;
            case R.id.second_arrow_right:
                secondPager.startArrowAnimation();
                restartSecondTimer(false);
                showSecondPage(true);
                break;
            // The forecast link and the forecast button both open the same forecast screen.
            case R.id.go_forecast:
                startActivity(ForecastActivity.createForecastIntent((Context) activity));
                break;
            case R.id.forecast_button:
                startActivity(ForecastActivity.createForecastIntent((Context) activity));
                break;
            case R.id.camera_button:
                startActivity(CameraActivity.createCameraIntent((Context) activity));
                break;
            default:
                break;
        }
    }

    /**
     * The oneshot argument has no effect; the timer is always torn down and scheduled again at the
     * 6000 ms interval, and only if the preference still allows it.
     */
    public final void restartFirstTimer(boolean oneshot) {
        if (slideTimer != null) {
            slideTimer.purge();
            slideTimer.cancel();
            slideTask.cancel();
            slideTask = null;
            slideTimer = null;
        }
        scheduleSlide(6000);
    }

    public final void restartSecondTimer(boolean oneshot) {
        if (autoTimer != null) {
            autoTimer.purge();
            autoTimer.cancel();
            autoTask.cancel();
            autoTask = null;
            autoTimer = null;
        }
        scheduleAutoSlide(6000);
    }

    /**
     * runOnUiThread runs the step at once when called on the UI thread, as for arrow taps, and
     * queues it when called from a timer thread. After onDetach the step is dropped.
     */
    private void showFirstPage(final boolean forward) {
        if (activity != null) {
            activity.runOnUiThread(new FirstPagerStepRunnable(this, forward));
        }
    }

    private void showSecondPage(final boolean forward) {
        if (activity != null) {
            activity.runOnUiThread(new SecondPagerStepRunnable(this, forward));
        }
    }

    @Override
    public final void a(PullToRefreshBase refreshView) {
        activity.forceRefresh((RefreshCallback) activity);
        scrollView.i();
    }
}
