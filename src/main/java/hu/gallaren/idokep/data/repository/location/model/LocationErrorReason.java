/*
 * Five categories of reason a current-location lookup can fail; UserCurrentLocationError carries
 * one of them.
 */
package hu.gallaren.idokep.data.repository.location.model;

public enum LocationErrorReason {
    LOCATION_ERROR,
    NETWORK_ERROR,
    PLAY_SERVICES,
    FILE_ERROR,
    PERMISSION_ERROR;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
