/*
 * Hosts the chart area inside a layout of axis labels, hour labels and legend images, and feeds it
 * data. The constructor inflates the layout and requires every child view. If one is missing, it
 * throws a NullPointerException naming the first missing view. setChartData maps the records with
 * a PointMapper and keeps points more than 15 * 60 apart. It records the extremes on the chart
 * area and has it rebuild and redraw. It then labels the x axis with UTC hours and the y axis with
 * five evenly spaced values. The remaining setters toggle parts of the layout and pass flags on to
 * the chart area.
 */
package hu.gallaren.idokepv3.view.weatherstation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.focus.l;

import hu.gallaren.idokep.data.repository.weatherStation.domain.WeatherStationData;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class WeatherStationChartView extends FrameLayout {
    public final l binding;
    public final ImageView[] legendImages;
    public final TextView[] xLabels;
    public final TextView[] yLabels;
    /**
     * Parallel to yLabels; every entry gets the same unit text.
     */
    public final TextView[] yUnitLabels;
    /**
     * The unit passed to the latest setChartData call.
     */
    public String unitLabel;

    public WeatherStationChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The root is inflated without attaching, added explicitly, and then searched by the
        // lookups below.
        View root = layoutInflater.inflate(LayoutResources.view_weather_station_chart, this, false);
        addView(root);
        // Every child view is required; the id of the first missing one is reported.
        int viewId;
        lookup:
        {
            // viewId is set before each lookup, so when a lookup fails and breaks out, it still
            // holds the failing id for the exception message.
            viewId = ResourceIds.axis_y;
            View axisY = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (axisY == null) break lookup;
            viewId = ResourceIds.chart_area;
            WeatherStationChartAreaView chartArea = (WeatherStationChartAreaView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (chartArea == null) break lookup;
            viewId = ResourceIds.label_axis_y;
            TextView labelAxisY = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (labelAxisY == null) break lookup;
            viewId = ResourceIds.legend_image_1;
            ImageView legendImage1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage1 == null) break lookup;
            viewId = ResourceIds.legend_image_2;
            ImageView legendImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage2 == null) break lookup;
            viewId = ResourceIds.legend_image_3;
            ImageView legendImage3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage3 == null) break lookup;
            viewId = ResourceIds.legend_image_4;
            ImageView legendImage4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage4 == null) break lookup;
            viewId = ResourceIds.legend_image_5;
            ImageView legendImage5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage5 == null) break lookup;
            viewId = ResourceIds.legend_image_6;
            ImageView legendImage6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage6 == null) break lookup;
            viewId = ResourceIds.legend_image_7;
            ImageView legendImage7 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImage7 == null) break lookup;
            viewId = ResourceIds.legend_images_x;
            LinearLayout legendImagesX = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendImagesX == null) break lookup;
            viewId = ResourceIds.legend_x;
            LinearLayout legendX = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendX == null) break lookup;
            viewId = ResourceIds.legend_y;
            LinearLayout legendY = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendY == null) break lookup;
            viewId = ResourceIds.legend_y_bottom_margin;
            View legendYBottomMargin = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (legendYBottomMargin == null) break lookup;
            viewId = ResourceIds.txt_legend_1;
            TextView txtLegend1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend1 == null) break lookup;
            viewId = ResourceIds.txt_legend_2;
            TextView txtLegend2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend2 == null) break lookup;
            viewId = ResourceIds.txt_legend_3;
            TextView txtLegend3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend3 == null) break lookup;
            viewId = ResourceIds.txt_legend_4;
            TextView txtLegend4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend4 == null) break lookup;
            viewId = ResourceIds.txt_legend_5;
            TextView txtLegend5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend5 == null) break lookup;
            viewId = ResourceIds.txt_legend_6;
            TextView txtLegend6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend6 == null) break lookup;
            viewId = ResourceIds.txt_legend_7;
            TextView txtLegend7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegend7 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_0;
            TextView txtLegendY0 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY0 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_0_unit;
            TextView txtLegendY0Unit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY0Unit == null) break lookup;
            viewId = ResourceIds.txt_legend_y_1;
            TextView txtLegendY1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY1 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_1_unit;
            TextView txtLegendY1Unit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY1Unit == null) break lookup;
            viewId = ResourceIds.txt_legend_y_2;
            TextView txtLegendY2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY2 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_2_unit;
            TextView txtLegendY2Unit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY2Unit == null) break lookup;
            viewId = ResourceIds.txt_legend_y_3;
            TextView txtLegendY3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY3 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_3_unit;
            TextView txtLegendY3Unit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY3Unit == null) break lookup;
            viewId = ResourceIds.txt_legend_y_4;
            TextView txtLegendY4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY4 == null) break lookup;
            viewId = ResourceIds.txt_legend_y_4_unit;
            TextView txtLegendY4Unit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (txtLegendY4Unit == null) break lookup;

            binding = new l((RelativeLayout) root, axisY, chartArea, labelAxisY,
                    legendImage1, legendImage2, legendImage3, legendImage4,
                    legendImage5, legendImage6, legendImage7,
                    legendImagesX, legendX, legendY, legendYBottomMargin,
                    txtLegend1, txtLegend2, txtLegend3, txtLegend4,
                    txtLegend5, txtLegend6, txtLegend7,
                    txtLegendY0, txtLegendY0Unit, txtLegendY1, txtLegendY1Unit,
                    txtLegendY2, txtLegendY2Unit, txtLegendY3, txtLegendY3Unit,
                    txtLegendY4, txtLegendY4Unit);
            legendImages = new ImageView[]{
                    legendImage1,
                    legendImage2,
                    legendImage3,
                    legendImage4,
                    legendImage5,
                    legendImage6,
                    legendImage7,
            };
            // Ordered left to right; setupXLabels fills them from the last one backwards, three
            // hours apart.
            xLabels = new TextView[] {
                    txtLegend1,
                    txtLegend2,
                    txtLegend3,
                    txtLegend4,
                    txtLegend5,
                    txtLegend6,
                    txtLegend7
            };
            // Reversed relative to the ids: setChartData fills index 0 with the minimum, so
            // txtLegendY4 shows the lowest value and txtLegendY0 the highest.
            yLabels = new TextView[] {
                    txtLegendY4,
                    txtLegendY3,
                    txtLegendY2,
                    txtLegendY1,
                    txtLegendY0,
            };
            yUnitLabels = new TextView[] {
                    txtLegendY4Unit,
                    txtLegendY3Unit,
                    txtLegendY2Unit,
                    txtLegendY1Unit,
                    txtLegendY0Unit,
            };
            // Returning here skips the throw, so the throw is reached only through a break out of
            // the block.
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Takes epoch seconds. The labels are UTC hours three hours apart, anchored 90 minutes before
     * the latest reading and rounded to the nearest whole hour. The two layouts are shifted by the
     * rounding remainder.
     */
    private void setupXLabels(long latestTimestamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Converts seconds to milliseconds, then subtracts 90 minutes.
        calendar.setTimeInMillis(latestTimestamp * 1000 - 90 * 60 * 1000);
        // Adding 24 keeps hour non-negative through the six 3-hour subtractions below (at least 24
        // - 18 = 6), so hour % 24 never sees a negative number.
        int hour = calendar.get(Calendar.HOUR_OF_DAY) + 24;
        int minutes = calendar.get(Calendar.MINUTE);
        float translationRatio;
        // Example: a latest reading of 12:40 UTC gives 11:10, so hour is 35 and minutes is 10. It
        // rounds down and shifts the layouts left by 10/1440 of their width. 11:45 would instead
        // round up to hour 36 and shift right by 15/1440.
        if (minutes < 30) {
            // 1440 is the minutes in a day. Before layout getWidth() returns 0, so no shift
            // happens.
            translationRatio = -(minutes / 1440f);
            ((LinearLayout) binding.g_2).setTranslationX(((LinearLayout) binding.g_2).getWidth() * translationRatio);
            ((LinearLayout) binding.f).setTranslationX(((LinearLayout) binding.f).getWidth() * translationRatio);
        } else {
            hour++;
            translationRatio = ((60 - minutes) / 1440f);
            ((LinearLayout) binding.g_2).setTranslationX(((LinearLayout) binding.g_2).getWidth() * translationRatio);
            ((LinearLayout) binding.f).setTranslationX(((LinearLayout) binding.f).getWidth() * translationRatio);
        }

        // Fills from the right: with hour 35 the labels read 17h, 20h, 23h, 2h, 5h, 8h, 11h from
        // left to right.
        for (int i = xLabels.length - 1; i >= 0; i--) {
            xLabels[i].setText((hour % 24) + "h");
            hour -= 3;
        }
    }

    /**
     * Null or empty data leaves the chart area untouched, but the y labels are still rewritten
     * from its current extremes.
     */
    public final void setChartData(List<WeatherStationData> chartData, PointMapper mapper, String unitLabel) {
        this.unitLabel = unitLabel;
        WeatherStationChartAreaView chartArea = (WeatherStationChartAreaView) binding.d_2;
        if (chartData != null && !chartData.isEmpty()) {
            // A new list is made each call; the ChartPoints come from the mapper and get their x
            // and y in buildPaths.
            chartArea.sampledPoints = new ArrayList<>();
            ChartPoint sp = mapper.toPoint(chartData.get(0));
            long timestamp = sp.timestamp;
            chartArea.maxPoint = sp;
            // The first point seeds both extremes.
            chartArea.minPoint = sp;
            // lastPlottedTime lives on the chart area and is reset here so the first point of
            // each call is always plotted.
            chartArea.lastPlottedTime = timestamp - 15 * 60 - 1;
            // For the first point the difference is exactly 901 > 900. So after a non-empty call,
            // buildPaths always gets at least one point.
            if (timestamp - chartArea.lastPlottedTime > 15 * 60) {
                chartArea.sampledPoints.add(sp);
                chartArea.lastPlottedTime = timestamp;
            }
            for (int i = 1; i < chartData.size(); i++) {
                sp = mapper.toPoint(chartData.get(i));
                timestamp = sp.timestamp;
                float value = sp.value;
                // Extremes are taken over every record, not just the kept ones. Strict comparisons
                // keep the earliest point when values tie.
                if (value > chartArea.maxPoint.value) {
                    chartArea.maxPoint = sp;
                }
                if (value < chartArea.minPoint.value) {
                    chartArea.minPoint = sp;
                }
                // A point is kept only if it is more than 900 past the last kept one. For example,
                // timestamps 0, 300, 600, 901, 1200, 1900 keep 0, 901 and 1900.
                if (timestamp - chartArea.lastPlottedTime > 15 * 60) {
                    chartArea.sampledPoints.add(sp);
                    chartArea.lastPlottedTime = timestamp;
                }
            }
            // Rebuilds with the chart area's stored width and height. If the chart area has not
            // yet drawn successfully, its onDraw measures and rebuilds again.
            chartArea.buildPaths();
            // postInvalidate schedules a redraw and may be called from outside the UI thread.
            chartArea.postInvalidate();

            // The x axis uses the raw record's timestamp converted to epoch seconds, not the
            // mapper's ChartPoint timestamp.
            long latestSeconds = chartData.get(chartData.size() - 1).getTimestamp().toInstant().getEpochSecond();
            setupXLabels(latestSeconds);
        }
        
        float maxValue = chartArea.getMaxDataValue();
        float minValue = chartArea.getMinDataValue();
        // Five labels give four intervals: min 0 and max 20 give a step of 5 and labels 0, 5, 10,
        // 15, 20.
        float step = ((float)(maxValue - minValue)) / (yLabels.length - 1);
        for (int i = 0; i < yLabels.length; i++) {
            // Ranges wider than 5 (the label count) show integers truncated toward zero. Narrower
            // ranges show one decimal: min 10 and max 12 give 10.0, 10.5, 11.0, 11.5, 12.0.
            String s = maxValue - minValue > yLabels.length
                    ? String.valueOf((int) (minValue + i * step))
                    : String.valueOf(Math.round(((minValue + i * step)) * 10) / 10f);
            yLabels[i].setText(s);
            yUnitLabels[i].setText(this.unitLabel);
        }
    }

    /**
     * Uses GONE, so hidden parts take no space. setLegendImageVisibility also sets binding.i_2,
     * and whichever call comes later wins.
     */
    public void setShowYAxis(boolean show) {
        ((LinearLayout) binding.h_2).setVisibility(show ? VISIBLE : GONE);
        ((View) binding.i_2).setVisibility(show ? VISIBLE : GONE);
    }

    public void setAxisLabel(String axisLabel) {
        ((TextView) binding.e_2).setText(axisLabel);
    }

    /**
     * Any value other than GONE, including INVISIBLE, makes the chart area reserve and shift by
     * 16dp. The height reduction applies only before the chart area's first successful draw. The
     * canvas shift follows the flag on every draw.
     */
    public void setLegendImageVisibility(int visibility) {
        ((LinearLayout) binding.f).setVisibility(visibility);
        ((View) binding.i_2).setVisibility(visibility);
        ((WeatherStationChartAreaView) binding.d_2).setAreLegendImagesShown(visibility != GONE);
    }

    /**
     * Passes the flag on without invalidating, so it takes effect on the chart area's next draw.
     */
    public void setShowDotsAndLabels(boolean showDotsAndLabels) {
        ((WeatherStationChartAreaView) binding.d_2).setShowDotsAndLabels(showDotsAndLabels);
    }
}
