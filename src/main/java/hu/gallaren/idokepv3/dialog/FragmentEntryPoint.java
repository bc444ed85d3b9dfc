package hu.gallaren.idokepv3.dialog;

/**
 * Marker type with no members. The result of e() is cast through it to FragmentComponentImpl.
 */
public interface FragmentEntryPoint {
}
