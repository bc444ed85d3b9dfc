/*
 * Binds the three required children of the rain section from an inflated root. bind looks each id
 * up under the root in a fixed order and keeps the views only when all three are found. Otherwise
 * it throws and names the missing resource, so a caller gets either a complete binding or an
 * exception, never a partly null one.
 */
package hu.gallaren.idokepv3.maps;

import android.view.View;

import hu.gallaren.idokepv3.ResourceIds;

/**
 * View binding of the rain section (card_rain, also included in the current weather card): the
 * chart's container, the "no rain expected" text and the bar chart.
 */
public final class CardBinding {
    public final View root;
    public final View rainChartContainer;
    public final View emptyText;
    public final View rainChart;

    public CardBinding(View root, View rainChartContainer, View emptyText, View rainChart) {
        this.root = root;
        this.rainChartContainer = rainChartContainer;
        this.emptyText = emptyText;
        this.rainChart = rainChart;
    }

    public static CardBinding bind(View root) {
        // id always holds the lookup in progress, so the throw below names the view that failed.
        // If the container is found but the text is not, the message names
        // txt_card_rain_not_possible.
        int id = ResourceIds.wrapper_card_rain_content;
        View container = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = ResourceIds.txt_card_rain_not_possible;
            View text = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (text != null) {
                id = ResourceIds.chart_card_rain;
                View chart = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (chart != null) {
                    return new CardBinding(root, container, text, chart);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
