/*
 * Builds the forecast screen: a current-weather news card, forecast headers over a parallax
 * background, and a horizontally scrolling trend graph with one item per forecast day. All graph
 * points share one temperature range that onCreateView computes from daily mean temperatures and
 * stores statically on TrendGraphPointView. While the fragment is resumed, a timer runs
 * ScrollTimerTask every 100 ms. The static accessors expose the scroll view, scroll position and
 * direction. animateArrows tilts or straightens the up and down trend arrows collected during view
 * creation.
 */
package hu.gallaren.idokep2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.NewsReaderActivity;
import hu.gallaren.idokep2.view.TrendGraphPointView;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

import uk.co.chrisjenx.paralloid.views.ParallaxScrollView;

import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.ForecastData;
import unnamed.DayForecast;
import unnamed.WeatherData;
import unnamed.BackgroundData;
import unnamed.DirectionMapping;
import unnamed.ScrollTimerTask;
import unnamed.Direction;
import unnamed.ResourceUtils;

public class ForecastFragment extends INBaseFragment implements View.OnClickListener {

    private HorizontalScrollView scrollView;
    public ParallaxScrollView parallaxScrollView;

    /**
     * Starts as FORWARD and is changed only through setDirection.
     */
    private int direction = Direction.FORWARD;
    /**
     * The last tilt angle set by animateArrows. The bounce-back animation starts from this value.
     */
    private float rotation;

    private static final int blueColor = Color.rgb(0x8c, 0xb0, 0xc8);
    private static final int yellowColor = Color.rgb(0xf1, 0xf1, 0x91);

    /**
     * Read and written only through the static accessors.
     */
    private int scrollPosition;

    private Timer scrollTimer;
    private ScrollTimerTask scrollTimerTask;

    /**
     * Insertion-ordered and free of duplicates, these sets hold the arrow views of the current
     * graph and are emptied on each onCreateView.
     */
    private final Set upArrowViews = new LinkedHashSet<>();
    private final Set downArrowViews = new LinkedHashSet<>();

    /**
     * Seeded from the clock and used only for the up arrows' random start offsets.
     */
    private final Random random = new Random(System.currentTimeMillis());

    public static int setDirection(ForecastFragment fragment, int direction) {
        fragment.direction = direction;
        return direction;
    }

    public static HorizontalScrollView getScrollView(ForecastFragment fragment) {
        return fragment.scrollView;
    }

    public static int getScrollPosition(ForecastFragment fragment) {
        return fragment.scrollPosition;
    }

