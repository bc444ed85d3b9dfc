/*
 * Fragment-level Hilt component that ActivityComponentImpl builds for each fragment, holding the
 * application component and that activity component. Its one method sends view-model factory
 * requests to the activity component, so a fragment and its activity use the same four view-model
 * keys and the same kind of builder. The many app interfaces it implements let Hilt hand this
 * object out wherever any of those fragment entry points is requested.
 */
package hu.gallaren.idokepv3;

import hu.gallaren.idokepv3.dialog.DialogComponent;
import hu.gallaren.idokepv3.dialog.FragmentEntryPoint;
import hu.gallaren.idokepv3.fragment.ComponentOwner;
import hu.gallaren.idokepv3.fragment.FragmentCallback;
import hu.gallaren.idokepv3.fragment.FragmentCallbacks;
import hu.gallaren.idokepv3.fragment.FragmentFlag;
import hu.gallaren.idokepv3.fragment.FragmentMarker;
import hu.gallaren.idokepv3.fragment.FragmentMarker2;
import hu.gallaren.idokepv3.fragment.FragmentMarker3;
import hu.gallaren.idokepv3.fragment.FragmentMarker4;
import hu.gallaren.idokepv3.fragment.FragmentMarker5;
import hu.gallaren.idokepv3.fragment.FragmentMarker6;
import hu.gallaren.idokepv3.fragment.FragmentStateListener;
import hu.gallaren.idokepv3.fragment.InjectableFragment;
import hu.gallaren.idokepv3.fragment.settings.DashboardSettingsComponent;
import hu.gallaren.idokepv3.fragment.settings.NotificationSettingsComponent;
import hu.gallaren.idokepv3.fragment.tablet.TabletCallbacks;
import hu.gallaren.idokepv3.fragment.weatherstation.SkyImageEntryPoint;
import hu.gallaren.idokepv3.fragment.weatherstation.StationDataMarker;
import hu.gallaren.idokepv3.fragment.weatherstation.StationFragmentMarker;
import hu.gallaren.idokepv3.fragment.weatherstation.TemperatureEntryPoint;
import hu.gallaren.idokepv3.fragment.weatherstation.WeatherStationMarker;
import hu.gallaren.idokepv3.fragment.weatherstation.WindEntryPoint;
import hu.gallaren.idokepv3.video.ComponentProvider;
import hu.gallaren.idokepv3.wizard.pages.PageEntryPoint;

public final class FragmentComponentImpl implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.internal.GeneratedComponent,
      DialogComponent,
      FragmentEntryPoint,
      ComponentOwner,
      FragmentCallback,
      FragmentCallbacks,
      FragmentFlag,
      FragmentMarker,
      FragmentMarker2,
      FragmentMarker3,
      FragmentMarker4,
      FragmentMarker5,
      FragmentMarker6,
      FragmentStateListener,
      InjectableFragment,
      DashboardSettingsComponent,
      NotificationSettingsComponent,
      TabletCallbacks,
      SkyImageEntryPoint,
      StationDataMarker,
      StationFragmentMarker,
      TemperatureEntryPoint,
      WeatherStationMarker,
      WindEntryPoint,
      ComponentProvider,
      PageEntryPoint,
      dagger.hilt.android.components.FragmentComponent {
  /**
   * Passed in by ActivityComponentImpl from its own field, so both refer to the same application
   * component.
   */
  public final ApplicationComponentImpl2 singletonComponent;

  /**
   * The activity component that built this one, where view-model factory requests go.
   */
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(
      ApplicationComponentImpl2 singletonComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Nothing is cached here, and the activity component rebuilds its keys and builder on each
    // call.
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
