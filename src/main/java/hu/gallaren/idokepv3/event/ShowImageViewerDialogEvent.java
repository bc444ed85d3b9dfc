/*
 * Immutable holder of one URL string, set once and read through getUrl.
 */
package hu.gallaren.idokepv3.event;

public class ShowImageViewerDialogEvent {

    private final String mUrl;

    public ShowImageViewerDialogEvent(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

}
