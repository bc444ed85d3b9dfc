/*
 * Declares an empty final class with no fields or methods.
 */
package hu.gallaren.idokepv3.widget;

public final class WidgetHelper {
}
