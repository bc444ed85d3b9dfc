/*
 * Member-less interface used as the Hilt entry-point key for ad dependencies.
 */
package hu.gallaren.idokepv3.ads;

public interface AdProvider {
}
