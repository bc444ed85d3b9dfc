/*
 * Builds one active SIM in Robolectric's shadow telephony services, injects those services into
 * MobileSnapshotCollector2's fields, and checks the snapshot built for the default data
 * subscription. Every field is assigned before getMobileSnapshot. The collector also gets the
 * ConnectivityCollector object, whose context is set first.
 */
package sdk.network.repository.collectors

import android.Manifest
import android.app.Application
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager
import sdk.data.enums.mobile.NetworkType
import sdk.network.MobileSnapshotCollector2
import sdk.network.repository.collectors.connectivity.ConnectivityCollector

@RunWith(RobolectricTestRunner::class)
class MobileCollectorTest {

    @Test
    fun snapshotDescribesTheDefaultDataSim() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = app.getSystemService(TelephonyManager::class.java)!!
        val subscriptions = app.getSystemService(SubscriptionManager::class.java)!!
        // Subscription id 7 in slot 0 with MCC 216 and MNC 30, and the same id is made the default
        // data subscription below.
        val sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
            .setId(7).setSimSlotIndex(0).setCarrierName("Test Mobile").setMcc("216").setMnc("30").buildSubscriptionInfo()
        shadowOf(subscriptions).setActiveSubscriptionInfos(sim)
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(7)
        // Queries for subscription 7 return the same TelephonyManager, so the LTE data network
        // type set next applies to that SIM.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(7, telephony)
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)

        ConnectivityCollector.appContext = app
        MobileSnapshotCollector2.appContext = app
        MobileSnapshotCollector2.telephonyManager = telephony
        MobileSnapshotCollector2.subscriptionManager = subscriptions
        MobileSnapshotCollector2.mainExecutor = app.mainExecutor
        MobileSnapshotCollector2.connectivityCollector = ConnectivityCollector

        val snapshot = MobileSnapshotCollector2.getMobileSnapshot()
        assertEquals(7, snapshot.telephonyDefaultDataId)
        val card = snapshot.defaultDataSim!!
        assertEquals("216", card.mcc)
        assertEquals("30", card.mnc)
        assertEquals(NetworkType.LTE, card.networkType)
        // The test expects simCards to stay empty even though one active subscription exists, and
        // only defaultDataSim is filled.
        assertTrue(snapshot.simCards.isEmpty())
    }
}
