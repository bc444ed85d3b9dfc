/*
 * Empty interface that declares no methods, constants or supertypes.
 */
package hu.gallaren.idokepv3.fragment;

public interface FragmentMarker6 {
}
