/*
 * Empty final class with no members, held as UrlLimitWebViewClient's static Companion.
 */
package hu.gallaren.idokep.common.advert;

public final class AdvertCompanion {
}
