/*
 * Empty type that SmallWidgetProvider casts its generated component to.
 */
package hu.gallaren.idokepv3.receiver;

public interface SmallWidgetReceiverMarker {
}
