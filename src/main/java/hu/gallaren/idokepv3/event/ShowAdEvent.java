/*
 * Immutable holder of one URL string, fixed at construction.
 */
package hu.gallaren.idokepv3.event;

public class ShowAdEvent {

    private final String mUrl;

    public ShowAdEvent(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
