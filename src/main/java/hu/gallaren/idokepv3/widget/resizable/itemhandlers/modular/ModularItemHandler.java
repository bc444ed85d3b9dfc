package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import kotlin.coroutines.Continuation;

/**
 * Both methods suspend and return either a result or the coroutine suspension marker.
 */
public interface ModularItemHandler {
    Object bindViews(RemoteViews remoteViews, float scale, Context context, Resources resources, Continuation continuation);
    Object load(Continuation continuation);
}
