package hu.gallaren.idokep.data.local.database.cache.dao;

/**
 * Memberless class; CacheDaoImpl keeps a single static instance of it.
 */
public final class CacheDaoCompanion {
}
