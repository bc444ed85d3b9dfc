/*
 * Declares no methods or constants, so implementing it requires nothing.
 */
package hu.gallaren.idokepv3.fragment;

public interface FragmentCallbacks {
}
