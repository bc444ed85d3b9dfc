package sdk.network

/** The runtime permissions whose changes the collection manager follows. */
enum class PermissionNames {
    FINE_LOCATION,
    READ_PHONE_STATE,
}
