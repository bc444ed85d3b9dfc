package hu.gallaren.idokepv3.widget.resizable;

import android.content.Context;
import android.content.res.Resources;

/**
 * Suspending load that fills a widget's views using the given context and resources.
 */
public interface ResizableContentLoader {
    Object load(ResizableRemoteViews resizableRemoteViews, Context context, Resources resources, kotlin.coroutines.Continuation continuation);
}
