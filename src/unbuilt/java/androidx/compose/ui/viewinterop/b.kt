/*
 * Packs many zero-argument factories into one function class, where the byte a picks the branch
 * invoke runs on every call. Codes 0 and 1 return Unit, 4 and 12 throw, 13 to 20 and 23 build
 * kotlinx.serialization serializers, and 21 looks up a hidden SQLite method. Any code outside 0 to
 * 28, including negative bytes, falls to the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.viewinterop

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import androidx.lifecycle.a1
import androidx.navigation.y0
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.serialization.serializers.d1
import androidx.savedstate.serialization.serializers.w0

import com.google.firebase.sessions.f0
import com.ixdatra.ConsentApiProvider
import com.ixdatra.ConsentPreferenceListener
import com.ixdatra.ProviderFactory
import com.ixdatra.SfbxConsentManager
import com.ixdatra.Ixdatra
import com.ixdatra.consent.ConsentManager

import java.util.UUID

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.StringSerializer

// Supplies a value chosen by [a].
class b(@JvmField val a: Byte) : () -> Any? {
    override fun invoke(): Any? = when (a) {
        0.toByte() -> Unit
        1.toByte() -> Unit
        // A new random UUID on each call, so a caller that needs a stable id must keep the first
        // result.
        2.toByte() -> UUID.randomUUID()
        3.toByte() -> "DEFAULT_TEST_TAG"
        // error throws IllegalStateException, so this branch never returns a value.
        4.toByte() -> error("CompositionLocal LocalLifecycleOwner not present")
        5.toByte() -> a1()
        6.toByte() -> {
            // Registers androidx.navigation.b(1) under the key y0::class on the builder, then
            // returns whatever c() produces.
            val builder = androidx.lifecycle.viewmodel.f(0.toByte())
            builder.b(y0::class, androidx.navigation.b(1.toByte()))
            builder.c()
        }
        7.toByte() -> TriggerBasedInvalidationTracker.d()
        8.toByte() -> TriggerBasedInvalidationTracker.a()
        9.toByte() -> TriggerBasedInvalidationTracker.f()
        10.toByte() -> TriggerBasedInvalidationTracker.e()
        11.toByte() -> TriggerBasedInvalidationTracker.b()
        12.toByte() -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        13.toByte() -> ReferenceArraySerializer(String::class, StringSerializer)
        14.toByte() -> ArrayListSerializer(StringSerializer)
        15.toByte() -> ArrayListSerializer(IntSerializer)
        16.toByte() -> ObjectSerializer(
            "androidx.savedstate.serialization.serializers.NullValue",
            w0,
            emptyArray<Annotation>()
        )
        17.toByte() -> ReferenceArraySerializer(Bundle::class, d1.a)
        18.toByte() -> ArrayListSerializer(d1.a)
        // Codes 19 and 20 build the same serializers as 13 and 14.
        19.toByte() -> ReferenceArraySerializer(String::class, StringSerializer)
        20.toByte() -> ArrayListSerializer(StringSerializer)
        21.toByte() -> run {
            // Looks up SQLiteDatabase's non-public getThreadSession by reflection and makes it
            // accessible. Any Throwable, such as NoSuchMethodException, yields null, so callers
            // must handle a null Method.
            val function = try {
                val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                method.isAccessible = true
                method
            } catch (e: Throwable) {
                null
            }
            function
        }
        22.toByte() -> androidx.sqlite.db.framework.c.g()
        // String-keyed map serializer whose values use f0.a; LinkedHashMapSerializer keeps entries
        // in insertion order.
        23.toByte() -> LinkedHashMapSerializer(StringSerializer, f0.a)
        24.toByte() -> ConsentApiProvider.provideApi()
        25.toByte() -> SfbxConsentManager.isSdkPresent()
        26.toByte() -> ConsentPreferenceListener.newDebouncer()
        27.toByte() -> Ixdatra.create()
        28.toByte() -> ProviderFactory.create()
        else -> ConsentManager.create()
    }
}
