/*
 * Shows LocationPickerDialog on a themed FeatureCardsTest.Host activity with the device-location
 * item enabled, then selects that radio button. The selected location is read before and after
 * through StandIn.onApp, which runs the suspend call on a worker while idling the main looper, and
 * must be unchanged.
 */
package hu.gallaren.idokep.common.location

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.feature.FeatureCardsTest
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.dialog.LocationPickerDialog
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class DeviceLocationTest {

    /** The city picker's "by device location" on a device without Google Play services: no position is taken, the picker stays open on the stored place. */
    @Test
    fun withoutPlayServicesThePickerStaysOpenOnTheStoredPlace() {
        val before = StandIn.onApp { StandIn.component.selectedLocationHandler().getSelectedLocationSync() }
        val controller = Robolectric.buildActivity(FeatureCardsTest.Host::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val picker = LocationPickerDialog()
        picker.arguments = Bundle().apply { putBoolean("show-location-item", true) }
        picker.show(controller.setup().get().supportFragmentManager, "location-dialog")
        // Idling commits the fragment transaction, so picker.dialog exists before it is used.
        ShadowLooper.idleMainLooper()

        picker.dialog!!.findViewById<RadioGroup>(ResourceIds.radiogroup_location)!!.check(ResourceIds.radio_location_by_location)
        // OK is expected hidden right after the choice; the loop below waits up to 30 seconds for
        // it to return.
        assertEquals(View.INVISIBLE, picker.okButton.visibility)
        val end = System.currentTimeMillis() + 30_000
        // Idling in 100 ms steps runs posted and delayed work; a timeout surfaces as the
        // visibility assert failing.
        while (picker.okButton.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        assertTrue(picker.dialog!!.isShowing)
        assertEquals(View.VISIBLE, picker.okButton.visibility)
        assertEquals(before, StandIn.onApp { StandIn.component.selectedLocationHandler().getSelectedLocationSync() })
    }
}
