package hu.gallaren.idokepv3;

import hu.gallaren.idokepv3.service.ServiceMarker;

/**
 * Service-level component that holds only the application component.
 */
public final class ServiceInjector implements dagger.hilt.internal.a, ServiceMarker {

    public final SingletonComponentImpl applicationComponent;

    public ServiceInjector(SingletonComponentImpl applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

}
