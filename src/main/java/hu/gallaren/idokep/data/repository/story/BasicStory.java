package hu.gallaren.idokep.data.repository.story;

/**
 * Basic story model.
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
public final class BasicStory extends Story {

    /**
     * Unlike ExpiringStory, this runs no null checks. id, type, title and category reach Story
     * unchecked, so nulls are kept as given. This class has no thumbnail.
     */
    public BasicStory(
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
    ){
        super(id, isRead, type, title, imageUrl, category, linkUrl, label, isHighlighted, isPromoted, media);
    }

}
