package hu.gallaren.idokep.data.repository.location

/**
 * Each invoke calls the callback exactly once, with a result decided only by mode.
 */
internal class BooleanResultLambda(
    private val mode: Byte,
    private val callback: (Boolean) -> Unit
) {
    fun invoke() {
        // Modes 0 and 2 report success, every other mode reports failure.
        callback(mode == 0.toByte() || mode == 2.toByte())
    }
}
