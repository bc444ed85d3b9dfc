/*
 * Forms a billboard can take: Google banner, static image, or non-consent image.
 */
package hu.gallaren.idokepv3.ads;

public enum AdType {
    GOOGLE,
    STATIC_IMAGE,
    NON_CONSENT
}
