/*
 * Handles the Uri that an activity-result launcher returns for the cognition screen, with kind
 * choosing the branch. Kind 0 treats the Uri as an image: it shows a processing indicator and
 * hands the Uri, the photo capture helper, the error reporter and the fragment to a coroutine on
 * GlobalScope. Any other kind treats it as a video: it reads the display name and size through the
 * content resolver and, when the size is within the limit, stores them with the Uri in the
 * adapter's creator item. A null Uri does nothing in either branch.
 */
package hu.gallaren.idokepv3.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import hu.gallaren.idokep.data.repository.cognition.PhotoCapture;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.ProgressActivity;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;
import hu.gallaren.idokepv3.utils.ErrorReporter;

public final class CognitionMediaCallback implements ActivityResultCallback<Uri> {

    /**
     * 0 selects the image path; every other value selects the video path.
     */
    public final byte kind;
    public final CognitionFragment fragment;

    public CognitionMediaCallback(CognitionFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri result) {
        Uri uri;
        switch (kind) {
            case 0:
                uri = result;
                if (uri != null) {
                    CognitionFragment fragment = this.fragment;
                    // With no activity attached the progress call is skipped, but the processing
                    // still starts.
                    if (fragment.getActivity() != null) {
                        ((ProgressActivity) fragment.getActivity()).showProgress(fragment.getActivity().getString(StringResources.image_processing));
                    }
                    PhotoCapture photoCapture = fragment.photoCapture;
                    ErrorReporter errorReporter = fragment.errorReporter;
                    androidx.compose.runtime.m3 handler = new androidx.compose.runtime.m3(photoCapture, uri, errorReporter, fragment, null, (byte) 4);
                    // GlobalScope is not bound to the fragment's lifecycle, so the work continues
                    // even if the screen goes away.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) handler);
                    break;
                }
                break;
            default:
                uri = result;
                if (uri != null) {
                    CognitionFragment fragment2 = this.fragment;
                    ContentResolver contentResolver = fragment2.getContext().getContentResolver();
                 // A null projection returns all columns, which includes the display name and size
                 // read below.
                 Cursor cursor = contentResolver.query(uri, null, null, null, null);
                    
                    try {
                        // The cursor is moved to its first row before either column is read.
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        cursor.moveToFirst();
                        // The size is in bytes, so the limit is 1,073,741,824 bytes. A file of
                        // 1,500,000,000 bytes shows the too-large toast and nothing is stored,
                        // while a file of exactly 1,073,741,824 bytes passes.
                        if (cursor.getLong(sizeIndex) > 1_073_741_824) {
                            Toast.makeText(fragment2.requireContext(), StringResources.too_large_video, Toast.LENGTH_LONG).show();
                        } else {
                            CognitionAdapter adapter = fragment2.cognitionAdapter;
                            String name = cursor.getString(nameIndex);
                            long size = cursor.getLong(sizeIndex);
                            CreatorItem creatorItem = adapter.creatorItem;
                            creatorItem.videoUri = uri;
                            creatorItem.videoTitle = name;
                            // The byte size is stored in the creator item's timestamp field.
                            creatorItem.timestamp = size;
                            // Rebinds adapter position 0 so that the new video details appear.
                            adapter.notifyItemChanged(0);
                        }
                    } catch (Throwable throwable) {
                        // On any error the cursor is closed, a failure while closing is attached
                        // as suppressed, and the original error is rethrown. On the normal path
                        // the cursor is closed after the try.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                        }
                        throw throwable;
                        
                    }
                    
                    cursor.close();
                    break;
                }
                break;
        }
    }
}
