package sdk.data.enums

/**
 * App standby buckets as UsageStatsManager reports them.
 */
enum class StandbyBucket(val value: Int) {
    ACTIVE(10),
    WORKING_SET(20),
    FREQUENT(30),
    RARE(40),
    RESTRICTED(45),
    UNKNOWN(-1);

    companion object {
        fun fromInt(value: Int): StandbyBucket = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
