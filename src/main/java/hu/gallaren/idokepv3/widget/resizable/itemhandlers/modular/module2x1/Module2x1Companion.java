/*
 * An empty final class with no members; ThreeDaysForecastHandler keeps one instance in a static
 * field.
 */
package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1;

public final class Module2x1Companion {
}
