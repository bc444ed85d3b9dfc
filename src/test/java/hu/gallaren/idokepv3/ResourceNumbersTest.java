package hu.gallaren.idokepv3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code's id tables and the resources that the build compiles name the same resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {

    @Test
    public void idTablesReachTheCompiledResources() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(R.string.app_name, StringResources.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(StringResources.app_name));
    }
}
