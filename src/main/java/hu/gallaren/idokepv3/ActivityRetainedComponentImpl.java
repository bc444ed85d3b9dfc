/*
 * Activity-retained Hilt component. It builds activity components that share the application
 * component and this object, and it owns one retained lifecycle.
 */
package hu.gallaren.idokepv3;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent {
  public final ActivityRetainedComponentImpl self = this;

  public final ApplicationComponentImpl2 singletonComponent;

  public final dagger.internal.Provider lifecycleProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl2 singletonComponent) {
    this.singletonComponent = singletonComponent;
    // DoubleCheck makes the first get create the RetainedLifecycleImpl, and every later get
    // returns that same object.
    lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleFactoryProvider());
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // Each build returns a new ActivityComponentImpl; the activity passed to activity() is not
        // kept.
        return new ActivityComponentImpl(singletonComponent, self);
      }
    };
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The provider is untyped, so its result is cast back to ActivityRetainedLifecycle.
    return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
