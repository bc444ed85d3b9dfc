/*
 * Checks that MeasurementDatabase stores samples encrypted, reads them back as JSON, deletes them
 * by id, and refuses samples dated before a cutoff. Each test installs the test key store and
 * clears the database singleton, so it works on a fresh instance.
 */
package sdk.network

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.data.SampleBase
import sdk.data.enums.MeasurementType
import sdk.data.enums.Trusted
import sdk.data.model.time.TrueTime

@RunWith(RobolectricTestRunner::class)
class MeasurementDatabaseTest {
    /**
     * A minimal sample: its latencyMs field is what the stored JSON is searched for.
     */
    private class Sample(override val time: TrueTime, val latencyMs: Long) : SampleBase()

    private lateinit var db: MeasurementDatabase

    @Before
    fun setUp() {
        TestKeyStore.install()
        MeasurementDatabase.instance = null
        db = CrowdDatabaseProvider.getInstance(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun storesMeasurementsEncryptedAndReadsThemBack() {
        val id = db.insertMeasurement(MeasurementType.SPEED_TEST, Sample(TrueTime(1_800_000_000_000L, Trusted.ALREADY_TRUSTED, 60), 42))
        assertTrue(id > 0)

        val raw = db.readableDatabase.rawQuery("SELECT measurement_value FROM measurement", null)
            .use { it.moveToFirst(); it.getString(0) }
        // The raw column must not contain the field name, so the stored value is not plain JSON.
        assertTrue(!raw.contains("latencyMs"))

        val stored = db.recentMeasurements.single()
        assertEquals(MeasurementType.SPEED_TEST, stored.type)
        // Reading back through recentMeasurements gives the plain JSON with the sample's value.
        assertTrue(stored.data.contains("\"latencyMs\":42"))

        db.deleteMeasurements(arrayListOf(id))
        assertTrue(db.recentMeasurements.isEmpty())
    }

    @Test
    fun samplesTakenBeforeTheCutoffAreNotStored() {
        // This time is earlier than the other test's 1_800_000_000_000 and falls before the
        // database's cutoff; insertMeasurement signals the refusal with -1 and writes nothing.
        val id = db.insertMeasurement(MeasurementType.SPEED_TEST, Sample(TrueTime(1_767_225_600_000L, Trusted.ALREADY_TRUSTED, 0), 1))
        assertEquals(-1L, id)
        assertTrue(db.recentMeasurements.isEmpty())
    }
}
