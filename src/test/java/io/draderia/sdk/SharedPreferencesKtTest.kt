/*
 * Exercises the SharedPreferences helpers in SharedPreferencesKt on one private file. Values
 * written with putJson read back with getJson, and stored text that is not JSON reads as null.
 * getOrPutString writes its default only when the key is missing.
 */
package io.draderia.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesKtTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("draderia", Context.MODE_PRIVATE)

    @Test
    fun jsonValuesRoundTripAndUnreadableOnesReadAsMissing() {
        SharedPreferencesKt.putJson(prefs.edit(), "ids", listOf("a", "b"), List::class.java).apply()
        assertEquals(listOf("a", "b"), SharedPreferencesKt.getJson(prefs, "ids", List::class.java))

        // Overwrites the same key with broken JSON; getJson must then return null rather than
        // throw.
        prefs.edit().putString("ids", "{not json").apply()
        assertNull(SharedPreferencesKt.getJson(prefs, "ids", List::class.java))
    }

    @Test
    fun getOrPutStringStoresTheDefaultOnlyWhenMissing() {
        assertEquals("first", SharedPreferencesKt.getOrPutString(prefs, "id") { "first" })
        // The key already holds "first", so the lambda's "second" is ignored and not stored.
        assertEquals("first", SharedPreferencesKt.getOrPutString(prefs, "id") { "second" })
    }
}
