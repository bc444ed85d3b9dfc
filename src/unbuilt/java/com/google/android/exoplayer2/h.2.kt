// Piece of com.google.android.exoplayer2.h (h.kt): the whole R8-merged class as it stood - exoplayer/media3 extractor and text
// internals, play-services tasks and measurement, guava futures, firebase crashlytics and tink code under R8 names that no
// file holds. h.kt keeps the two jobs the app builds (28: the hidden ad-view web view, 29: the city search); the rest is
// kept here unchanged.
package com.google.android.exoplayer2

import dramerex.g8
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.SparseArray
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.cloudmessaging.UnregisterRequest
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.StatusCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.cloudmessaging.zzd
import com.google.android.gms.internal.cloudmessaging.zze
import com.google.android.gms.internal.cloudmessaging.zzm
import com.google.android.gms.internal.cloudmessaging.zzq
import com.google.android.gms.internal.location.zzao
import com.google.android.gms.internal.location.zzcg
import com.google.android.gms.internal.location.zzec
import com.google.android.gms.internal.location.zzf
import com.google.android.gms.internal.location.zzu
import com.google.android.gms.internal.measurement.n5
import com.google.android.gms.internal.measurement.o5
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzvq
import com.google.android.gms.internal.measurement.zzze
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.internal.zzba
import com.google.android.gms.wearable.internal.zzgq
import com.google.android.gms.wearable.internal.zzhy
import com.google.android.gms.wearable.internal.zzkf
import com.google.common.util.concurrent.ListenableFuture
import hu.gallaren.idokep.common.advert.UrlLimitWebViewClient
import hu.gallaren.idokep.common.crashlytics.CrashlyticsLogger
import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.common.location.LocationSource
import hu.gallaren.idokep.data.local.database.advert.SuspendDispatchLambda
import hu.gallaren.idokep.data.remote.data.city.model.CitySearchResponse
import hu.gallaren.idokepv3.utils.ErrorReporter
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * One class holds many unrelated roles. a_2 selects the role, and b_3 and c_2 hold whatever that
 * role needs, so every cast below is valid only for the matching a_2.
 */
