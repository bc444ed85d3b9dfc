package hu.gallaren.idokepv3.widget.small;

import android.widget.RemoteViews;

/**
 * Every small widget handler supplies a view update, a title and a type.
 */
public interface SmallWidgetItem {
    Object updateViews(RemoteViews remoteViews, kotlin.coroutines.Continuation continuation);

    int getTitleResource();

    SmallWidgetType getType();
}
