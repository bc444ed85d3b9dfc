package sdk.data.model.voice

import sdk.data.enums.mobile.NetworkType

/**
 * One voice call as the SDK saw it: its kind, start, length so far and the voice network at its
 * start and latest.
 */
data class VoiceCallSnapshot(
    val callType: CallType,
    val startTimestamp: Long,
    val duration: Long,
    val networkTypeAtStart: NetworkType,
    val networkTypeAtEnd: NetworkType,
    val isFinished: Boolean,
)
