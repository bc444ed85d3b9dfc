package hu.gallaren.idokepv3;

import hu.gallaren.idokepv3.activity.ActivityCallback;
import hu.gallaren.idokepv3.activity.ActivityContract;
import hu.gallaren.idokepv3.activity.ActivityHook;
import hu.gallaren.idokepv3.activity.ActivityListener;
import hu.gallaren.idokepv3.activity.ActivityObserver;
import hu.gallaren.idokepv3.activity.RouteMarker;
import hu.gallaren.idokepv3.activity.ScreenMarker;

/**
 * Per-activity component, built from the singleton and retained components. It implements every
 * listed activity interface, so one instance can be cast to any of them.
 */
public final class ActivityComponentImpl
        implements dagger.hilt.android.internal.lifecycle.a,
        dagger.hilt.android.internal.lifecycle.g,
        dagger.hilt.android.internal.managers.h,
        dagger.hilt.internal.a,
        ActivityCallback,
        ActivityContract,
        ActivityHook,
        ActivityListener,
        ActivityObserver,
        RouteMarker,
        ScreenMarker {
  public final ActivityComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

}
