package com.otaliastudios.zoom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The maps screen's video surface: the zoom library's engine scales and pans the content, and the
// location pin the surface draws follows the zoomed content.
@RunWith(RobolectricTestRunner.class)
public class ZoomSurfacePinTest {
    @Test
    public void pinFollowsZoomAndPan() {
        CustomZoomSurfaceView view = new CustomZoomSurfaceView(ApplicationProvider.getApplicationContext());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setContentSize(400f, 400f);
        view.getEngine().zoomTo(2f, false);
        view.getEngine().panTo(-100f, -50f, false);
        view.pinPosition = new Point(100, 50);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        // Zoom 2 with the content panned by (-100, -50) brings content point (100, 50) to the
        // view's corner, so the pin is centred there.
        assertEquals(2f, view.getEngine().getRealZoom(), 0.01f);
        int half = (int) (view.density * 8);
        assertEquals(-half, view.pinRect.left, 1);
        assertEquals(-half, view.pinRect.top, 1);
    }
}
