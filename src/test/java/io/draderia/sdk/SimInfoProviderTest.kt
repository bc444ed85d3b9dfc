/*
 * Checks how SimInfoProvider turns a list of SubscriptionInfo into SIM entries. The
 * TelephonyManager's SIM state, the airplane-mode setting and one shared ServiceState apply to
 * every subscription. The default data subscription id marks exactly one entry, and a blank
 * carrier name becomes null. An empty subscription list yields null, not an empty list.
 */
package io.draderia.sdk

import android.content.Context
import android.provider.Settings
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SimInfoProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val telephony = context.getSystemService(TelephonyManager::class.java)
    /**
     * One in-service state is passed to every call; the expected SIM state differs only through
     * SIM presence and airplane mode.
     */
    private val inService = ServiceState().apply { state = ServiceState.STATE_IN_SERVICE }

    /**
     * The slot index is the id minus one, so ids 1 and 2 sit in slots 0 and 1; every subscription
     * gets the same MCC and MNC.
     */
    private fun sub(id: Int, carrier: String) = SubscriptionInfoBuilder.newBuilder()
        .setId(id).setSimSlotIndex(id - 1).setCarrierName(carrier).setMcc("216").setMnc("01").buildSubscriptionInfo()

    @Test
    fun eachSubscriptionIsReadWithTheSharedStateAndDefault() {
        // Id 2 is the second subscription built below, so only the second entry is expected to be
        // the default.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(2)
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        val sims = SimInfoProvider.INSTANCE.getSimInfos(context, telephony, inService, listOf(sub(1, "Carrier"), sub(2, " ")))!!

        // The second carrier name is a single space, which comes back as null.
        assertEquals(listOf("Carrier", null), sims.map { it.carrierName })
        assertEquals(listOf(false, true), sims.map { it.isDefault })
        assertEquals("01", sims[0].mnc)
        assertEquals(listOf(SimState.IN_SERVICE, SimState.IN_SERVICE), sims.map { it.simState })
    }

    @Test
    fun absentSimAndAirplaneModeComeBeforeTheServiceState() {
        // An absent SIM takes precedence over the in-service ServiceState.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        assertEquals(SimState.ABSENT, SimInfoProvider.INSTANCE.getSimInfos(context, telephony, inService, listOf(sub(1, "C")))!![0].simState)

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        // With the SIM ready again, turning airplane mode on also overrides the in-service state.
        Settings.Global.putInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        assertEquals(SimState.AIRPLANE_MODE, SimInfoProvider.INSTANCE.getSimInfos(context, telephony, inService, listOf(sub(1, "C")))!![0].simState)
        assertNull(SimInfoProvider.INSTANCE.getSimInfos(context, telephony, inService, emptyList()))
    }
}
