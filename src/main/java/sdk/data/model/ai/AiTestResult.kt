package sdk.data.model.ai

/**
 * AI 测试结果。
 *
 * 以 Ms 结尾的字段为毫秒耗时，默认值 -1。
 */
data class AiTestResult(
    val provider: String = "",
    val success: Boolean = false,
    val stage: String = "",
    val prompt: String = "",
    val responseText: String = "",
    val loadMs: Long = -1,
    val preRequestMs: Long = -1,
    val clickToFirstByteMs: Long = -1,  // 点击 → 首字节
    val clickToResponseMs: Long = -1,   // 点击 → 响应
    val ttftMs: Long = -1,
    val networkTtfbMs: Long = -1,
    val networkTotalMs: Long = -1,
    val model: String = "",
    val title: String = "",
    val streamFrames: Int = 0,
    val responseBytes: Long = 0,
    val protocol: String = "",
    val extra: Map<String, String> = emptyMap(),
    val error: String? = null,
)
