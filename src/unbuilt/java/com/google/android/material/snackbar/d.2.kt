// Piece of com.google.android.material.snackbar.d (d.kt): the whole R8-merged class as it stood - firebase-iid storage, the
// ipinfo SDK holder, kotlin-reflect header visitors, firebase json encoder / analytics / crashlytics, tink provider lookup and
// material's insets listener under R8 names no file holds. d.kt keeps the app's roles (holder of one value, the stored
// locations, camera detail and cognition writes, the settings logout click, a view binding); the rest stays here unchanged.
package com.google.android.material.snackbar

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.gestures.f1
import androidx.core.view.d2
import androidx.core.view.u
import androidx.preference.Preference
import androidx.preference.m
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtil
import androidx.viewbinding.ViewBinding
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.n
import com.google.crypto.tink.subtle.l
import com.google.firebase.crashlytics.internal.common.o
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl
import hu.gallaren.idokep.data.local.database.cognition.dao.DaoSuspendLambda
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.repository.advertising.AdvertisingSource
import hu.gallaren.idokepv3.activity.UserHandlerActivity
import hu.gallaren.idokepv3.settings.SettingsPreferenceHandler
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.jvm.internal.impl.builtins.jvm.t
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b0
import kotlin.reflect.jvm.internal.impl.load.kotlin.w
import kotlin.reflect.jvm.internal.impl.load.kotlin.x
import kotlin.reflect.jvm.internal.impl.name.k
import kotlinx.coroutines.a0

/**
 * Each constructor stores a single value in a_2, and each method casts a_2 to the type that method
 * needs, so an instance only supports the methods matching the value it was built with; any other
 * method throws ClassCastException.
 */
