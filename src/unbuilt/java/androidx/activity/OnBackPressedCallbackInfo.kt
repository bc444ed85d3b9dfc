package androidx.activity

/**
 * Pairs a callback with its lifecycle owner, which may be null.
 */
internal data class OnBackPressedCallbackInfo(val callback: f0, val owner: androidx.lifecycle.v?)
