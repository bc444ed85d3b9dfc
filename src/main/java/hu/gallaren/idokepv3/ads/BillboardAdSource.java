/*
 * Sub-interface of AdProvider that adds no members.
 */
package hu.gallaren.idokepv3.ads;

public interface BillboardAdSource extends AdProvider {
}
