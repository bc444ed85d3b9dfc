/*
 * Holds what a resizable widget needs to build views: a Context, its item list, the
 * AppWidgetManager and Resources, all fixed at construction.
 */
package hu.gallaren.idokepv3.widget.resizable;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;

import java.util.List;

public final class ResizableWidgetData {
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final List items;
    public final Resources resources;
    /**
     * orderItems is static, so a call through this instance behaves the same as a call on the
     * class.
     */
    public static final ResizableItemOrdering Companion = new ResizableItemOrdering();

    public ResizableWidgetData(Context context, List list, AppWidgetManager appWidgetManager, Resources resources) {
        this.context = context;
        this.items = list;
        this.appWidgetManager = appWidgetManager;
        this.resources = resources;
    }
}
