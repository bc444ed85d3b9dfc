package org.acra.util;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The language list in the settings preselects the language d.m reports. */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageTest {

    @Test
    @Config(qualifiers = "hu")
    public void withoutAnAppLanguageTheDeviceLanguageIsUsed() {
        assertEquals("hu", d.m(ApplicationProvider.getApplicationContext()));
    }
}