class d : u, l, com.google.firebase.crashlytics.internal.analytics.a, SuccessContinuation<Any?, Void?>,
    AdvertisingSource, n, ViewBinding, m, kotlin.reflect.jvm.internal.impl.utils.a, w {

    @JvmField
    val a_2: Any?

    constructor(context: Context) {
        a_2 = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // The stored app id data is cleared the first time the no-backup marker file gets created.
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file already exists, so only the call that
                // actually creates the marker can clear the preferences; an IOException leaves the
                // stored data untouched.
                if (file.createNewFile()) {
                    val empty: Boolean
                    synchronized(this) {
                        empty = (a_2 as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        synchronized(this) {
                            (a_2 as SharedPreferences).edit().clear().commit()
                        }
                        return
                    }
                }
            } catch (e: IOException) {
            }
        }
    }

    constructor(source: io.ipinfo.device.data.c, dispatcher: a0) {
        this.a_2 = source
    }

    constructor(root: LinearLayout, layout: FrameLayout, view: RecyclerView) {
        this.a_2 = root
    }

    constructor() {
        a_2 = AtomicBoolean(false)
    }

    constructor(value: Any?) {
        a_2 = value
    }

    override fun a(current: Any?): Iterable<*> {
        val customizer = this.a_2 as t
        val supertypes = (current as b0).e().g()
        val list = ArrayList<b0>()
        for (supertype in supertypes as Iterable<kotlin.reflect.jvm.internal.impl.types.b0>) {
            val classifier = supertype.A().u()
            var mapped: b0? = null
            val original = classifier?.b()
            val descriptor = if (original is b0) original else null
            if (descriptor != null) {
                mapped = customizer.f(descriptor)
                // A null from the customizer keeps the original descriptor, while supertypes whose
                // classifier is not a b0 are dropped; order of supertypes is preserved.
                if (mapped == null) {
                    mapped = descriptor
                }
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    fun b(value: Any?): String {
        val writer = StringWriter()
        try {
            val encoder = this.a_2 as com.google.firebase.encoders.json.d
            val context = com.google.firebase.encoders.json.e(writer, encoder.a, encoder.b, encoder.c, encoder.d)
            context.g(value)
            context.i()
            context.b.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    suspend fun c(): Any? {
        val dao = this.a_2 as StoredLocationDaoImpl
        // Room call flags: read-only, not wrapped in a transaction.
        val locations = DBUtil.performSuspending(dao.db, true, false, StoredLocationDaoLambda(dao, 1.toByte()))
        return kotlin.collections.t.J0(locations as Iterable<*>, androidx.constraintlayout.core.e(7.toByte()))
    }

    override fun d() {}

    suspend fun e(entity: CameraDetailEntity) {
        val dao = this.a_2 as CameraDaoImpl
        // Write access inside a transaction, unlike the read in c().
        DBUtil.performSuspending(dao.db, false, true, androidx.work.impl.model.j(dao, entity, 6.toByte()))
    }

    override fun f(bundle: Bundle) {
        (a_2 as com.google.firebase.analytics.connector.b).a("clx", "_ae", bundle)
    }

    override fun g(id: kotlin.reflect.jvm.internal.impl.name.d?, name: k?): w? {
        return null
    }

    override fun getRoot(): View {
        return a_2 as LinearLayout
    }

    override fun h(name: k?, id: kotlin.reflect.jvm.internal.impl.name.d?, entryName: k?) {}

    override fun i(view: View, insets: d2): d2 {
        val bar = this.a_2 as h
        bar.k = insets.a()
        bar.l = insets.b()
        bar.m = insets.c()
        bar.e()
        // Insets are returned unchanged, so they are not consumed here.
        return insets
    }

    override fun j(preference: Preference): Boolean {
        val handler = this.a_2 as SettingsPreferenceHandler
        val userRepository = handler.userRepository
        if (userRepository.isLoggedIn()) {
            val callback = androidx.room.c(this, 18.toByte())
            val block = f1(userRepository, callback, null, 14.toByte())
            kotlinx.coroutines.i.c(kotlinx.coroutines.f1.a, null, null, block, 3)
        } else {
            val context = handler.context
            context.startActivity(Intent(context, UserHandlerActivity::class.java))
        }
        // True in both branches, so the click is always reported as handled; the logged-in branch
        // launches the block without waiting for it.
        return true
    }

    suspend fun k(list: List<*>, value: String) {
        val dao = this.a_2 as CognitionDaoImpl
        DBUtil.performInTransactionSuspending(dao.db, DaoSuspendLambda(dao, list, value, null, 0.toByte()))
    }

    // Tries the preferred security providers in order and returns the first instance that can be created.
    @Throws(GeneralSecurityException::class)
    override fun m(algorithm: String): Any? {
        // Order sets preference: the first provider that can create the instance wins, and names
        // not installed are skipped.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val list = ArrayList<Provider>()
        for (index in 0 until 3) {
            val provider = Security.getProvider(providerNames[index])
            if (provider != null) {
                list.add(provider)
            }
        }
        var cause: Exception? = null
        for (provider in list) {
            try {
                return (a_2 as com.google.crypto.tink.subtle.n).a(algorithm, provider)
            } catch (e: Exception) {
                if (cause == null) {
                    cause = e
                }
            }
        }
        // Only the first failure is kept as the cause; if none of the providers is installed the
        // list is empty and the cause is null.
        throw GeneralSecurityException("No good Provider found.", cause)
    }

    override fun n(name: k?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f?) {}

    override fun o(name: k, value: Any?) {
        val header = this.a_2 as kotlin.reflect.jvm.internal.impl.load.kotlin.header.f
        val identifier = name.b()
        if ("version" == identifier) {
            if (value is IntArray) {
                // Only an IntArray is accepted for "version"; any other type leaves header.a as it
                // was.
                header.a = value
                return
            }
        } else if ("multifileClassName" == identifier) {
            // A non-String value overwrites any earlier name with null.
            header.b_3 = if (value is String) value else null
        }
    }

    override fun r(name: k): x? {
        val identifier = name.b()
        // "data" and "filePartClassNames" share variant 0, "strings" uses variant 1, and every
        // other name gets null.
        if ("data" != identifier && "filePartClassNames" != identifier) {
            if ("strings" == identifier) {
                return kotlin.reflect.jvm.internal.impl.load.kotlin.header.e(this, 1.toByte())
            }
            return null
        }
        return kotlin.reflect.jvm.internal.impl.load.kotlin.header.e(this, 0.toByte())
    }

    override fun then(result: Any?): Task<Void?> {
        val settings = result as com.google.firebase.crashlytics.internal.settings.b?
        val holder = this.a_2 as com.google.android.exoplayer2.h
        if (settings == null) {
            return Tasks.forResult(null)
        }
        // Settings that are null skip the controller entirely; otherwise g() and h() run before
        // the result is set, so anything waiting on r sees their effects, and trySetResult does
        // not throw if r was already completed.
        val controller = holder.c_2 as o
        controller.g()
        controller.m.h(null, controller.e.a)
        controller.r.trySetResult(null)
        return Tasks.forResult(null)
    }
}
