package com.ixdatra

import android.content.Context
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.extensions.requireNoneEmpty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentController(private val context: Context) {
    private var banner: ConsentBanner? = null
    private var job: Job? = null
    private var onDismiss: ((ConsentData?) -> Unit)? = null
    private val scope by lazy { newScope() }

    /**
     * Whether or not the banner is dismissable.
     */
    var cancelable = true

    /**
     * Set the callback to be executed with the result of the user's action.
     */
    fun setCallback(onDismiss: ((ConsentData?) -> Unit)?) {
        this.onDismiss = onDismiss
    }

    /**
     * Fetch the consent settings and show the consent banner.
     */
    fun requestConsent() {

        // Repeated calls are ignored while a fetch is running or a banner is still visible, so
        // only one banner exists at a time.
        if (isBusy) return

        // Registered under the CoroutineExceptionHandler key, so any failure in this coroutine
        // gives the callback null instead of a banner.
        val exceptionHandler = ConsentExceptionHandler(CoroutineExceptionHandler, this)

        this.job = scope.launch(exceptionHandler) {

            // The fetch runs on IO. The rest resumes on the main dispatcher of MainScope, where
            // the banner is built.
            val settings = withContext(Dispatchers.IO) {
                ConsentSettingsRepository.fetchSettings(context)
            }

            // This runs before showBanner, so a failure here means no banner is shown.
            requireNoneEmpty(settings.allowText, settings.denyText, settings.message)

            showBanner(settings)
        }
    }

    /**
     * Determine if the controller is currently busy.
     */
    private val isBusy get() = job?.isActive == true || hasActiveBanner

    /**
     * Does the banner currently exist and is visible.
     */
    private val hasActiveBanner get() = banner?.isVisible == true

    /**
     * Show the consent banner with settings provided by the server.
     */
    private fun showBanner(settings: ConsentSettings) {

        // Ensure that we don't show multiple banners.
        banner?.dismiss()

        banner = ConsentBanner(context, settings).also {
            // This passes the callback as set now. A later setCallback does not reach a banner
            // already shown.
            it.setCallback(onDismiss)
            it.makeDismissable(cancelable)
            it.show()
        }
    }

    /**
     * Invoke the dismiss callback provided by the user.
     */
    internal fun invokeCallback() {
        // A null result means no consent data came from this request.
        onDismiss?.invoke(null)
    }

    private companion object {
        /**
         * Create a new scope for running coroutines.
         */
        fun newScope(): CoroutineScope = MainScope()
    }
}
