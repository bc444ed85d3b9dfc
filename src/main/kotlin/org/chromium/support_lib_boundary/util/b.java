/*
 * Turns a nowcast into a rain bar chart. v walks the probabilities two at a time, averages each
 * pair into one bar and asks t for a label measured from the first probability's time, so labels
 * and entries stay one-to-one. It then wraps the entries in a single data set with one colour that
 * depends on the context. It builds the chart data around the label list and configures the chart
 * and both axes before handing the data over. The left axis takes its labels and their count from
 * the same string-array resource.
 */
package org.chromium.support_lib_boundary.util;

import android.content.Context;
import android.graphics.Color;


import com.github.mikephil.charting.components.j;
import com.github.mikephil.charting.components.m;
import com.github.mikephil.charting.data.e;

import hu.gallaren.idokep.data.repository.nowcast.domain.NowCast;
import hu.gallaren.idokep.data.repository.nowcast.domain.NowCastProbability;
import hu.gallaren.idokepv3.ArrayIds;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.utils.LabelFormatter;
import hu.gallaren.idokepv3.view.CustomBarChart;

import java.util.ArrayList;
import java.util.List;





public abstract class b {
    /**
     * Returns the label for the first probability that lies a nonzero multiple of 600 seconds past
     * the start, shown in minutes. An offset of 1200 gives 20. The start itself gets no label, and
     * without a match the result is "".
     */
    public static String t(long startEpochSecond, Context context, NowCastProbability... probabilities) {
        String string = "";
        for (NowCastProbability nowCastProbability : probabilities) {
            long secondsFromStart = nowCastProbability.time.toEpochSecond() - startEpochSecond;
            // Java's remainder keeps the sign, so a probability 600 seconds before the start also
            // matches and yields the label "-10".
            if (secondsFromStart != 0 && secondsFromStart % 600 == 0) {
                string = context.getString(StringResources.text_rain_x_axis_label, Long.toString((secondsFromStart / 600) * 10));
                break;
            }
        }
        return string;
    }

