/*
 * Declares an empty interface; it has no methods, constants or supertypes.
 */
package hu.gallaren.idokepv3.activity;

public interface ActivityListener {
}
