package hu.gallaren.idokep.data.repository.story;

/**
 * Story base model.
 *
 * @param id        Unique identifier of the story
 * @param isRead    Whether the story has been read
 * @param type      Media type of the story
 * @param title     Title of the story
 * @param imageUrl  URL of the image
 * @param category  Category of the story
 * @param linkUrl   URL for story links
 * @param label     Optional label text
 * @param isHighlighted Whether the story is highlighted
 * @param isPromoted    Whether the story is promoted
 * @param media         Stored media
 */
public abstract class Story {

    public final String id;
    public final boolean isRead;
    public final StoryMediaType type;
    public final String title;
    public final String imageUrl;
    public final StoryCategory category;
    public final String linkUrl;
    public final String label;
    public final boolean isHighlighted;
    public final boolean isPromoted;
    public final StoryButton media;

    /**
     * Stores every value exactly as given, with no validation; each subclass decides which values
     * must be non-null. All fields are public and final. No equals or hashCode is overridden here
     * or in the subclasses shown, so stories compare by identity.
     */
    public Story(
            String id,
            boolean isRead,
            StoryMediaType type,
            String title,
            String imageUrl,
            StoryCategory category,
            String linkUrl,
            String label,
            boolean isHighlighted,
            boolean isPromoted,
            StoryButton media
    ) {
        this.id = id;
        this.isRead = isRead;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.category = category;
        this.linkUrl = linkUrl;
        this.label = label;
        this.isHighlighted = isHighlighted;
        this.isPromoted = isPromoted;
        this.media = media;
    }

}
