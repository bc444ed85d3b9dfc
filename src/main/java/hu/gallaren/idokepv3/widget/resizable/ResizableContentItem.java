/*
 * Contract for a resizable-widget entry: a stable numeric id plus its title string resource.
 */
package hu.gallaren.idokepv3.widget.resizable;

public interface ResizableContentItem {
    int getUniqueId();
    int getTitleResource();
}
