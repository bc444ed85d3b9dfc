/*
 * Empty class with no members; NewsDaoImpl keeps one shared instance of it.
 */
package hu.gallaren.idokep.data.local.database.news.dao;

public final class NewsDaoCompanion {
}
