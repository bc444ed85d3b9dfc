package sdk.network

import sdk.data.enums.StandbyBucket
import sdk.data.utils.RootChecker

/** The device state a registration reports: the app's standby bucket and whether the system is unmodified (not rooted). */
object DeviceState {
    fun getStandbyBucket(): StandbyBucket = UsageCollector.getStandbyBucket()

    fun isStable(): Boolean? = RootChecker.isRooted?.not()
}
