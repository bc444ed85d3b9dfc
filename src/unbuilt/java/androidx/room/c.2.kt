// Piece of androidx.room.c (c.kt): the kinds of the R8-merged class that nothing in this program builds (0-13, 20-28 and the
// WebSocket else branch: Room's, WorkManager's, SavedState's, Firebase's, OkHttp's, serialization's and the SDKs' internals,
// the clothes and story screens' handlers under names no file holds, io.ipinfo's kind-20 constructor), and kind 16's body, which
// is NavController.navigateUp inlined by R8: c.kt calls navigateUp itself. Moved here unchanged.
package androidx.room
import org.osmdroid.tileprovider.modules.g
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.s0
import androidx.appcompat.app.x
import androidx.navigation.z
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.i
import androidx.sqlite.db.framework.j
import androidx.sqlite.db.framework.k
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.PruneWorkRunnableKt
import com.google.firebase.sessions.v1
import com.ixdatra.consent.iab.models.TcfString
import com.ixdatra.diagnostics.DiagnosticsActivity
import hu.gallaren.idokep.feature.clothes.ClothesViewModel
import hu.gallaren.idokep.feature.story.ui.StoryController
import io.ipinfo.device.a0
import io.ipinfo.device.e
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import kotlin.jvm.internal.t
import kotlin.sequences.l
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

    constructor(device: a0, ignored: e) : this(device, 20.toByte())

            0.toByte() -> SharedSQLiteStatement.a(target as SharedSQLiteStatement)
            1.toByte() -> PassthroughConnectionPool.a(target as PassthroughConnectionPool)
            2.toByte() -> {
                target as i
                target.lifecycle.a(androidx.savedstate.c(target))
                Unit
            }
            3.toByte() -> {
                target as k
                val name = target.b
                // The file goes under noBackupFilesDir only when a name is present and d is set.
                // Otherwise target.b is passed through unchanged, including null.
                val helper: SQLiteOpenHelper = if (name != null && target.d) {
                    // requireNonNull fails fast here, before a path can be built on a null
                    // directory.
                    val file = File(Objects.requireNonNull(target.a.noBackupFilesDir), name)
                    j(target.a, file.absolutePath, x(24.toByte()), target.c, target.e)
                } else {
                    j(target.a, target.b, x(24.toByte()), target.c, target.e)
                }
                // Applied after either constructor call, so both branches get the same write-ahead
                // logging setting.
                helper.setWriteAheadLoggingEnabled(target.g)
                helper
            }
            4.toByte() -> WorkContinuationImpl.a(target as WorkContinuationImpl)
            5.toByte() -> (target as PreferenceUtils).lastCancelAllTimeMillis
            6.toByte() -> PruneWorkRunnableKt.a(target as WorkDatabase)
            7.toByte() -> {
                target as v1
                // The cast is the only use of target. The result is a new random UUID string on
                // every call.
                UUID.randomUUID().toString()
            }
            8.toByte() -> {
                (target as com.google.firebase.sessions.api.a).a.await()
                Unit
            }
            9.toByte() -> TcfString.a(target as TcfString)
            10.toByte() -> DiagnosticsActivity.p(target as DiagnosticsActivity)
            11.toByte() -> {
                (target as (Any?) -> Any?).invoke(null)
                Unit
            }
            12.toByte() -> {
                (target as StoryController).skipToNextStory()
                Unit
            }
            13.toByte() -> {
                target as ClothesViewModel
                target.isBusy.k(null, false)
                target.isRefreshing.k(null, false)
                target.events.a(Unit)
                Unit
            }
            16.toByte() -> {
                // Navigates up, relaunching the parent stack when the screen was opened from a deep link
                val navController = com.bumptech.glide.k.s(target as StoryFragment)
                val impl = navController.b
                val activity = navController.d
                // A result of 1 takes the relaunch path. Any other value pops the current
                // destination in the else branch.
                if (navController.a() == 1) {
                    val intent = activity?.intent
                    val extras = intent?.extras
                    // With no deep-link id array in the launch extras, or when c(intent) is false,
                    // the graph's parents are walked instead of the deep-link stack.
                    if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null ||
                        !navController.c(intent)
                    ) {
                        val current = impl.f()!!
                        var destinationId = current.b_3.a_2
                        var parent = current.c
                        // The walk climbs parents until one whose f.a differs from the id just
                        // left. If none qualifies, nothing is launched and the activity stays
                        // open.
                        while (parent != null) {
                            val startDestination = parent.b_3
                            if (parent.f.a != destinationId) {
                                val args = g.b()
                                // The launching intent's data is matched against the graph so that
                                // its arguments carry over to the relaunched start destination.
                                if (activity != null && activity.intent != null && activity.intent.data != null) {
                                    val deepLinkIntent = activity.intent
                                    args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
                                    val graph = impl.i()
                                    val launchIntent = activity.intent
                                    val match = graph.s(
                                        s0(launchIntent.data, launchIntent.action, launchIntent.type, 28.toByte()),
                                        graph
                                    )
                                    if (match?.b != null) {
                                        val matchArgs = match.a.a(match.b)
                                        if (matchArgs != null) {
                                            args.putAll(matchArgs)
                                        }
                                    }
                                }
                                val builder = androidx.compose.runtime.internal.c(navController)
                                val parentId = startDestination.a_2
                                val destinations = builder.f_2 as ArrayList<Any?>
                                // The list is cleared so the new task holds only that parent's
                                // start destination.
                                destinations.clear()
                                destinations.add(androidx.navigation.w(parentId, null))
                                builder.K()
                                (builder.d_2 as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                                builder.t().c()
                                activity?.finish()
                                // The walk stops at the first qualifying parent. The activity is
                                // finished so the launched stack replaces it.
                                return Unit
                            }
                            destinationId = startDestination.a_2
                            parent = parent.c
                        }
                        return Unit
                    }
                    if (navController.e) {
                        val launchIntent = activity!!.intent
                        val launchExtras = launchIntent.extras!!
                        // Reaching this branch means the id array was present and c(intent)
                        // returned true, so these !! checks hold as long as the intent is
                        // unchanged.
                        val deepLinkIds = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                        val ids = ArrayList<Int>(deepLinkIds.size)
                        for (id in deepLinkIds) {
                            ids.add(id)
                        }
                        val deepLinkArgs =
                            launchExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                        // A single id has nothing above it to go up to, so nothing happens.
                        if (ids.size >= 2) {
                            var leafId = (kotlin.collections.y.U(ids) as Number).toInt()
                            if (deepLinkArgs != null) {
                                kotlin.collections.y.U(deepLinkArgs)
                            }
                            val leaf = androidx.navigation.internal.j.d(leafId, impl.g(), null, false)
                            if (leaf is androidx.navigation.b0) {
                                leafId = (l.z(l.x(androidx.navigation.b(6.toByte()), leaf)) as z).b_3.a_2
                            }
                            val current = impl.f()
                            // A relaunch happens only when the current destination is leafId.
                            // Otherwise the call does nothing.
                            if (current != null && leafId == current.b_3.a_2) {
                                val builder = androidx.compose.runtime.internal.c(navController)
                                val args = g.b()
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", launchIntent)
                                val extraArgs = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                if (extraArgs != null) {
                                    args.putAll(extraArgs)
                                }
                                (builder.d_2 as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                                // deepLinkArgs is read by the same index as ids. A null list gives
                                // null arguments for every entry, and a shorter list throws
                                // IndexOutOfBoundsException.
                                for ((index, id) in ids.withIndex()) {
                                    val destinationArgs = deepLinkArgs?.get(index)
                                    (builder.f_2 as ArrayList<Any?>).add(androidx.navigation.w(id, destinationArgs))
                                    builder.K()
                                }
                                builder.t().c()
                                activity.finish()
                            }
                        }
                    }
                } else {
                    val controllerImpl = navController.b
                    // This guard is what lets the f()!! below hold. On an empty stack nothing is
                    // popped.
                    if (!controllerImpl.f.isEmpty()) {
                        val current = controllerImpl.f()!!
                        if (controllerImpl.l(current.b_3.a_2, true, false)) {
                            controllerImpl.b()
                        }
                    }
                }
                Unit
            }
            20.toByte() -> {
                target as a0
                // Each held reference is given a(null) and then dropped, so the object keeps no
                // callbacks after this runs.
                target.C?.a(null)
                val networkCallback = target.B

                if (networkCallback != null) {
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    val systemService = target.a_2.getSystemService("connectivity")
                    val connectivityManager = systemService as ConnectivityManager
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }

                // B is cleared after unregistering, so a second run skips
                // unregisterNetworkCallback, which throws IllegalArgumentException for a callback
                // that is not registered.
                target.B = null
                target.o_2?.a(null)
                target.o_2 = null
                target.p = null
                target.s_2?.a(null)
                target.s_2 = null
                target.t_2 = null
                target.w?.a(null)
                target.w = null
                target.x = null
                Unit
            }
            21.toByte() -> kotlin.jvm.internal.s.d(target as Array<Any?>)
            22.toByte() -> (target as Iterable<*>).iterator()
            23.toByte() -> {
                val owner = (target as t).a
                (owner as? kotlin.jvm.internal.u)?.findJavaDeclaration()
            }
            // The target itself is returned, with no cast.
            24.toByte() -> target
            25.toByte() -> SerialDescriptorImpl.a(target as SerialDescriptorImpl)
            26.toByte() -> ConnectPlan.b(target as Handshake)
            27.toByte() -> Http2Connection.j(target as Http2Connection)
            28.toByte() -> RealWebSocket.b(target as RealWebSocket)
            else -> RealWebSocket.a(target as WebSocketWriter)
