/*
 * Declares TabletCallbacks, an interface with no methods.
 */
package hu.gallaren.idokepv3.fragment.tablet;

public interface TabletCallbacks {
}
