/*
 * Empty holder; CognitionDaoImpl keeps one static instance of it as Companion.
 */
package hu.gallaren.idokep.data.local.database.cognition.dao;

public final class CognitionDaoCompanion {
}
