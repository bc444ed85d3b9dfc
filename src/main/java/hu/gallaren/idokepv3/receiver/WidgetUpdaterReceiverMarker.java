/*
 * Empty type that WidgetUpdaterReceiver casts its generated component to.
 */
package hu.gallaren.idokepv3.receiver;

public interface WidgetUpdaterReceiverMarker {
}
