package hu.gallaren.idokep.data.repository.story;

/**
 * The call-to-action button drawn over a story's media: its centre and size in media pixels and its
 * colours, as WeatherTaskHandler.toStory builds it from the stored story row.
 */
public final class StoryButton {
    public final int centerX;
    public final int centerY;
    public final int width;
    public final int height;
    public final int backgroundColor;
    public final int textColor;

    public StoryButton(int centerX, int centerY, int width, int height, int backgroundColor, int textColor) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
