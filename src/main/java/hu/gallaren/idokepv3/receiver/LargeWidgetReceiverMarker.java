/*
 * Empty type that LargeWidgetProvider casts its generated component to.
 */
package hu.gallaren.idokepv3.receiver;

public interface LargeWidgetReceiverMarker {
}
