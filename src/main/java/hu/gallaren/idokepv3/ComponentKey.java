/*
 * Pairs a ServiceProviderFactory with a byte id, both fixed at construction.
 */
package hu.gallaren.idokepv3;

public final class ComponentKey {

    public final ServiceProviderFactory provider;
    public final byte id;

    public ComponentKey(ServiceProviderFactory serviceProviderFactory, byte id) {
        this.id = id;
        this.provider = serviceProviderFactory;
    }
}
