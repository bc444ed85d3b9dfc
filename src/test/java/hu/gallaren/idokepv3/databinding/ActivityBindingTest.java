package hu.gallaren.idokepv3.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityBindingTest {

    /** Requests go out in Hungarian until the language is read, then in the device's language when the app sets none. */
    @Test
    public void languageIsHungarianUntilUpdatedThenTheDevicesOne() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityBinding settings = new ActivityBinding(context, PreferenceManager.getDefaultSharedPreferences(context));
        assertEquals("hu", settings.getLanguage());

        settings.updateLanguageCode();

        assertEquals("en", settings.getLanguage());
    }
}
