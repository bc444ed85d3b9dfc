/*
 * Empty final class with no fields, methods or behaviour to call.
 */
package hu.gallaren.idokepv3.fragment;

public final class FragmentHelper {
}
