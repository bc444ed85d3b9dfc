package hu.gallaren.idokep.data.local.database.advert;

/**
 * Empty type with no members; AdvertRuleDao_Impl keeps one instance as its static Companion.
 */
public final class AdvertRuleCompanion {
}
