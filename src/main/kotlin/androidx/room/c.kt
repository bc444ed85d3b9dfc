/*
 * Wraps one receiver and a numeric selector in a no-argument function, and invoking it runs the UI
 * or event-bus action that matches the selector on that receiver. Each branch casts the receiver
 * unchecked, so the selector must match the receiver's real type or the cast throws. The handled
 * branches return Unit, and any other selector returns null without touching the receiver.
 */
package androidx.room

import androidx.navigation.fragment.NavHostFragment

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import com.google.android.material.snackbar.d

import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.R
import hu.gallaren.idokepv3.dialog.ForgotPasswordDialog
import hu.gallaren.idokepv3.event.ChangeMapUiStateEvent
import hu.gallaren.idokepv3.event.HideExtraMapDialogEvent
import hu.gallaren.idokepv3.event.UserStatusChangedEvent
import hu.gallaren.idokepv3.fragment.LoginFragment
import hu.gallaren.idokepv3.fragment.MapUiState
import hu.gallaren.idokepv3.fragment.StoryFragment
import hu.gallaren.idokepv3.maps.strategy.WaterTemperatureStrategy
import hu.gallaren.idokepv3.settings.SettingsCallback
import hu.gallaren.idokepv3.utils.TimeMapDialog

class c(@JvmField val target: Any?, @JvmField val kind: Byte) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Selectors 14 through 19 are handled. For example, kind 15 finishes the login screen
            // with a true result.
            14.toByte() -> {
                target as ForgotPasswordDialog
                // Shows the confirmation through the dialog's fragment host, then clears loading
                // before the dialog is dismissed.
                target.fragmentHost.showSnackbar(target.hostContext.getString(R.string.password_reminder_sent))
                target.setLoading(false)
                target.dismiss()
                Unit
            }
            15.toByte() -> {
                (target as LoginFragment).finishWithResult(true)
                Unit
            }
            16.toByte() -> {
                // Navigates up from the story screen, as NavController.navigateUp does (also from a deep link).
                NavHostFragment.findNavController(target as StoryFragment).navigateUp()
                Unit
            }
            17.toByte() -> {
                target as WaterTemperatureStrategy
                // The error UI state is posted only when the strategy holds an error, and
                // otherwise this branch does nothing.
                if (target.error != null) {
                    IdokepApplication.getEventBus().post(ChangeMapUiStateEvent(MapUiState.ERROR))
                }
                Unit
            }
            18.toByte() -> {
                target as d
                // The logged-out status goes to the bus before the callback held in a_2 is told,
                // so bus listeners hear it first.
                IdokepApplication.getEventBus().post(UserStatusChangedEvent(false))
                (target.a_2 as SettingsCallback).onLoggedOut()
                Unit
            }
            19.toByte() -> {
                target as TimeMapDialog
                val binding = target.binding
                (binding.h as Button).setVisibility(View.VISIBLE)
                (binding.g as ProgressBar).setVisibility(View.GONE)
                Toast.makeText(target.context, R.string.sight_report_success, Toast.LENGTH_LONG).show()
                IdokepApplication
                    .getEventBus()
                    .post(HideExtraMapDialogEvent())
                Unit
            }
            else -> null
        }
    }
}
