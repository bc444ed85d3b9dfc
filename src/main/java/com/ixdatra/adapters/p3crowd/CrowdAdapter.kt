/*
 * Connects the CrowdSDK to the consent-partner lifecycle. Initialization only records whether SDK
 * startup should run on the IO dispatcher, and start later reads that flag. Startup wraps the
 * SDK's success and failure callbacks in a cancellable coroutine and passes the boolean result to
 * test. Stop shuts the SDK down, and both start and stop do nothing below Android O.
 */
package com.ixdatra.adapters.p3crowd

import android.content.Context
import android.os.Build

import com.ixdatra.IxdatraLog
import com.ixdatra.extensions.resumeIfActive
import com.ixdatra.models.Extras
import com.ixdatra.partners.ConsentPartnerAdapter
import com.ixdatra.partners.extensions.test

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

import sdk.network.CrowdSDK

class CrowdAdapter :
    ConsentPartnerAdapter(id = "p3crowd", name = "P3Crowd", version = "1.9.0.0") {

    override val consentConfig: CrowdConsent = CrowdConsent

    private var backgroundInit = false

    override suspend fun onInitialize(context: Context, extras: Extras) {
        // A missing extra keeps startup on the caller's dispatcher.
        backgroundInit = extras.getBoolean(KEY_BACKGROUND_INIT) ?: false
    }

    override suspend fun onStart(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val succeeded = when (backgroundInit) {
            true -> withContext(Dispatchers.IO) { initializeSdk(context) }
            false -> initializeSdk(context)
        }
        test(succeeded)
    }

    override suspend fun onStop(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        CrowdSDK.stop(context)
    }

    /**
     * Suspends until one SDK callback resumes it, with true on success or false on failure;
     * cancelling the caller abandons the wait.
     */
    private suspend fun initializeSdk(context: Context) = suspendCancellableCoroutine { cont ->
        CrowdSDK.init(context.applicationContext, {
            IxdatraLog.v("P3Crowd SDK has been initialized successfully: $it")
            cont.resumeIfActive(true)
        }, {
            IxdatraLog.v("P3Crowd SDK could not be initialized", it)
            cont.resumeIfActive(false)
        })
    }

    companion object {
        //Extras
        private const val KEY_BACKGROUND_INIT = "backgroundInit"
    }

}
