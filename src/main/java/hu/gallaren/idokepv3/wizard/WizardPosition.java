/*
 * Two placement values, TOP and BOTTOM, kept in declaration order in $ENTRIES.
 */
package hu.gallaren.idokepv3.wizard;

public enum WizardPosition {
    TOP,
    BOTTOM;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
