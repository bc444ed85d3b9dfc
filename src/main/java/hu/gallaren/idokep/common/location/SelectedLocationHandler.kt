/*
 * Exposes the selected location as a flow, a suspending read and a thread-blocking read.
 */
package hu.gallaren.idokep.common.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

interface SelectedLocationHandler {
    suspend fun getSelectedLocationSync(): IdokepLocation
    fun getSelectedLocation(): Flow<IdokepLocation>
    /**
     * Blocks until the flow's first emission and returns a copy of it. first() throws if the flow
     * ends without emitting.
     */
    fun getSelectedLocationBlocking(): IdokepLocation = runBlocking {
        val location = getSelectedLocation().first()
        IdokepLocation(
            mLatitude = location.mLatitude,
            mLongitude = location.mLongitude,
            mCityName = location.mCityName,
            mSource = location.mSource,
        )
    }
}
