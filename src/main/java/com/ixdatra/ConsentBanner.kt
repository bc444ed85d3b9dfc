/*
 * Builds a dialog from the consent layout with the served texts and wires its two buttons to
 * answer(true) and answer(false). answer stores the choice through ConsentManager, posts it on the
 * IO dispatcher when an asset key exists, dismisses the dialog and then reports to the callback.
 * The answered flag makes the outcome reach the callback once.
 */
package com.ixdatra

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.consent.models.ConsentSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Dialog asking for data collection consent. The answer is stored, sent to the consent service and
 * handed to the callback; dismissing without an answer hands null.
 */
class ConsentBanner(private val context: Context, settings: ConsentSettings) {
    private val binding = ConsentDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = Dialog(context)
    private var callback: ((ConsentData?) -> Unit)? = null
    private var answered = false

    init {
        binding.textMessage.text = settings.message
        binding.buttonAllow.text = settings.allowText
        binding.buttonDeny.text = settings.denyText
        binding.buttonAllow.setOnClickListener(ActionClickListener(this, 0))
        binding.buttonDeny.setOnClickListener(ActionClickListener(this, 1))
        dialog.setContentView(binding.root)
        // Fires on every dismissal, including the one answer makes, so it reports null only when
        // the dialog closed without a button press.
        dialog.setOnDismissListener { if (!answered) callback?.invoke(null) }
    }

    val isVisible: Boolean get() = dialog.isShowing

    fun setCallback(callback: ((ConsentData?) -> Unit)?) {
        this.callback = callback
    }

    fun makeDismissable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    private fun answer(granted: Boolean) {
        val consent = ConsentData(isGranted = granted, source = ConsentSource.BANNER)
        // Set before the dismiss below, because that dismiss runs the listener, which would
        // otherwise also hand null to the callback.
        answered = true
        ConsentManager.set(context, consent)
        val assetKey = Settings.getAssetKey(context)
        if (assetKey != null) {
            // A new MainScope is made for each answer and the post runs on IO; a failure is only
            // logged, so the stored choice and the callback never wait on the network.
            MainScope().launch(Dispatchers.IO) {
                runCatching {
                    ConsentApiProvider.getApi()
                        .postConsentUpdate(ConsentRequestFactory.createRequest(assetKey, consent))
                }.onFailure { IxdatraLog.w("Consent update failed", it) }
            }
        }
        dialog.dismiss()
        callback?.invoke(consent)
    }

    companion object {
        @JvmStatic
        fun onPrimaryActionClick(banner: ConsentBanner, view: View) = banner.answer(true)

        @JvmStatic
        fun onSecondaryActionClick(banner: ConsentBanner, view: View) = banner.answer(false)
    }
}
