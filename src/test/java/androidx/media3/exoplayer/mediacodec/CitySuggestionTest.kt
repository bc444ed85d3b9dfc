/*
 * Opens the location picker over a host activity, switches it to search by city and types three
 * letters into the delayed field. The loop then advances the main looper in 100 ms steps, for up
 * to 30 seconds, until the picker has received city names. It then checks that these are the two
 * matching cities in the expected order.
 */
package androidx.media3.exoplayer.mediacodec

import android.os.Bundle
import android.widget.RadioGroup
import hu.gallaren.idokep.data.StandIn
import hu.gallaren.idokep.feature.FeatureCardsTest
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.ResourceIds
import hu.gallaren.idokepv3.dialog.LocationPickerDialog
import hu.gallaren.idokepv3.view.DelayedAutoCompleteTextView
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The city picker's field: after a typing pause (this handler, d kind 6) it suggests the server's cities that start with the text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class CitySuggestionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = StandIn.start()

        @AfterClass
        @JvmStatic
        fun serverOff() = StandIn.stop()
    }

    @Test
    fun typedTextSuggestsTheMatchingCities() {
        val controller = Robolectric.buildActivity(FeatureCardsTest.Host::class.java)
        // The theme is set on the activity before setup() creates it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val picker = LocationPickerDialog()
        picker.arguments = Bundle().apply { putBoolean("show-location-item", true) }
        picker.show(activity.supportFragmentManager, "location-dialog")
        // Idling lets the dialog finish showing, so its views can be found below.
        ShadowLooper.idleMainLooper()
        picker.dialog!!.findViewById<RadioGroup>(ResourceIds.radiogroup_location)!!.check(ResourceIds.radio_location_by_city)

        // The delayed field only reacts after a pause, which is why the loop below keeps idling
        // the looper with a delay.
        picker.dialog!!.findViewById<DelayedAutoCompleteTextView>(ResourceIds.edit_location_city)!!.setText("Bud")

        val end = System.currentTimeMillis() + 30_000
        while (picker.cityNames == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(listOf("Budapest", "Budakeszi"), picker.cityNames)
    }
}