    // tilts the trend arrows for the given direction, or lets them bounce back upright
    public static void animateArrows(ForecastFragment fragment, int direction) {
        // The angle is -20 degrees for BACKWARD and +20 degrees for any other direction.
        float angle = 20.0F * (direction == Direction.BACKWARD ? -1 : 1);
        RotateAnimation downAnimation;
        RotateAnimation upAnimation;
        // direction minus one indexes the mapping table, so direction must be at least 1 and
        // within the table.
        switch (DirectionMapping.cases[direction - 1]) {
            case 1:
                fragment.rotation = angle;
                // Up arrows pivot at their bottom centre and down arrows at their top centre, with
                // opposite angles. A zero duration combined with fillAfter holds the tilt at once.
                upAnimation = new RotateAnimation(angle, angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
                upAnimation.setFillAfter(true);
                upAnimation.setDuration(0L);
                downAnimation = new RotateAnimation(-angle, -angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
                downAnimation.setFillAfter(true);
                downAnimation.setDuration(0L);
                break;
            case 2:
                fragment.rotation = angle;
                upAnimation = new RotateAnimation(angle, angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
                upAnimation.setFillAfter(true);
                upAnimation.setDuration(0L);
                downAnimation = new RotateAnimation(-angle, -angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
                downAnimation.setFillAfter(true);
                downAnimation.setDuration(0L);
                break;
            // In this case the arrows bounce from the stored rotation back to upright over 750 ms.
            // The up arrows' start offset is drawn once per call, 0 to 174 ms, while the down
            // arrows start at once.
            default:
                upAnimation = new RotateAnimation(fragment.rotation, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
                upAnimation.setInterpolator(new BounceInterpolator());
                upAnimation.setDuration(750L);
                upAnimation.setStartOffset(fragment.random.nextInt(175));
                downAnimation = new RotateAnimation(-fragment.rotation, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.0F);
                downAnimation.setInterpolator(new BounceInterpolator());
                downAnimation.setDuration(750L);
                break;
        }
        // One animation instance is shared by all up arrows, so they all use the same offset.
        for (View view : (Set<View>) fragment.upArrowViews) {
            view.startAnimation(upAnimation);
        }
        for (View view : (Set<View>) fragment.downArrowViews) {
            view.startAnimation(downAnimation);
        }
    }

    public static int getDirection(ForecastFragment fragment) {
        return fragment.direction;
    }

    public static int setScrollPosition(ForecastFragment fragment, int scrollPosition) {
        fragment.scrollPosition = scrollPosition;
        return scrollPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_forecast, container, false);
        // Clearing these sets keeps animateArrows from touching views of a previous graph.
        upArrowViews.clear();
        downArrowViews.clear();

        WeatherData currentData = (WeatherData) DataManager.getInstance(getActivity()).getData(CacheKey.CURRENT_WEATHER, true, new String[0]);
        if (currentData != null) {
            // The current-weather card is shown with its background color.
            bindNewsItem(currentData, true, result, this);
        }
        ForecastData forecastData = (ForecastData) DataManager.getInstance(getActivity()).getData(CacheKey.FORECAST, true, new String[0]);
        // The headers, parallax and graph are filled only when a cached forecast exists.
        if (forecastData != null) {
            ((TextView) result.findViewById(R.id.weather_forecast_4_header)).setText(forecastData.fourDayTitle);
            ((TextView) result.findViewById(R.id.weather_forecast_4_subheader)).setText(forecastData.fourDaySubtitle);
            ((TextView) result.findViewById(R.id.weather_forecast_5_header)).setText(forecastData.fiveDayTitle);
            ((TextView) result.findViewById(R.id.weather_forecast_5_subheader)).setText(forecastData.fiveDaySubtitle);
            ((TextView) result.findViewById(R.id.weather_forecast_30_header)).setText(forecastData.thirtyDayTitle);

            parallaxScrollView = (ParallaxScrollView) result.findViewById(R.id.weather_forecast_scrollview);
            setupParallax(parallaxScrollView);

            // graph
            int maxTemp = (forecastData.getDayForecast(0).maxTemperature + forecastData.getDayForecast(0).minTemperature) / 2;
            int minTemp = (forecastData.getDayForecast(0).maxTemperature + forecastData.getDayForecast(0).minTemperature) / 2;
            for (int i = 1; i < forecastData.days.size(); i++) {
                int temperature = (forecastData.getDayForecast(i).maxTemperature + forecastData.getDayForecast(i).minTemperature) / 2;
                if (temperature > maxTemp) {
                    maxTemp = temperature;
                }
                if (temperature < minTemp) {
                    minTemp = temperature;
                }
            }
            // The range is stored statically, so every point view scales against the same bounds.
            TrendGraphPointView.setMaxTemperature(maxTemp);
            TrendGraphPointView.setMinTemperature(minTemp);

            scrollView = (HorizontalScrollView) result.findViewById(R.id.weather_forecast_graph_scroll);

            LinearLayout layout = (LinearLayout) result.findViewById(R.id.weather_forecast_graph);

            for (int i = 0; i < forecastData.days.size(); i++) {
                DayForecast d = forecastData.getDayForecast(i);

                View item = inflater.inflate(R.layout.view_forecast_graph_item, layout, false);
                View footer = item.findViewById(R.id.weather_graph_item_footer);
                TextView dateLabel = (TextView) item.findViewById(R.id.weather_graph_item_date);
                TextView descriptionLabel = (TextView) item.findViewById(R.id.weather_graph_item_description);
                ImageView imageView = (ImageView) item.findViewById(R.id.weather_graph_item_image);
                TrendGraphPointView lineView = (TrendGraphPointView) item.findViewById(R.id.weather_graph_item_trend);
                View temperatureContainer = item.findViewById(R.id.weather_graph_item_temperature_wrapper);

                View upArrow = item.findViewById(R.id.weather_graph_item_uparrow);
                // A flame replaces the up arrow from 30 degrees upward, and a cloud replaces the
                // down arrow when the minimum is below 0.
                if (d.maxTemperature >= 30) {
                    upArrow.setBackgroundResource(R.drawable.trend_flame);
                }

                View downArrow = item.findViewById(R.id.weather_graph_item_downarrow);
                if (d.minTemperature < 0) {
                    downArrow.setBackgroundResource(R.drawable.trend_cloud);
                }

                TextView maxTemperatureLabel = (TextView) item.findViewById(R.id.weather_graph_item_max_temperature);
                TextView minTemperatureLabel = (TextView) item.findViewById(R.id.weather_graph_item_min_temperature);

                upArrowViews.add(upArrow);
                downArrowViews.add(downArrow);

                // Odd indexes get the "even" footer drawable and even indexes get the "odd" one.
                footer.setBackgroundResource(i % 2 == 1 ? R.drawable.forecast_graph_footer_even : R.drawable.forecast_graph_footer_odd);

                // Highlighted days are drawn in yellow and all others in blue.
                dateLabel.setTextColor(d.isHighlighted() ? yellowColor : blueColor);
                dateLabel.setText(d.date);

                descriptionLabel.setTextColor(d.isHighlighted() ? yellowColor : blueColor);
                descriptionLabel.setText(d.description);

                imageView.setImageResource(ResourceUtils.getWeatherIcon(d.code));

                maxTemperatureLabel.setText(d.maxTemperature + "");
                minTemperatureLabel.setText(d.minTemperature + "");

                // The position flag is reset so each point is placed again for its new values.
                lineView.positioned = false;
                lineView.setTemperature((d.maxTemperature + d.minTemperature) / 2);
                lineView.setTemperatureWrapper(temperatureContainer);
                // Integer.MIN_VALUE marks a missing neighbour. With three days, for example, day 0
                // has no previous temperature and day 2 has no next one.
                final DayForecast nextDay = i == forecastData.days.size() - 1 ? null : forecastData.getDayForecast(i + 1);
                lineView.setNextTemperature(nextDay == null ? Integer.MIN_VALUE : (nextDay.maxTemperature + nextDay.minTemperature) / 2);
                final DayForecast prevDay = i == 0 ? null : forecastData.getDayForecast(i - 1);
                lineView.setPrevTemperature(prevDay == null ? Integer.MIN_VALUE : (prevDay.maxTemperature + prevDay.minTemperature) / 2);
                layout.addView(item);
            }

        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer is created on every resume. Its first run comes after 100 ms and it then
        // repeats every 100 ms.
        scrollTimer = new Timer();
        scrollTimerTask = new ScrollTimerTask(this);
        scrollTimer.schedule(scrollTimerTask, 100, 100);
    }

    @Override
    public void onPause() {
        // The task is cancelled, purged and the timer stopped, so no scroll task runs while the
        // fragment is paused.
        if ((scrollTimer != null) && (scrollTimerTask != null)) {
            scrollTimerTask.cancel();
            scrollTimer.purge();
            scrollTimer.cancel();
        }
    	super.onPause();
    }

    public void setupParallax(ParallaxScrollView parallaxScrollView) {
        // With no cached background, the scroll view is left as inflated. Otherwise the drawable
        // for the cached resource id is passed on with a factor of 0.2.
        BackgroundData currentData = (BackgroundData) DataManager.getInstance(getActivity()).getData(CacheKey.BACKGROUND, true, new String[0]);
        if (currentData == null) {
        } else {
            Drawable drawable = getResources().getDrawable(currentData.getDrawableResId());
            parallaxScrollView.a.a(parallaxScrollView, drawable, 0.2f);
        }
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.forecast_title);
    }

    @Override
    public void onClick(View view) {
        // The tag holds the link that bindNewsItem stores on the news container.
        startActivity(NewsReaderActivity.createIntent(getActivity(), (String) view.getTag()));
    }

}
