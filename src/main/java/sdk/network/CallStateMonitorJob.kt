/*
 * Polls the telephony service once a second, forever, and writes the call state and voice network
 * type into shared fields of TestStepRunner. It uses those fields to drive each call through its
 * life. The loop first syncs remote time. On each tick it then decides whether a call has started
 * (collectCall), is still going (updateOngoingCall) or has ended (finishCall, then reset). The
 * flag field marks a call that is being tracked. After a call ends while the line still looks
 * busy, pendingFlag blocks new tracking until the line goes idle or isCallActive reports true.
 */
package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sdk.data.enums.mobile.NetworkType
import sdk.data.model.voice.CallState
import sdk.data.model.voice.CallType

class CallStateMonitorJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TestStepRunner.trueTimeCollector.fetchRemoteTime()

        while (true) {
            // Without phone-state permission this read throws SecurityException, so the call is
            // treated as idle and the loop keeps running.
            TestStepRunner.callState = try {
                CallState.fromInt(TestStepRunner.telephonyManager.callState)
            } catch (e: SecurityException) {
                CallState.CALL_STATE_IDLE
            }

            TestStepRunner.networkType = try {
                NetworkType.fromInt(TestStepRunner.telephonyManager.voiceNetworkType)
            } catch (e: SecurityException) {
                NetworkType.UNKNOWN
            }

            val currentType = TestStepRunner.currentCallType()

            val active = TestStepRunner.isCallActive()

            // The line counts as busy unless the telephony state is idle and no call type is
            // detected. For example, IDLE together with VOIP_CALL still counts as busy.
            val isActive = !(TestStepRunner.callState == CallState.CALL_STATE_IDLE && currentType == CallType.NONE)

            // While a finished call is on hold, the loop waits here each second. It stops waiting
            // when the line goes idle or isCallActive turns true; either case clears the hold and
            // resets, and normal handling then runs in the same tick.
            if (TestStepRunner.pendingFlag) {
                if (!isActive) {
                    TestStepRunner.pendingFlag = false
                    TestStepRunner.reset()
                } else if (active) {
                    TestStepRunner.pendingFlag = false
                    TestStepRunner.reset()
                } else {
                    delay(1000L)
                    continue
                }
            }

            if (isActive && !TestStepRunner.flag) {
                TestStepRunner.collectCall(currentType)
            }

            if (TestStepRunner.flag) {
                // A VoIP call is still ongoing while any call type is reported.
                val callOngoing = when (TestStepRunner.activeCallType) {
                    CallType.WIFI_CALL, CallType.REGULAR_CALL -> active
                    CallType.VOIP_CALL -> active || currentType != CallType.NONE
                    CallType.NONE -> false
                }

                if (callOngoing) {
                    TestStepRunner.updateOngoingCall()
                } else {
                    TestStepRunner.finishCall()
                    TestStepRunner.flag = false
                    // Stores the network type at the end of the call. pendingFlag is set when the
                    // line still looks busy, so the next tick waits instead of starting a new
                    // call.
                    TestStepRunner.previousNetworkType = TestStepRunner.networkType
                    TestStepRunner.pendingFlag = isActive
                    if (!isActive) {
                        TestStepRunner.reset()
                    }
                }
                TestStepRunner.voiceCallSnapshot?.duration
            }

            delay(1000L)
        }
    }
}