    /**
     * Fills and redraws the chart. Five probabilities give three bars: pairs (0,1) and (2,3) are
     * averaged and index 4 stands alone.
     */
    public static void v(NowCast nowCast, CustomBarChart chart, Context context) {
        List list = nowCast.probabilities;
        ArrayList entries = new ArrayList();
        ArrayList xValues = new ArrayList();
        // Requires at least one probability. Offsets for the axis labels are measured from the
        // first one.
        long epochSecond = ((NowCastProbability) list.get(0)).time.toEpochSecond();
        // Each bar averages two consecutive probabilities
        for (int i = 0; i < list.size(); i += 2) {
            NowCastProbability current = (NowCastProbability) list.get(i);
            int i2 = i + 1;
            // With an odd count the last index has no partner, so next is null and that bar keeps
            // its single value.
            NowCastProbability next = i2 >= list.size() ? null : (NowCastProbability) list.get(i2);
            float probability;
            String label;
            if (next == null) {
                probability = current.probability;
                label = t(epochSecond, context, current);
            } else {
                // Values 40 and 0 give a bar of 20.0; dividing by 2.0f keeps the fraction.
                probability = (current.probability + next.probability) / 2.0f;
                // Both members of the pair are offered, so the bar is labelled if either falls on
                // a 10-minute mark.
                label = t(epochSecond, context, current, next);
            }
            // Halving the even index numbers the bars 0, 1, 2 without gaps, matching the position
            // of the label added next.
            int i3 = i / 2;
            entries.add(new com.github.mikephil.charting.data.c(probability, i3));
            xValues.add(label);
        }
        com.github.mikephil.charting.data.b dataSet = new com.github.mikephil.charting.data.b(context.getString(StringResources.rain_chart_data_title), entries);
        dataSet.n = 0.15f;
        dataSet.o = true;
        dataSet.p = Color.rgb(215, 215, 215);
        dataSet.q = 120;
        dataSet.r = new String[]{"Stack"};
        dataSet.m = Color.rgb(0, 0, 0);
        for (int i = 0; i < entries.size(); i++) {
            ((com.github.mikephil.charting.data.c) entries.get(i)).getClass();
        }
        for (int i2 = 0; i2 < entries.size(); i2++) {
            ((com.github.mikephil.charting.data.c) entries.get(i2)).getClass();
        }
        dataSet.i = false;
        int color = context.getColor(android.support.v4.media.session.g.r(context) ? ColorResources.toolbar_background_clicked : ColorResources.idokep_blue_tab);
        ArrayList colors = new ArrayList();
        // The list is attached before the colour is added; the data set holds the same list
        // object, so the add still reaches it.
        dataSet.a = colors;
        colors.add(Integer.valueOf(color));
        ArrayList dataSets = new ArrayList();
        dataSets.add(dataSet);
        com.github.mikephil.charting.data.a barData = new com.github.mikephil.charting.data.a();
        barData.a = 0.0f;
        barData.b = 0.0f;
        barData.c = 0.0f;
        barData.d = 0.0f;
        barData.e = 0.0f;
        barData.f = 0.0f;
        barData.g = 0;
        barData.h = 0;
        barData.i = 0;
        barData.j = 0.0f;
        barData.k = xValues;
        barData.l_2 = dataSets;
        for (int i3 = 0; i3 < dataSets.size(); i3++) {
            e set = (e) dataSets.get(i3);
            // Each bar adds exactly one label, so the entry list never outgrows the x values here.
            if (set.b.size() > xValues.size()) {
                kotlin.reflect.jvm.internal.types.q.u("One or more of the DataSet Entry arrays are longer than the x-values array of this ChartData object.");
                return;
            }
        }
        barData.a(barData.h, barData.i);
        for (int i4 = 0; i4 < dataSets.size(); i4++) {
            e set = (e) dataSets.get(i4);
            Math.abs(set.e);
        }
        // g is reset and then summed over the data sets' entry lists; with the single set here it
        // equals the bar count, 3 for five probabilities.
        barData.g = 0;
        for (int i5 = 0; i5 < dataSets.size(); i5++) {
            barData.g = ((e) dataSets.get(i5)).b.size() + barData.g;
        }
        // j is the mean label length, counted from 1. Labels "10", "20" and "" give (1 + 4) / 3,
        // about 1.67.
        if (xValues.size() <= 0) {
            // Not reached from v, since the loop above runs at least once and so adds at least one
            // label.
            barData.j = 1.0f;
        } else {
            float totalLength = 1.0f;
            for (int i6 = 0; i6 < xValues.size(); i6++) {
                totalLength += ((String) xValues.get(i6)).length();
            }
            barData.j = totalLength / xValues.size();
        }
        barData.m = 0.8f;

        chart.setDescription("");
        chart.getLegend().a = false;
        chart.setTouchEnabled(false);
        chart.setBackgroundColors(context.getResources().getIntArray(ArrayIds.rain_graph_ranges_colors));
        com.github.mikephil.charting.components.k xAxis = chart.getXAxis();
        xAxis.getClass();
        xAxis.n = true;
        xAxis.m = 1;
        xAxis.q = j.BOTTOM;
        xAxis.f_2 = false;
        xAxis.e = context.getColor(ColorResources.white);
        chart.getAxisRight().a = false;
        com.github.mikephil.charting.components.n axisLeft = chart.getAxisLeft();
        // One more than the number of y-axis label strings; four strings give 5.
        int labelCount = context.getResources().getStringArray(ArrayIds.text_rain_y_labels).length + 1;
        axisLeft.getClass();
        // The label count is kept within 2 to 25 whatever the resource array holds.
        if (labelCount > 25) {
            labelCount = 25;
        }
        if (labelCount < 2) {
            labelCount = 2;
        }
        axisLeft.m_2 = labelCount;
        axisLeft.n = true;
        axisLeft.u = m.OUTSIDE_CHART;
        axisLeft.c = com.bumptech.glide.f.g(16.5f);
        axisLeft.p = 100.0f;
        axisLeft.o = 0.0f;
        axisLeft.e = context.getColor(ColorResources.white);
        LabelFormatter labelFormatter = new LabelFormatter();
        // The formatter reads the same array that set the count above, so labels and count come
        // from one resource.
        labelFormatter.labels = context.getResources().getStringArray(ArrayIds.text_rain_y_labels);
        axisLeft.i = labelFormatter;
        // Data is set only after every axis setting is in place; postInvalidate queues a redraw
        // through the view's message loop rather than drawing now.
        chart.setData(barData);
        chart.postInvalidate();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
