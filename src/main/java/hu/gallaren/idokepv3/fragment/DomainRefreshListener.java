/*
 * Forwards each domain-refreshed event from the Otto bus to the held fragment's handleData,
 * passing the event's domain object unchanged.
 */
package hu.gallaren.idokepv3.fragment;

import com.squareup.otto.Subscribe;

import hu.gallaren.idokepv3.event.DomainRefreshedEvent;

public final class DomainRefreshListener {
    public final DomainBaseFragment fragment;

    public DomainRefreshListener(DomainBaseFragment fragment) {
        this.fragment = fragment;
    }


    @Subscribe
    public void onDomainRefreshed(DomainRefreshedEvent event) {
        fragment.handleData(event.getDomain());
    }
}
