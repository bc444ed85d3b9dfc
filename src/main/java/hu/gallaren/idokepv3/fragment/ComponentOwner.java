/*
 * Empty marker interface; WebcamFragment casts its generated component through it before casting
 * to FragmentComponentImpl.
 */
package hu.gallaren.idokepv3.fragment;

public interface ComponentOwner {
}