class h : com.google.android.exoplayer2.extractor.ts.u, com.google.android.exoplayer2.text.g,
    Continuation<Any?, Any?>, RemoteCall<Api.AnyClient, Any?>, OnCompleteListener<Any?>, OnTokenCanceledListener,
    com.google.android.gms.internal.measurement.b2, com.google.common.util.concurrent.x, SuccessContinuation<Any?, Any?> {
    @JvmField
    var a_2: Byte = 0
    @JvmField
    var b_3: Any? = null
    @JvmField
    var c_2: Any? = null

    /**
     * Type 5 gets a 512-byte initial buffer with a data stream over it, used by i(). Type 21 seeds
     * the chain used by t(). Type 22 gets a v0 and ten longs. Every other type gets an empty set,
     * used by r().
     */
    constructor(b: Byte) {
        a_2 = b
        when (b.toInt()) {
            5 -> {
                val bos = ByteArrayOutputStream(512)
                b_3 = bos
                c_2 = DataOutputStream(bos)
            }
            21 -> {
                b_3 = AtomicReference(com.google.common.util.concurrent.p0.b)
                c_2 = com.google.android.gms.measurement.internal.v0(13.toByte())
            }
            22 -> {
                b_3 = com.google.android.gms.measurement.internal.v0()
                c_2 = LongArray(10)
            }
            else -> {
                b_3 = HashSet<Any?>()
            }
        }
    }

    constructor(type: Byte, marker: Boolean) {
        a_2 = type
    }

    constructor(first: Any?, second: Any?, type: Byte) {
        a_2 = type
        b_3 = first
        c_2 = second
    }

    /**
     * b_3 stays null so the first call() takes the callback list.
     */
    constructor(initializer: zzvq) {
        a_2 = 17
        c_2 = initializer
    }

    /**
     * Copies, in f's order, the entry of array for every flag in f. A flag missing from array
     * throws at the non-null assertion.
     */
    constructor(f: com.google.android.exoplayer2.util.f, array: SparseArray<com.google.android.exoplayer2.analytics.a>) {
        a_2 = 1
        b_3 = f
        val flags = f.a_2
        val flags2 = SparseArray<com.google.android.exoplayer2.analytics.a>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = f.a(i)
            val value = array.get(flag)!!
            flags2.append(flag, value)
        }
        c_2 = flags2
    }

    constructor(c: Context) {
        a_2 = 0
        b_3 = c
        c_2 = com.bumptech.glide.load.data.k(19.toByte())
    }

    /**
     * Relies on the type 22 constructor having created the arrays that l() writes into.
     */
    constructor(point: com.google.android.exoplayer2.extractor.n) : this(22.toByte()) {
        l(this, point)
    }

    constructor(reader: com.google.android.exoplayer2.extractor.ts.x) {
        a_2 = 4
        c_2 = reader
        // Four-byte scratch buffer, one entry at a time for k().
        b_3 = androidx.media3.common.util.u(ByteArray(4), 4, 5.toByte())
    }

    constructor(type: Byte, second: Any?, first: Any?, marker: Boolean) {
        a_2 = type
        c_2 = second
        b_3 = first
    }

    companion object {
        // Takes an exclusive lock on the FID generation lock file, or returns null.
        @JvmStatic
        fun a(context: Context): h? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            try {
                if (channel != null) {
                    lock = channel.lock()
                    return h(channel, lock, 27.toByte())
                }
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun b(): com.google.crypto.tink.internal.g {
            val gVar = com.google.crypto.tink.internal.g()
            gVar.a = HashMap<Any?, Any?>()
            gVar.b = HashMap<Any?, Any?>()
            return gVar
        }

        /**
         * Each call writes its first array from the other two. All inputs are read from source, so
         * the target's arrays are only written.
         */
        @JvmStatic
        fun l(target: h, source: com.google.android.exoplayer2.extractor.n) {
            val targetPoint = target.b_3 as com.google.android.gms.measurement.internal.v0
            val ra = targetPoint.b_3 as LongArray
            val sourcePoint = source.c as com.google.android.gms.measurement.internal.v0
            val rb = sourcePoint.b_3 as LongArray
            val rc = source.b as LongArray
            com.google.crypto.tink.internal.a.l(ra, rb, rc)
            val rd = targetPoint.d_2 as LongArray
            val rf = sourcePoint.d_2 as LongArray
            val rg = sourcePoint.c_2 as LongArray
            com.google.crypto.tink.internal.a.l(rd, rf, rg)
            val rh = targetPoint.c_2 as LongArray
            com.google.crypto.tink.internal.a.l(rh, rg, rc)
            val ri = target.c_2 as LongArray
            val rj = sourcePoint.b_3 as LongArray
            com.google.crypto.tink.internal.a.l(ri, rj, rf)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(anyClient: Api.AnyClient, completionSource: TaskCompletionSource<Any?>) {
        when (a_2.toInt()) {
            10 -> {
                val callbackOwner = b_3 as zzm
                val tcs = completionSource as TaskCompletionSource<Void>
                val client = anyClient as zzd
                val cVar = com.google.android.gms.internal.cloudmessaging.c(callbackOwner, tcs)
                val service = client.getService() as zze
                val metadata = zzq.zza(client.getContext())
                service.zzd(cVar, c_2 as UnregisterRequest?, metadata)
            }
            11 -> {
                val tcs0 = completionSource as TaskCompletionSource<Void>
                val client = anyClient as zzf
                zzao.zzb
                val resultHolder = com.google.android.gms.internal.location.g(tcs0)
                val activityTransitionRequest = b_3 as ActivityTransitionRequest?
                Preconditions.checkNotNull(activityTransitionRequest, "activityTransitionRequest must be specified.")
                val pendingIntent = c_2 as PendingIntent?
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.")
                Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.")
                val callback = StatusCallback(resultHolder)
                (client.getService() as zzu).zzj(activityTransitionRequest, pendingIntent, callback)
            }
            13 -> {
                val tcs1 = completionSource as TaskCompletionSource<Void>
                val client = anyClient as zzec
                zzcg.l
                client.zzu(b_3 as PendingIntent?, c_2 as LocationRequest?, tcs1)
            }
            14 -> {
                val tcs2 = completionSource as TaskCompletionSource<Void>
                val client = anyClient as zzec
                client.zzC(b_3 as ListenerHolder<com.google.android.gms.location.DeviceOrientationListener>?, c_2 as DeviceOrientationRequest?, tcs2)
            }
            18 -> {
                val client = anyClient as zzkf
                val callback = com.google.android.gms.wearable.internal.v0(completionSource)
                client.zzG(callback, b_3 as zzba?, c_2 as String?)
            }
            else -> {
                val listener = b_3 as zzhy
                val tcs4 = completionSource as TaskCompletionSource<Void>
                val client = anyClient as zzkf
                val callback = com.google.android.gms.wearable.internal.m(listener, tcs4, 1.toByte())
                (client.getService() as zzgq).zzo(callback, c_2 as String?)
            }
        }
    }

    @Override
    override fun c(timeUs: Long): Int {
        val c = c_2 as LongArray
        val index = com.google.android.exoplayer2.util.y.b(c, timeUs, false)
        // -1 means there is no event after timeUs.
        return if (index < c.size) index else -1
    }

    /**
     * The pending callbacks are taken from the initializer once, under its lock, and replaced with
     * an empty list. Later calls reuse the list held in b_3, and callbacks added afterwards are
     * not seen here.
     */
    @Override
    override fun call(): ListenableFuture<*> {
        val initializer: o5 = c_2 as zzvq
        val span = initializer.h.zza("Initialize ${initializer.a}", zzze.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        val combinedFuture = try {
            synchronized(initializer.g) {
                if (b_3 == null) {
                    b_3 = initializer.i
                    initializer.i = Collections.emptyList()
                }
            }
            val callbacks = b_3 as List<*>
            val futures = ArrayList<Any?>(callbacks.size)
            val callbackArgument = n5(c_2 as zzvq)
            for (item in callbacks) {
                val callback = item as com.google.common.util.concurrent.y
                // A callback that throws becomes a failed future in the list, so one bad callback
                // does not stop the rest from running.
                try {
                    futures.add(callback.apply(callbackArgument))
                } catch (e: Exception) {
                    futures.add(com.google.common.util.concurrent.m0.b(e))
                }
            }
            val futureList = com.google.common.collect.o0.v(futures)
            val onDone = com.bumptech.glide.disklrucache.a(this, 1.toByte())
            val directExecutor = com.google.common.util.concurrent.d0.INSTANCE
            val combined = com.google.common.util.concurrent.c0(futureList, true, false)
            combined.p = com.google.common.util.concurrent.b0(combined, onDone, directExecutor)
            combined.t()
            span.zza(combined)
            combined
        } catch (t: Throwable) {
            try {
                span.close()
            } catch (t0: Throwable) {
                t.addSuppressed(t0)
            }
            throw t
        }
        span.close()
        return combinedFuture
    }

    @Override
    override fun d(
        w: com.google.android.exoplayer2.util.w,
        l: com.google.android.exoplayer2.extractor.l,
        g0: androidx.media3.extractor.ts.g0
    ) {
    }

    @Override
    override fun e(timeUs: Long): MutableList<Any?> {
        val c = c_2 as LongArray
        val index = com.google.android.exoplayer2.util.y.e(c, timeUs, false)
        if (index != -1) {
            val cue = (b_3 as Array<com.google.android.exoplayer2.text.b>)[index]
            if (cue !== com.google.android.exoplayer2.text.b.r) {
                return Collections.singletonList<Any?>(cue)
            }
        }
        return Collections.emptyList()
    }

    @Override
    override fun f(argument: com.google.android.gms.internal.measurement.zzao): zzg {
        val target = b_3 as zzg
        target.zzf(c_2 as String?, argument)
        return target
    }

    fun g(i: Int): Boolean {
        val f = b_3 as com.google.android.exoplayer2.util.f
        return f.a_2.get(i)
    }

    fun h(handler: Handler, videoListener: o, audioListener: o, textOutput: o, metadataOutput: o): Array<c> {
        val vector = ArrayList<c>()
        val context = b_3 as Context
        val selector = c_2 as com.bumptech.glide.load.data.k
        vector.add(com.google.android.exoplayer2.video.h(context, selector, handler, videoListener))
        val capabilities = com.bumptech.glide.load.engine.f(context)
        // A missing c_2 is filled with an f built from an empty array before the audio sink is
        // made.
        if (capabilities.c_2 == null) {
            capabilities.c_2 = com.bumptech.glide.load.engine.f(*arrayOf<com.google.android.exoplayer2.audio.m>())
        }
        val audioSink = com.google.android.exoplayer2.audio.e0(capabilities)
        vector.add(com.google.android.exoplayer2.audio.h0(context, selector, handler, audioListener, audioSink))
        vector.add(com.google.android.exoplayer2.text.l(textOutput, handler.looper))
        vector.add(com.google.android.exoplayer2.metadata.d(metadataOutput, handler.looper))
        vector.add(com.google.android.exoplayer2.video.spherical.b())
        return vector.toTypedArray()
    }

    /**
     * Encodes the scheme, NUL, value (null written as empty), NUL, duration, id, then the raw
     * data. writeBytes keeps only the low byte of each char. Example: scheme "a", null value and 3
     * data bytes give 1+1+0+1+8+8+3 = 22 bytes.
     */
    fun i(eventMessage: EventMessage): ByteArray? {
        val dos = c_2 as DataOutputStream
        val bos = b_3 as ByteArrayOutputStream
        // The buffer is shared and reset on every call, so each result holds one message only and
        // calls must not overlap.
        bos.reset()
        return try {
            dos.writeBytes(eventMessage.schemeIdUri)
            dos.writeByte(0)
            val value = eventMessage.value
            dos.writeBytes(value ?: "")
            dos.writeByte(0)
            dos.writeLong(eventMessage.durationMs)
            dos.writeLong(eventMessage.id)
            dos.write(eventMessage.messageData)
            dos.flush()
            bos.toByteArray()
        } catch (e: IOException) {
            kotlin.reflect.jvm.internal.types.q.l(e)
            null
        }
    }

    @Override
    override fun j(index: Int): Long {
        val values = c_2 as LongArray
        // Both bounds are checked before the index is read.
        com.google.android.exoplayer2.util.a.f(index >= 0)
        com.google.android.exoplayer2.util.a.f(index < values.size)
        return values[index]
    }

    /**
     * Only sections whose first byte is 0 are parsed; anything else returns at once. The next byte
     * must have its top bit (0x80) set, or the section is read but no entries are.
     */
    @Override
    override fun k(sectionData: com.google.android.exoplayer2.util.r) {
        val reader = c_2 as com.google.android.exoplayer2.extractor.ts.x
        val sparseArray = reader.f
        val byteAlignedBitsString = b_3 as androidx.media3.common.util.u
        if (sectionData.v() != 0) {
            return
        }
        val byteReserved = sectionData.v() and 128
        if (byteReserved != 0) {
            sectionData.H(6)
            // After the 6 skipped bytes, each program entry takes 4 bytes: 16 bits of program
            // number, 3 reserved bits, 13 bits of PID. For example, 12 bytes left gives 3 entries.
            val bytesLeft = sectionData.a() / 4
            var i = 0
            while (i < bytesLeft) {
                sectionData.f(0, 4, byteAlignedBitsString.b)
                byteAlignedBitsString.r(0)
                val firstBit = byteAlignedBitsString.i(16)
                byteAlignedBitsString.u(3)
                // Program number 0 carries no program PID, so its 13 bits are skipped without
                // adding a reader.
                if (firstBit == 0) {
                    byteAlignedBitsString.u(13)
                } else {
                    val pid = byteAlignedBitsString.i(13)
                    val existing = sparseArray.get(pid)
                    // A PID already in the array keeps its existing reader, so a repeated table
                    // never adds a duplicate or bumps l_2 twice.
                    if (existing == null) {
                        sparseArray.put(
                            pid,
                            com.google.android.exoplayer2.extractor.ts.v(androidx.media3.common.util.i(reader, pid))
                        )
                        reader.l_2++
                    }
                }
                i++
            }
            // Unless the reader's a_2 is 2, the entry for PID 0 is dropped once the table has been
            // read.
            if (reader.a_2 != 2) {
                sparseArray.remove(0)
            }
        }
    }

    @Override
    override fun m(): Int {
        return (c_2 as LongArray).size
    }

    /**
     * A missing entry goes to the error helper with the enum in its message. null is returned only
     * if that helper returns.
     */
    fun n(enumValue: Enum<*>): Any? {
        val obj = (b_3 as Map<*, *>)[enumValue]
        if (obj != null) {
            return obj
        }
        com.google.crypto.tink.signature.internal.a.g(enumValue, "Unable to convert proto enum: ")
        return null
    }


    /**
     * Removes the listener registered under c_2. Its result task is never read, and
     * RemoteException is ignored.
     */
    @Override
    override fun onCanceled() {
        val client = b_3 as zzec
        val listenerKey = c_2 as ListenerHolder.ListenerKey<Object>
        try {
            client.zzw(listenerKey, true, TaskCompletionSource())
        } catch (e: RemoteException) {
        }
    }

    @Override
    override fun onComplete(task: Task<Any?>) {
        when (a_2.toInt()) {
            12 -> {
                // The result is stored only on success, but the latch is always counted down, so a
                // waiting thread is released even when the lookup fails.
                if (task.isSuccessful) {
                    val atomicReference = b_3 as AtomicReference<Location?>
                    atomicReference.set(task.result as Location?)
                }
                (c_2 as CountDownLatch).countDown()
            }
            else -> {
                // Drops this source from the client's pending set under the client's lock.
                val reviewClient = b_3 as com.google.android.play.core.review.internal.i
                val tcs = c_2 as TaskCompletionSource<*>
                synchronized(reviewClient.f) {
                    reviewClient.e.remove(tcs)
                }
            }
        }
    }


    /**
     * Events without a name are dropped, and missing params become an empty bundle. Params whose
     * "_o" is "clx" go to b_3, all others to c_2, and a null receiver drops the event.
     */
    fun q(bundle: Bundle) {
        val locale = Locale.US
        Objects.toString(bundle)
        val eventName = bundle.getString("name")
        if (eventName != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: com.google.firebase.crashlytics.internal.analytics.b? = if ("clx" == params.getString("_o")) {
                b_3 as com.google.android.gms.measurement.internal.v0?
            } else {
                c_2 as com.google.android.gms.measurement.internal.x?
            }
            if (receiver != null) {
                receiver.l(params, eventName)
            }
        }
    }

    /**
     * The listeners are copied and the set cleared before any is notified, so a listener that
     * re-registers during its callback stays for the next round. The code passed is 1 for a
     * previous session, otherwise 3.
     */
    fun r(exception: Exception?, isPreviousSession: Boolean) {
        c_2 = null
        val hashSet = b_3 as HashSet<*>
        val snapshot = com.google.common.collect.o0.w(hashSet)
        hashSet.clear()
        val listIterator = snapshot.listIterator(0)
        while (listIterator.hasNext()) {
            val next = listIterator.next() as com.google.android.exoplayer2.drm.c
            next.i(if (isPreviousSession) 1 else 3, exception)
        }
    }

    /**
     * The lock is released before the channel is closed. If release throws, close is skipped and
     * the error is swallowed.
     */
    fun s() {
        try {
            (c_2 as FileLock).release()
            (b_3 as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Calls are chained: each task waits on the future left by the previous call, which this call
     * swaps for a new placeholder. Tasks submitted through the same instance therefore run one
     * after another.
     */
    fun t(callable: com.google.common.util.concurrent.x, executor: Executor): ListenableFuture<*> {
        val taskExecutor = com.google.common.util.concurrent.f0(com.google.common.util.concurrent.e0.NOT_RUN)
        taskExecutor.b = executor
        taskExecutor.a = this
        val task = com.google.android.exoplayer2.extractor.n(taskExecutor, callable, 19.toByte())
        val placeholder = com.google.common.util.concurrent.a1()
        val previous = (b_3 as AtomicReference<Any?>).getAndSet(placeholder) as ListenableFuture<*>
        val runningTask = com.google.common.util.concurrent.c1()
        runningTask.h = com.google.common.util.concurrent.b1(runningTask, task)
        previous.addListener(runningTask, taskExecutor)
        val future = com.google.common.util.concurrent.m0.d(runningTask)
        val listener = androidx.activity.t(runningTask, placeholder, previous, future, taskExecutor, 2.toByte())
        val directExecutor = com.google.common.util.concurrent.d0.INSTANCE
        future.addListener(listener, directExecutor)
        runningTask.addListener(listener, directExecutor)
        return future
    }

    /**
     * Type 25: when reports are not to be sent, the matching files and every file in the three
     * report directories are deleted, and the pending source resolves with null. When they are to
     * be sent, the data-collection source resolves and b_3 continues on the controller's executor.
     */
    @Override
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(o: Any?): Task<Any?>? {
        var task: Task<Any?>? = null
        when (a_2.toInt()) {
            25 -> {
                val sendReports = o as Boolean
                val controller = c_2 as com.google.firebase.crashlytics.internal.common.o
                if (!sendReports) {
                    val fileStore = controller.g_2
                    val filter = com.google.firebase.crashlytics.internal.common.o.s
                    for (file in com.google.firebase.crashlytics.internal.persistence.c.o((fileStore.d_2 as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val reportStore = controller.m.b.b
                    com.google.firebase.crashlytics.internal.persistence.a.b(com.google.firebase.crashlytics.internal.persistence.c.o((reportStore.f_2 as File).listFiles()))
                    com.google.firebase.crashlytics.internal.persistence.a.b(com.google.firebase.crashlytics.internal.persistence.c.o((reportStore.g_2 as File).listFiles()))
                    com.google.firebase.crashlytics.internal.persistence.a.b(com.google.firebase.crashlytics.internal.persistence.c.o((reportStore.h_2 as File).listFiles()))
                    controller.r.trySetResult(null)
                    task = Tasks.forResult(null)
                } else {
                    val booleanValue = sendReports
                    val dataCollection = controller.b
                    if (booleanValue) {
                        (dataCollection.g as TaskCompletionSource<Any?>).trySetResult(null)
                        task = (b_3 as Task<Any?>).onSuccessTask(controller.e.a, com.google.android.material.snackbar.d(this))
                    } else {
                        androidx.navigation.r0.i("An invalid data collection token was used.")
                    }
                }
                return task
            }
            else -> {
                val controller = c_2 as androidx.compose.ui.focus.l
                // The settings JSON is fetched on another executor and this call blocks on get().
                // A null result leaves the cached and current settings untouched.
                val settingsJson = (b_3 as com.google.firebase.crashlytics.internal.concurrency.d).c_2.a
                    .submit(androidx.webkit.d(this, 10.toByte())).get() as JSONObject?
                if (settingsJson != null) {
                    val settingsSource = controller.d_2 as com.google.android.gms.measurement.internal.x
                    // Only settings_version 3 uses the c parser; every other version uses q.
                    val settings: com.google.firebase.crashlytics.internal.settings.b = (if (settingsJson.getInt("settings_version") != 3) {
                        com.google.android.play.core.hsdp.service.q()
                    } else {
                        com.google.android.material.bottomnavigation.c()
                    }).e(settingsSource.b_3 as com.google.android.material.bottomnavigation.c, settingsJson)
                    val cachedSettings = controller.e_2 as com.google.firebase.crashlytics.internal.settings.a
                    val expiresAt = settings.c
                    var fileWriter: FileWriter? = null
                    // The expiry is written into the JSON before caching, so the cached file
                    // carries its own expiry. Write errors are ignored, and the writer is closed
                    // in finally.
                    try {
                        settingsJson.put("expires_at", expiresAt)
                        fileWriter = FileWriter(cachedSettings.a)
                        fileWriter.write(settingsJson.toString())
                        fileWriter.flush()
                    } catch (e: Exception) {
                    } finally {
                        com.google.firebase.crashlytics.internal.common.g.b(fileWriter)
                    }
                    settingsJson.toString()
                    val instanceIdentifier = (controller.c_2 as com.google.firebase.crashlytics.internal.settings.e).f
                    // The instance identifier is stored before the new settings are published.
                    // trySetResult is used so a source that was already resolved does not throw.
                    val sharedPref = (controller.b_3 as Context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                    val edit = sharedPref.edit()
                    edit.putString("existing_instance_identifier", instanceIdentifier)
                    edit.apply()
                    (controller.h_2 as AtomicReference<Any?>).set(settings)
                    ((controller.i_2 as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
                }
                return Tasks.forResult(null)
            }
        }
    }

    override fun toString(): String {
        return when (a_2.toInt()) {
            // Nulls print as "null".
            6 -> "${b_3 as String?}, ${c_2 as String?}"
            else -> super.toString()
        }
    }

    /**
     * Reverse of n(): an object with no mapped enum throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun u(objectValue: Any?): Enum<*> {
        val value = (c_2 as Map<*, *>)[objectValue] as Enum<*>?
        if (value == null) {
            throw GeneralSecurityException(g8.n(objectValue, "Unable to convert object enum: "))
        }
        return value
    }

    /**
     * A failed task passes through unchanged. A reply containing "google.messenger" makes the
     * request go out again through rpc.b, and its task is returned instead.
     */
    override fun then(task: Task<Any?>): Any? {
        val rpc = b_3 as Rpc
        val request = c_2 as Bundle?
        if (!task.isSuccessful) {
            return task
        }
        val result = task.result as Bundle?
        Rpc.h
        if (result != null && result.containsKey("google.messenger")) {
            return rpc.b(request).onSuccessTask(com.bumptech.glide.util.f.b, com.bumptech.glide.load.data.k.b_3)
        }
        return task
    }
}
