/*
 * Holds the fields of one load result as read-only properties: provider, success and stage,
 * several millisecond timings, identifiers, the stream frame count and byte count, protocol and
 * build label, a free-form extra map, the response text, the final URL and an optional error
 * message.
 */
package sdk.network

internal data class LoadResult2(
    val provider: String,
    val success: Boolean,
    val stage: PageState,
    val loadMs: Long,
    val preRequestMs: Long,
    val clickToFirstByteMs: Long,
    val clickToResponseMs: Long,
    val ttftMs: Long,
    val networkTtfbMs: Long,
    val networkTotalMs: Long,
    val model: String,
    val conversationId: String,
    val responseId: String,
    val title: String,
    val location: String,
    val streamFrames: Int,
    val responseBytes: Long,
    val protocol: String,
    val buildLabel: String,
    val extra: Map<*, *>,
    val responseText: String,
    val finalUrl: String,
    val error: String?,
) {
    /**
     * Overridden so the printed label is Result rather than the class name. Every field is printed
     * in full, including responseText and extra, so the output grows with the response.
     */
    override fun toString(): String =
        "Result(provider=$provider, success=$success, stage=$stage, loadMs=$loadMs, preRequestMs=$preRequestMs" +
            ", clickToFirstByteMs=$clickToFirstByteMs, clickToResponseMs=$clickToResponseMs, ttftMs=$ttftMs" +
            ", networkTtfbMs=$networkTtfbMs, networkTotalMs=$networkTotalMs, model=$model" +
            ", conversationId=$conversationId, responseId=$responseId, title=$title, location=$location" +
            ", streamFrames=$streamFrames, responseBytes=$responseBytes, protocol=$protocol" +
            ", buildLabel=$buildLabel, extra=$extra, responseText=$responseText, finalUrl=$finalUrl" +
            ", error=$error)"
}
