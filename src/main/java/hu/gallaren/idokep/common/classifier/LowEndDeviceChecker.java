/*
 * Decides once, in the constructor, whether the device is low-end and stores the answer in a final
 * field. The decision uses the device's YearClass value and, for year class 2012 alone, the longer
 * side of the default display.
 */
package hu.gallaren.idokep.common.classifier;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.device.yearclass.YearClass;

public final class LowEndDeviceChecker {
    public final boolean lowEndDevice;

    public LowEndDeviceChecker(Context context) {
        // Lazily computes and caches the device year class
        int classYear = YearClass.get(context);
        boolean computedLowEndDevice = false;
        // Year classes from 2013 up are never low-end, 2011 and below always are, and 2012 depends
        // on the screen size.
        if (classYear < 2013) {
            if (classYear > 2011) {
                Object systemService = context.getSystemService("window");
                Display display = ((WindowManager) systemService).getDefaultDisplay();
                Point point = new Point();
                // If getSize is missing on the platform, NoSuchMethodError falls back to getWidth
                // and getHeight.
                try {
                    display.getSize(point);
                } catch (NoSuchMethodError e) {
                    point.x = display.getWidth();
                    point.y = display.getHeight();
                }
                int maxDimension = Math.max(point.x, point.y);
                // For example, a 480x854 display has a longer side of 854, which is above 800, so
                // a 2012-class device counts as low-end.
                if (maxDimension > 800) {
                    computedLowEndDevice = true;
                }
            } else {
                computedLowEndDevice = true;
            }
        }
        this.lowEndDevice = computedLowEndDevice;
    }
}
