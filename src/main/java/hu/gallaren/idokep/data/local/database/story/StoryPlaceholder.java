/*
 * Empty final class with no members, holding no state or behaviour.
 */
package hu.gallaren.idokep.data.local.database.story;

public final class StoryPlaceholder {
}
