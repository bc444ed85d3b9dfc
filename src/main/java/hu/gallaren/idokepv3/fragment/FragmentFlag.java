/*
 * Empty marker interface; it adds a type and no members.
 */
package hu.gallaren.idokepv3.fragment;

public interface FragmentFlag {}
