/*
 * Runs one of several suspend bodies chosen by caseIndex when invoked: loading a picked image as
 * an upright, downsampled bitmap, looking up an advert, calling a lookup on a receiver string,
 * refreshing cognitions quietly, or emitting the stored user name into a flow collector. The
 * primary constructor stores the two operands in invoked and receiver. The image constructor fixes
 * case 23 and sets argument, which only loadImage reads. loadImage resolves the uri to a file
 * path, derives a rotation from EXIF or the provider, decodes with a power-of-two sample size,
 * rotates, writes a JPEG cache file and decodes that file back.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import hu.gallaren.idokep.common.image.ImageStorage
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Coroutine bodies of the app shared by several call sites (the library bodies R8 merged here are in
 * b.2.kt): 23 loads a picked image (rotated upright, scaled below 3840 px, optionally saved to the
 * gallery), 26 gives the first advert of the requested type (or null), 27 searches cities, 28 refreshes a user's cognitions, 29 emits the user id (a flow body).
 */
class b(@JvmField var invoked: Any?, @JvmField val receiver: Any?, completion: Continuation<Any?>?, @JvmField val caseIndex: Byte) :
    suspend (Any?) -> Any? {

    /**
     * Read only by case 23 as the save-to-gallery flag; the three-argument secondary constructor
     * leaves it false.
     */
    @JvmField
    var argument: Boolean = false

    /**
     * Binds the image helper and uri to invoked and receiver and fixes caseIndex at 23, so invoke
     * dispatches to loadImage.
     */
    constructor(imageHelper: ImageStorage, uri: Uri, saveToGallery: Boolean, completion: Continuation<Any?>?) :
        this(imageHelper, uri, completion, 23) {
        argument = saveToGallery
    }

    /**
     * Leaves invoked null, so among the invoke branches only the else branch, which reads just
     * receiver and the parameter, works with it.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, caseIndex: Byte) : this(null, receiver, completion, caseIndex)

    /**
     * p1 is read only by the else branch, where it must be a FlowCollector; every other branch
     * ignores it.
     */
    override suspend fun invoke(p1: Any?): Any? = when (caseIndex.toInt()) {
        23 -> loadImage()
        // Suspends until the advert flow emits once, then returns the first advert whose type
        // equals receiver, or null if none matches.
        26 -> (invoked as AdvertRepositoryImpl).advertFlow.first().firstOrNull { it.type == receiver }
        // Any throwable, including a failed cast of invoked or receiver, yields null instead of
        // propagating.
        27 -> try {
            (invoked as com.google.android.exoplayer2.h).o(receiver as String)
        } catch (e: Throwable) {
            null
        }
        28 -> {
            // Exceptions from loadCachedResponse are discarded, so the branch returns Unit whether
            // or not the load succeeded.
            try {
                (invoked as CognitionRepository).loadCachedResponse(receiver as String, false)
            } catch (e: Exception) {
            }
            Unit
        }
        else -> {
            // A missing user name raises IllegalArgumentException before anything is emitted, so
            // the collector then receives nothing.
            val userId = (receiver as CognitionRepository).preferences.getUserName()
                ?: throw IllegalArgumentException("Required value was null.")
            (p1 as FlowCollector<Any?>).emit(userId)
            Unit
        }
    }

    /**
     * The uri is resolved to a local path only to read EXIF orientation; the pixels themselves are
     * decoded from the uri through the content resolver.
     */
    private fun loadImage(): Bitmap? {
        val imageHelper = invoked as ImageStorage
        val uri = receiver as Uri
        val context = imageHelper.context
        val path: String?
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // A document id such as primary:DCIM/a.jpg splits into the volume and the relative
                // path; only the primary volume maps to a path under external storage.
                val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                path = if ("primary".equals(split[0], ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    null
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                // A "raw:" download id carries the file path itself; any other non-numeric
                // id is looked up on the document uri.
                var id = 0L
                var numeric = true
                try {
                    id = documentId.toLong()
                } catch (e: Exception) {
                    numeric = false
                }
                // Numeric ids are appended to the public downloads uri and resolved through the
                // helper's path lookup.
                path = if (numeric) {
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    imageHelper.getPathFromUri(contentUri, null, null)
                } else if (documentId.startsWith("raw:")) {
                    documentId.substring(4)
                } else {
                    imageHelper.getPathFromUri(uri, null, null)
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                val split = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // The prefix before the colon selects the MediaStore collection and the part after
                // it is matched against _id; any other prefix gives no path.
                val contentUri = when (type) {
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                val selectionArgs = arrayOf(split[1])
                path = if (contentUri != null) {
                    imageHelper.getPathFromUri(contentUri, "_id=?", selectionArgs)
                } else {
                    null
                }
            } else {
                path = null
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            path = imageHelper.getPathFromUri(uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            path = uri.path
        } else {
            path = null
        }
        // orientation stays -1 if the provider query returns no cursor or a row count other than
        // one, and becomes 0 if the query throws.
        var orientation = -1
        var rotation: Int
        if (path != null) {
            rotation = try {
                // Only the four pure-rotation EXIF values map to degrees; mirrored or unknown
                // values, and unreadable files, give -1.
                when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    1 -> 0
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> -1
                }
            } catch (e: IOException) {
                -1
            }
        } else {
            rotation = 0
        }
        // Without a usable EXIF rotation, fall back to the orientation column of the content provider.
        if (rotation <= 0) {
            try {
                val cursor = context.contentResolver.query(uri, arrayOf("orientation"), null, null, null)
                cursor.use {
                    if (it != null && it.count == 1) {
                        it.moveToFirst()
                        orientation = it.getInt(0)
                    }
                }
            } catch (e: Exception) {
                orientation = 0
            }
            // The provider value replaces rotation even when EXIF reported normal (0), and an
            // unresolved path, which sets rotation to 0, also ends up here.
            rotation = orientation
        }
        val saveToGallery = argument
        val options = BitmapFactory.Options()
        var sampleSize = 1
        try {
            val boundsOptions = BitmapFactory.Options()
            boundsOptions.inJustDecodeBounds = true
            context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it, null, boundsOptions)
            }
            val outWidth = boundsOptions.outWidth
            val outHeight = boundsOptions.outHeight
            // Divides the longer side by 3839 and rounds up. For example, 8000 x 6000
            // gives ceil(8000 / 3839) = 3, while 3000 x 2000 gives 1. BitmapFactory rounds
            // a non-power-of-two inSampleSize down, so the value is raised to the next
            // power of two: 3 becomes 4. If reading the bounds fails, the value stays 1.
            sampleSize = (if (outWidth > outHeight) Math.ceil(outWidth / 3839.0) else Math.ceil(outHeight / 3839.0)).toInt()
            sampleSize = Integer.highestOneBit(sampleSize * 2 - 1)
        } catch (e: Exception) {
        }
        // The same cache file name is used on every call, so each load overwrites the previous
        // result.
        val file = File(context.cacheDir, "image_selection_temp.jpg")
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        var resultPath: String? = null
        var bitmap = try {
            context.contentResolver.openInputStream(uri).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: FileNotFoundException) {
            return BitmapFactory.decodeFile(resultPath)
        }
        if (bitmap != null) {
            // Negative rotations left by a failed lookup are treated as no rotation.
            if (rotation > 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            if (bitmap != null) {
                try {
                    // The gallery copy is saved before the cache file is written, and a
                    // FileNotFoundException from either step leaves resultPath null.
                    if (saveToGallery) {
                        val contentResolver = context.contentResolver
                        ImageStorage.saveToGallery(contentResolver, bitmap)
                    }
                    FileOutputStream(file).use {
                        // The returned bitmap is decoded again from this file, so it carries the
                        // JPEG quality 90 compression rather than being the rotated bitmap in
                        // memory.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    }
                    resultPath = file.absolutePath
                } catch (e: FileNotFoundException) {
                }
            }
        }
        return BitmapFactory.decodeFile(resultPath)
    }
}
