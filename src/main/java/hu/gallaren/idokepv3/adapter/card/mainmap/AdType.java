/*
 * Kind of advert the map slider shows at page position 1.
 */
package hu.gallaren.idokepv3.adapter.card.mainmap;

public enum AdType {
    NORMAL,
    GOOGLE,
    NON_CONSENT_GOOGLE
}
