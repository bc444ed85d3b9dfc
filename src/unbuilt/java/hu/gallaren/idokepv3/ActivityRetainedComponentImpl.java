package hu.gallaren.idokepv3;

/**
 * Component kept across configuration changes. It holds its singleton parent and one lifecycle
 * provider made when it is built.
 */
public final class ActivityRetainedComponentImpl implements dagger.hilt.android.internal.managers.a,
      dagger.hilt.android.internal.managers.e,
      dagger.hilt.internal.a {
  public final ActivityRetainedComponentImpl self = this;

  public final SingletonComponentImpl singletonComponent;

  public final dagger.internal.c lifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
    lifecycleProvider = dagger.internal.a.a(new LifecycleFactoryProvider());
  }

}
