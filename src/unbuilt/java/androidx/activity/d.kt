/*
 * Builds one activity-bound value on each call, choosing the branch by the kind byte fixed at
 * construction; kind 0 only reports full drawing and returns Unit.
 */
package androidx.activity

import dramerex.PostAction

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.a1

/**
 * Lazily evaluated value for a [ComponentActivity], selected by [kind].
 */
class d(
  private val activity: ComponentActivity,
  private val kind: Byte,
) : () -> Any {
  override fun invoke(): Any =
    when (kind.toInt()) {
      0 -> {
        activity.reportFullyDrawn()
        Unit
      }
      1 -> ComponentActivity.l(activity)
      // Kind 2 hands the new dispatcher to the activity's navigation event dispatcher before
      // returning it.
      2 -> {
        val dispatcher = androidx.navigationevent.a()
        activity.navigationEventDispatcher.b(dispatcher)
        dispatcher
      }
      3 -> a1(activity.application, activity, activity.intent?.getExtras())
      else -> {
        val reporter = n0(c(activity, 1.toByte()))
        // Below API 33 the reporter is returned with no lifecycle hookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // Off the main thread, this work is posted to the main looper.
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(PostAction(activity, reporter, 5.toByte()))
          } else {
            activity.lifecycle.a(e(reporter, activity, 0.toByte()))
          }
        }
        reporter
      }
    }
}
