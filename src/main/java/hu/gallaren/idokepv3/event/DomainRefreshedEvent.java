/*
 * Wraps one untyped domain object that is set once in the constructor and only read back
 * afterwards.
 */
package hu.gallaren.idokepv3.event;

import java.io.Serializable;

public class DomainRefreshedEvent implements Serializable {

    private final Object mDomain;

    public DomainRefreshedEvent(Object domain) {
        mDomain = domain;
    }

    public Object getDomain() {
        return mDomain;
    }
}
