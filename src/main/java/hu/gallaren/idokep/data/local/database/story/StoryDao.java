/*
 * Empty interface with no methods; StoryDaoImpl implements it.
 */
package hu.gallaren.idokep.data.local.database.story;

public interface StoryDao {
}
