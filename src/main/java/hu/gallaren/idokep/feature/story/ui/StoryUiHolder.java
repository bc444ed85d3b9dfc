/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package hu.gallaren.idokep.feature.story.ui;

public final class StoryUiHolder {}
