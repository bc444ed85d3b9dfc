/*
 * Checks that getSelectedLocationBlocking returns an equal copy, not the same object, of the first
 * location the flow emits, and that GeoPosition treats a point near 0,0 as outside its domain.
 */
package hu.gallaren.idokep.common.location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test

class LocationTest {

    @Test
    fun blockingSelectedLocationIsACopyOfTheFirstEmitted() {
        val stored = IdokepLocation(47.5f, 19.04f, "Budapest", LocationSource.PRESET)
        val handler = object : SelectedLocationHandler {
            override suspend fun getSelectedLocationSync(): IdokepLocation = stored
            // A different second location follows, so returning anything but the first would fail
            // the equality check.
            override fun getSelectedLocation(): Flow<IdokepLocation> =
                flowOf(stored, IdokepLocation(0f, 0f, "later", LocationSource.BY_LOCATION))
        }
        val location = handler.getSelectedLocationBlocking()
        assertEquals(stored, location)
        assertNotSame(stored, location)
    }

    @Test
    fun positionNearTheOriginIsOutOfDomain() {
        assertFalse(GeoPosition(0.7f, -0.4f).isValidDomain)
        assert(GeoPosition(1.2f, 0.3f).isValidDomain)
    }
}
