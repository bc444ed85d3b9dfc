/*
 * Empty interface with no members; it declares no callbacks of its own.
 */
package hu.gallaren.idokepv3.fragment;

public interface FragmentCallback {
}
