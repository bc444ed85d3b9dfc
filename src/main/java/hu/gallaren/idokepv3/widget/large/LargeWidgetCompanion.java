/*
 * Empty class with no members; LargeWidgetContent2 holds one instance as Companion.
 */
package hu.gallaren.idokepv3.widget.large;

public final class LargeWidgetCompanion {
}
