/*
 * Empty final class; StoryDaoImpl.Companion holds a static instance of it.
 */
package hu.gallaren.idokep.data.local.database.story;

public final class StoryDaoStub {
}
