package hu.gallaren.idokepv3.widget.large;

import android.widget.RemoteViews;

/**
 * Pairs a layout id and a variant type with a suspending render into the given views.
 */
public interface LargeWidgetRenderer {
    int getLayoutId();
    LargeWidgetType getType();
    Object render(RemoteViews remoteViews, kotlin.coroutines.Continuation continuation);
}
