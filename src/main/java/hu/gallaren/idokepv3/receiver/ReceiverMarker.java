/*
 * Empty type that BigWidgetProvider casts its generated component to.
 */
package hu.gallaren.idokepv3.receiver;

public interface ReceiverMarker {
}
