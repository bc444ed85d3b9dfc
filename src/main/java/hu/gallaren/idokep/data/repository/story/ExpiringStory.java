package hu.gallaren.idokep.data.repository.story;

import java.time.ZonedDateTime;

/**
 * Story model with an additional thumbnail URL.
 *
 * @param id        Unique identifier of the story
 * @param isRead    Whether the story has been read
 * @param type      Media type of the story
 * @param title     Title of the story
 * @param imageUrl  URL of the image
 * @param category  Category of the story
 * @param linkUrl   URL for story links
 * @param label     Optional label text
 * @param timestamp Time of the story; not stored
 * @param isHighlighted Whether the story is highlighted
 * @param isPromoted    Whether the story is promoted
 * @param thumbnailUrl  URL of the thumbnail image
 * @param media         Stored media
 */
public final class ExpiringStory extends Story {

    public final String thumbnailUrl;

    /**
     * timestamp is accepted but never passed to Story, so two stories differing only in timestamp
     * hold identical data.
     */
    public ExpiringStory(
            String id,
            boolean isRead,
            StoryMediaType type,
            String title,
            String imageUrl,
            StoryCategory category,
            String linkUrl,
            String label,
            ZonedDateTime timestamp,
            boolean isHighlighted,
            boolean isPromoted,
            String thumbnailUrl,
            StoryButton media
    ) {
        super(
                id,
                isRead,
                type,
                title,
                imageUrl,
                category,
                linkUrl,
                label,
                isHighlighted,
                isPromoted,
                media
        );
        // These checks run after super() has stored the values. A null id, type, title or category
        // still throws, so no such object is ever returned. imageUrl, linkUrl, label, media and
        // thumbnailUrl may be null.
        if (id == null) throw new NullPointerException();
        if (type == null) throw new NullPointerException();
        if (title == null) throw new NullPointerException();
        if (category == null) throw new NullPointerException();
        this.thumbnailUrl = thumbnailUrl;
    }
}
