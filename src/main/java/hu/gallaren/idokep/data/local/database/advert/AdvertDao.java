package hu.gallaren.idokep.data.local.database.advert;

/**
 * Declares no methods; AdvertRuleDao_Impl is its implementation.
 */
public interface AdvertDao {
}
