package com.google.android.material.snackbar

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.viewbinding.ViewBinding
import androidx.compose.foundation.gestures.f1
import com.google.android.material.navigation.NavigationBarView
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl
import hu.gallaren.idokep.data.local.database.camera.model.CameraDetailEntity
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl
import hu.gallaren.idokep.data.local.database.cognition.dao.DaoSuspendLambda
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoImpl
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda
import hu.gallaren.idokep.data.repository.advertising.AdvertisingSource
import hu.gallaren.idokepv3.activity.UserHandlerActivity
import hu.gallaren.idokepv3.settings.SettingsPreferenceHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's class that R8 filed here (the library halves merged into it are in d.2.kt). Each
 * constructor stores a single value in a_2, and each method casts a_2 to the type it needs: a holder
 * of a data source, the stored locations / camera detail / cognition stores, the settings' logout
 * click (SettingsPreferenceHandler), a view binding (LinearLayout root) and the dashboard bottom
 * navigation's reselect listener, which does nothing.
 */
class d : AdvertisingSource, ViewBinding, Preference.OnPreferenceClickListener, NavigationBarView.OnItemReselectedListener {

    @JvmField
    val a_2: Any?

    constructor(root: LinearLayout, layout: FrameLayout, view: RecyclerView) {
        this.a_2 = root
    }

    constructor(value: Any?) {
        a_2 = value
    }

    suspend fun c(): Any? {
        val dao = this.a_2 as StoredLocationDaoImpl
        // Room call flags: read-only, not wrapped in a transaction.
        val locations = performSuspending(dao.__db, true, false, StoredLocationDaoLambda(dao, 1.toByte()) as (androidx.sqlite.SQLiteConnection) -> Any?)
        return (locations as Iterable<Any?>).sortedWith(androidx.constraintlayout.core.e(7.toByte()) as Comparator<Any?>)
    }

    suspend fun e(entity: CameraDetailEntity) {
        val dao = this.a_2 as CameraDaoImpl
        // Write access inside a transaction, unlike the read in c().
        performSuspending(dao.database, false, true, androidx.work.impl.model.j(dao, entity, 6.toByte()) as (androidx.sqlite.SQLiteConnection) -> Any?)
    }

    override fun getRoot(): View {
        return a_2 as LinearLayout
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val handler = this.a_2 as SettingsPreferenceHandler
        val userRepository = handler.userRepository
        if (userRepository.isLoggedIn()) {
            val callback = androidx.room.c(this, 18.toByte())
            GlobalScope.launch(block = f1(userRepository, callback, null, 14.toByte()) as suspend CoroutineScope.() -> Unit)
        } else {
            val context = handler.activity
            context.startActivity(Intent(context, UserHandlerActivity::class.java))
        }
        // True in both branches, so the click is always reported as handled; the logged-in branch
        // launches the block without waiting for it.
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {}

    suspend fun k(list: List<*>, value: String) {
        val dao = this.a_2 as CognitionDaoImpl
        performInTransactionSuspending(dao.database) { DaoSuspendLambda(dao, list, value, 0.toByte()).invoke() }
    }
}
