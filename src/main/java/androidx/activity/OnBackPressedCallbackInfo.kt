/*
 * Pairs a back-press callback with its lifecycle owner, which may be null.
 */
package androidx.activity

internal data class OnBackPressedCallbackInfo(val callback: OnBackPressedCallback, val owner: androidx.lifecycle.LifecycleOwner?)
