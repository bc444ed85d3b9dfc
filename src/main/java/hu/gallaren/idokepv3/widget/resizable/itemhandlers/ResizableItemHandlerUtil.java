/*
 * Declares an empty final class with no fields or methods.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers;

public final class ResizableItemHandlerUtil {
}
