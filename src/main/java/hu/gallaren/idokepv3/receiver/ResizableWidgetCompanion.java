/*
 * Empty class whose single instance ResizableWidgetProvider holds as Companion.
 */
package hu.gallaren.idokepv3.receiver;

public final class ResizableWidgetCompanion {
}
