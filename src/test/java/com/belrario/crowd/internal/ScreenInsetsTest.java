/*
 * Builds window insets with a 24-pixel top and a 48-pixel bottom system-bar inset on Robolectric,
 * so that real View objects exist. It hands them, with a fresh view each time, to
 * onApplyWindowInsets on an f7 made with 5 and then on one made with 8. The first view must come
 * out padded on top only and the second at the bottom only.
 */
package com.belrario.crowd.internal;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenInsetsTest {

    /** The dashboard's toolbar moves below the status bar; the map controls move above the navigation bar. */
    @Test
    public void toolbarClearsStatusBarAndMapControlsClearNavigationBar() {
        // Only systemBars is given insets, with left and right at 0, so the expected 24 and 48 can
        // only come from its top and bottom.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();

        View toolbar = new View(ApplicationProvider.getApplicationContext());
        new f7((byte) 5).onApplyWindowInsets(toolbar, insets);
        assertEquals(24, toolbar.getPaddingTop());
        assertEquals(0, toolbar.getPaddingBottom());

        View controls = new View(ApplicationProvider.getApplicationContext());
        new f7((byte) 8).onApplyWindowInsets(controls, insets);
        assertEquals(0, controls.getPaddingTop());
        assertEquals(48, controls.getPaddingBottom());
    }
}
