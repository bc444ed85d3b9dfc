// Piece of androidx.datastore.core.q (q.kt): the when-branches (kinds 0, 1, 3 and 4) of the R8-merged class that hold
// DataStore's and the ads SDK's internals under R8 names that no file holds; nothing in the app builds these kinds.
// Moved here, unchanged, so that q builds with the kinds the app uses.
package androidx.datastore.core
import androidx.compose.runtime.v2
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import dramerex.zz0
import dramerex.vf0
import dramerex.k33
import dramerex.ck1

            0 -> {
                val state = u_2 as o1
                // False when the state is anything other than d, even if its a is smaller.
                return state is d && state.a <= (v as o1).a
            }
            1 -> {
                val storedNames = (u_2 as androidx.datastore.preferences.core.b).a().keys.map { it.a }
                val keys = v as Set<*>
                // The n.a set is matched by identity, not by content; passing it always yields
                // true.
                if (keys !== androidx.datastore.preferences.n.a) {
                    // True when at least one requested key is not stored yet
                    return keys.any { !storedNames.contains(it as String) }
                }
                // An empty key set gives false above, since any() finds no missing key.
                return true
            }
            3 -> {
                val adView = u_2 as AdView
                val banner = v as com.google.android.libraries.ads.mobile.sdk.banner.d
                val context = adView.context
                // With a non-Activity context, such as the application context, the lifecycle
                // notification below is skipped.
                val activity: Activity? = if (context is Activity) context else null
                // Old children are removed before the new banner is attached, so the AdView never
                // holds two banner views.
                adView.removeAllViews()
                adView.a = banner
                val bannerImpl = banner as k33
                val bannerView: View = bannerImpl.c
                adView.b = (bannerImpl.e.u.a("The backing field has not yet been initialized.") as ck1).m()
                adView.b()
                if (activity != null) {
                    ((zz0.a() as vf0).E.get() as dramerex.f0).a(activity, dramerex.r.CREATED)
                }
                // A view that already has a parent makes ViewGroup.addView throw
                // IllegalStateException, so it is detached from its old parent first.
                val parent = bannerView.parent
                if (parent is ViewGroup) {
                    val source = (banner as v2).a().responseInfo.b()
                    f01.c(
                        "Banner view provided from " + source
                                + " already has a parent view. Removing its old parent.", null
                    )
                    parent.removeView(bannerView)
                }
                adView.addView(bannerView)
                return Unit
            }
            4 -> {
                val mutablePreferences = u_2 as androidx.datastore.preferences.core.b
                (v as Function1<Any?, Any?>).invoke(mutablePreferences)
                return Unit
            }
