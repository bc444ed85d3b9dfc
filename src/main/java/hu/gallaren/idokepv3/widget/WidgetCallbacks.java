/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package hu.gallaren.idokepv3.widget;

public interface WidgetCallbacks {
}
