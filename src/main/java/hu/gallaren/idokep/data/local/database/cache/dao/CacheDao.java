package hu.gallaren.idokep.data.local.database.cache.dao;

/**
 * Declares no members; CacheDaoImpl is the implementing class shown here.
 */
public interface CacheDao {
}
