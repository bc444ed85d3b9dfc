/*
 * Saves bitmaps as JPEG at quality 90 in one of two places: the shared Pictures collection through
 * MediaStore, or the app's private files directory. It also resolves a content Uri to a file path
 * through the Uri's _data column. The static gallery save needs only a ContentResolver, while the
 * instance methods take the resolver and the files directory from the stored Context. The gallery
 * save and the path lookup swallow their failures, but storeImage lets IOException reach the
 * caller.
 */
package hu.gallaren.idokep.common.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class ImageStorage {
    private static final ImageCompanion Companion = new ImageCompanion();
    public final Context context;

    public ImageStorage(Context context) {
        this.context = context;
    }

    public static void saveToGallery(ContentResolver contentResolver, Bitmap bitmap) {
        // The relative_path column exists only from API 29, so on older devices this returns
        // without saving anything.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            // Every call inserts under this same fixed display name.
            values.put("_display_name", "image_selection_temp");
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES);
            // insert returns null when the row cannot be created, and in that case nothing is
            // written.
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert != null) {
                try {
                    OutputStream stream = contentResolver.openOutputStream(insert);
                    try {
                        if (stream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        }
                    } catch (Throwable th) {
                        // On failure the stream is closed with the throwable attached and then
                        // rethrown to the outer catch, which drops it.
                        CloseableKt.closeFinally(stream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(stream, null);
                } catch (Exception e) {
                    // Saving is best effort; failures are ignored
                }
            }
        }
    }

    public final String getPathFromUri(Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor query = null;
        try {
            query = this.context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result yields null; only the _data value of the first row
            // is read.
            if (query != null && query.moveToFirst()) {
                return query.getString(query.getColumnIndexOrThrow("_data"));
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /** Whether an image is stored under fileName among the app's files. */
    public final boolean exists(String fileName) {
        return new java.io.File(this.context.getFilesDir(), fileName).exists();
    }

    /** Stores bitmap as a JPEG (quality 90) under fileName among the app's files. */
    public final void storeImage(Bitmap bitmap, String fileName) throws java.io.IOException {
        try (OutputStream stream = new java.io.FileOutputStream(new java.io.File(this.context.getFilesDir(), fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }
}
