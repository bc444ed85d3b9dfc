package hu.gallaren.idokepv3.receiver;

/**
 * Empty; ResizableWidgetProvider's component object must implement it, or the cast fails.
 */
public interface ResizableWidgetReceiverMarker {
}
