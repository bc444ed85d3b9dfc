/*
 * Declares an empty final class with no fields or methods.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

public final class Module1x1Helper {
}
