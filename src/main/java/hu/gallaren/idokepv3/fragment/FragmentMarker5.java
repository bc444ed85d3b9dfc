/*
 * Declares an empty interface with no members to implement.
 */
package hu.gallaren.idokepv3.fragment;

public interface FragmentMarker5 {
}
