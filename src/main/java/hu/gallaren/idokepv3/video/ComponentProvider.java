/*
 * Empty marker interface that the fragment casts its generated component through before narrowing
 * it further.
 */
package hu.gallaren.idokepv3.video;

public interface ComponentProvider {}
