/*
 * Service-level Hilt component that only keeps the application component it was created with.
 */
package hu.gallaren.idokepv3;

import hu.gallaren.idokepv3.service.ServiceMarker;

public final class ServiceInjector implements dagger.hilt.internal.GeneratedComponent, ServiceMarker,
        dagger.hilt.android.components.ServiceComponent {

    public final ApplicationComponentImpl2 applicationComponent;

    public ServiceInjector(ApplicationComponentImpl2 applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

}
