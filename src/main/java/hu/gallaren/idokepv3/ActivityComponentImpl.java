/*
 * Activity-level Hilt component built from the application component and an activity-retained
 * component. It answers view-model factory requests by pairing a fixed set of four view-model keys
 * with a builder whose build makes a new ViewModelFieldHolder from the application component. It
 * also builds, on request, a fragment component holding the application component and this object.
 * Through the interfaces it implements, Hilt can hand this object out wherever any of those entry
 * points is asked for.
 */
package hu.gallaren.idokepv3;

import hu.gallaren.idokepv3.activity.ActivityCallback;
import hu.gallaren.idokepv3.activity.ActivityContract;
import hu.gallaren.idokepv3.activity.ActivityHook;
import hu.gallaren.idokepv3.activity.ActivityListener;
import hu.gallaren.idokepv3.activity.ActivityObserver;
import hu.gallaren.idokepv3.activity.RouteMarker;
import hu.gallaren.idokepv3.activity.ScreenMarker;

public final class ActivityComponentImpl
        implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        ActivityCallback,
        ActivityContract,
        ActivityHook,
        ActivityListener,
        ActivityObserver,
        RouteMarker,
        ScreenMarker,
        dagger.hilt.android.components.ActivityComponent {
  /**
   * Alias of this, so the anonymous fragment builder can pass this component on.
   */
  public final ActivityComponentImpl self = this;

  public final ApplicationComponentImpl2 singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(
      ApplicationComponentImpl2 singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Rebuilt on every call from a freshly built key map and a new builder; nothing is cached.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
    // The same four classes are the keys of ViewModelFieldHolder.getHiltViewModelMap, which
    // supplies their providers; here each one maps to true.
    return com.google.common.collect.ImmutableMap.of(
        hu.gallaren.idokep.feature.clothes.ClothesViewModel.class, true,
        hu.gallaren.idokepv3.wizard.pages.DataDownloadViewModel.class, true,
        hu.gallaren.idokep.feature.story.ui.StoryViewModel.class, true,
        hu.gallaren.idokep.feature.story.ui.StoryPlayerViewModel.class, true);
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder is made on each call. savedStateHandle and viewModelLifecycle return it
    // unchanged, so neither value reaches the component that build creates.
    return new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        return this;
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelFieldHolder(singletonComponent);
      }
    };
  }

  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        // The fragment argument is not kept; each build returns a new FragmentComponentImpl.
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        return new FragmentComponentImpl(singletonComponent, self);
      }
    };
  }
}
