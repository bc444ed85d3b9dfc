package sdk.network

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.data.enums.mobile.NetworkType
import sdk.data.model.voice.CallState
import sdk.data.model.voice.CallType
import sdk.data.model.voice.VoiceCallSnapshot

/**
 * The voice call collector: CallStateMonitorJob polls the call state into it once a second, and
 * it keeps a snapshot of the current or last call.
 */
object TestStepRunner : BaseCollector() {
    lateinit var telephonyManager: TelephonyManager
    private lateinit var audioManager: AudioManager
    var trueTimeCollector: TrueTimeCollector = TrueTimeCollector

    @Volatile var callState: CallState = CallState.CALL_STATE_IDLE
    @Volatile var networkType: NetworkType = NetworkType.UNKNOWN
    @Volatile var previousNetworkType: NetworkType = NetworkType.UNKNOWN
    /** A call is being followed. */
    @Volatile var flag = false
    /** A finished call is still reported; it is not collected again. */
    @Volatile var pendingFlag = false
    @Volatile var activeCallType: CallType = CallType.NONE
    @Volatile var voiceCallSnapshot: VoiceCallSnapshot? = null
    private var monitorJob: Job? = null

    /** An ongoing call's snapshot lags behind its length until refreshed. */
    val isSnapshotStale: Boolean
        get() = flag

    fun startStepRunner(context: Context) {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (monitorJob?.isActive != true) {
            monitorJob = scope.launch { CallStateMonitorJob().invoke(this) }
        }
    }

    /** VoIP apps put audio in communication mode; a telephony call on IWLAN is a Wi-Fi call. */
    fun currentCallType(): CallType = when {
        audioManager.mode == AudioManager.MODE_IN_COMMUNICATION -> CallType.VOIP_CALL
        callState != CallState.CALL_STATE_IDLE && networkType == NetworkType.IWLAN -> CallType.WIFI_CALL
        callState != CallState.CALL_STATE_IDLE -> CallType.REGULAR_CALL
        else -> CallType.NONE
    }

    /** The telephony call state is not idle. */
    fun isCallActive(): Boolean = callState != CallState.CALL_STATE_IDLE

    fun collectCall(type: CallType) {
        flag = true
        activeCallType = type
        previousNetworkType = networkType
        voiceCallSnapshot = VoiceCallSnapshot(type, System.currentTimeMillis(), 0L, networkType, networkType, false)
    }

    fun updateOngoingCall() {
        refreshVoiceCallSnapshot()
        previousNetworkType = networkType
    }

    fun refreshVoiceCallSnapshot() {
        voiceCallSnapshot = voiceCallSnapshot?.let {
            it.copy(duration = System.currentTimeMillis() - it.startTimestamp, networkTypeAtEnd = networkType)
        }
    }

    fun finishCall() {
        refreshVoiceCallSnapshot()
        voiceCallSnapshot = voiceCallSnapshot?.copy(isFinished = true)
    }

    /** Clears the followed call so the next one can be collected. */
    override suspend fun reset() {
        flag = false
        activeCallType = CallType.NONE
    }

    override suspend fun onStop() {
        monitorJob?.cancel()
        monitorJob = null
    }
}
