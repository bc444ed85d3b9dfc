/*
 * Gives ImageStorage.getPathFromUri a cursor with one row and one column, registered for a fixed
 * content URI on Robolectric's ContentResolver shadow. The path must come from the _data column,
 * and must be null when that column is absent.
 */
package hu.gallaren.idokep.common.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class ImageStorageTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final Uri uri = Uri.parse("content://hu.gallaren.idokep.test/images/7");

    /**
     * Any query on uri through the shadow resolver returns this cursor; each test picks its own
     * column name and value.
     */
    private RoboCursor cursor(String column, String value) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(column));
        cursor.setResults(new Object[][]{{value}});
        shadowOf(context.getContentResolver()).setCursor(uri, cursor);
        return cursor;
    }

    @Test
    public void pathIsTheDataColumnOfTheFirstRow() {
        cursor("_data", "/sdcard/Pictures/a.jpg");
        assertEquals("/sdcard/Pictures/a.jpg", new ImageStorage(context).getPathFromUri(uri, null, null));
    }

    @Test
    public void missingDataColumnGivesNull() {
        cursor("title", "a");
        assertNull(new ImageStorage(context).getPathFromUri(uri, null, null));
    }
}
