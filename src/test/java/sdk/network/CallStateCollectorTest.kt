/*
 * Starts the SDK's test step runner and drives Robolectric's telephony call state from off-hook to
 * idle. It checks that a voice call snapshot opens as a regular call and is then finished. The
 * checks poll the runner's shared state, because it changes after the call state is set rather
 * than during that call.
 */
package sdk.network

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.data.model.voice.CallType

@RunWith(RobolectricTestRunner::class)
class CallStateCollectorTest {

    /**
     * Polls every 100 ms for up to 30 s and then asserts the condition, so a timeout fails the
     * test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue(condition())
    }

    @Test
    fun aPhoneCallIsFollowedFromPickUpToHangUp() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before the runner starts, so the collector is allowed to read the phone state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Set before startStepRunner so the runner uses this time server address; it is cleared at
        // the end.
        System.setProperty("sdk.time.server", "localhost:9")
        TestStepRunner.startStepRunner(app)

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        waitFor { TestStepRunner.voiceCallSnapshot != null }
        assertEquals(CallType.REGULAR_CALL, TestStepRunner.voiceCallSnapshot!!.callType)

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE)
        waitFor { TestStepRunner.voiceCallSnapshot!!.isFinished }
        // After hang-up, no call type remains active.
        assertEquals(CallType.NONE, TestStepRunner.activeCallType)
        TestStepRunner.stop()
        System.clearProperty("sdk.time.server")
    }
}
