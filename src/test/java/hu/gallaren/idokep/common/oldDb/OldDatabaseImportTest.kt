package hu.gallaren.idokep.common.oldDb

import androidx.compose.foundation.gestures.e1
import androidx.test.core.app.ApplicationProvider
import hu.gallaren.idokepv3.IdokepApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = IdokepApplication::class)
class OldDatabaseImportTest {

    /** The start opens the old version's database on the app's context and runs its import (the block it launches), which ends. */
    @Test
    fun theStartsImportOfTheOldDatabaseRunsThrough() {
        val app = ApplicationProvider.getApplicationContext<IdokepApplication>()
        assertEquals(app, app.oldDatabase.context.applicationContext)
        assertEquals(Unit, runBlocking { e1(app.oldDatabase, null, 8).invoke(this) })
    }
}
