/*
 * Refreshes WiFiCollector's identity cache each time any activity resumes; the other six callbacks
 * only check that their arguments are non-null. It keeps no state, so one instance can serve every
 * activity in the app.
 */
package sdk.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import sdk.network.repository.collectors.wifi.WiFiCollector;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  @Override
  public final void onActivityResumed(Activity activity) {
    activity.getClass();
    // Lifecycle callbacks arrive on the main thread, so this refresh runs there on every resume.
    WiFiCollector.INSTANCE.refreshIdentityCache();
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    activity.getClass();
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    activity.getClass();
    outState.getClass();
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    activity.getClass();
  }
}
