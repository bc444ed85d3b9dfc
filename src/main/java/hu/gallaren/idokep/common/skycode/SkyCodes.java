/*
 * Static tables over SkyCode, built once in the class initializer. They are a string lookup keyed
 * by both the primary and the alternate code of each constant, category lists for cloud, rain and
 * snow skies, and Point offsets for some codes. The lookup methods map a code string to a SkyCode,
 * falling back to BRIGHT for unknown strings. They then pick the primary or the alternate icon and
 * label resource according to which of the two code strings matched.
 */
package hu.gallaren.idokep.common.skycode;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SkyCodes {
    public static final ArrayList cloudCodes;
    public static final HashMap codeLookup = new HashMap();
    public static final HashMap offsets;
    public static final ArrayList rainCodes;
    public static final ArrayList snowCodes;
    // Overcast and light rain skies, which raise the fishing index by one.
    public static final ArrayList boostingCodes = new ArrayList(java.util.Arrays.asList(SkyCode.CLOUDY,
            SkyCode.HEAVILY_CLOUDY, SkyCode.OVERCAST, SkyCode.DRIZZLE, SkyCode.SPIT, SkyCode.LIGHTLY_RAINY));

    static {
        for (SkyCode skyCode : SkyCode.values()) {
            // If any code string repeats across constants, the last put in this loop wins.
            codeLookup.put(skyCode.getCode(), skyCode);
            codeLookup.put(skyCode.getAltCode(), skyCode);
        }
        ArrayList clouds = new ArrayList();
        clouds.add(SkyCode.BRIGHT_NIGHT);
        clouds.add(SkyCode.BRIGHT);
        clouds.add(SkyCode.VAPOUR);
        clouds.add(SkyCode.LIGHTLY_CLOUD);
        clouds.add(SkyCode.CLOUDY);
        clouds.add(SkyCode.HEAVILY_CLOUDY);
        clouds.add(SkyCode.SHOWER);
        clouds.add(SkyCode.SNOW_SHOWER);
        cloudCodes = clouds;
        HashMap offsetMap = new HashMap();
        // Only these five codes have offsets; looking up any other code in this map returns null.
        offsetMap.put(SkyCode.LIGHTLY_CLOUD, new Point(3, -6));
        offsetMap.put(SkyCode.CLOUDY, new Point(0, -8));
        offsetMap.put(SkyCode.HEAVILY_CLOUDY, new Point(0, -10));
        offsetMap.put(SkyCode.SHOWER, new Point(6, -14));
        offsetMap.put(SkyCode.SNOW_SHOWER, new Point(6, -14));
        offsets = offsetMap;
        ArrayList rains = new ArrayList();
        rains.add(SkyCode.LIGHTLY_RAINY);
        rains.add(SkyCode.RAINY);
        rains.add(SkyCode.RAINSTORM);
        rains.add(SkyCode.SHOWER);
        rains.add(SkyCode.DRIZZLE);
        rains.add(SkyCode.SLEET);
        rains.add(SkyCode.SLEETY_RAIN);
        // SNOW_SHOWER sits in the cloud, rain and snow lists, and SHOWER in the cloud and rain
        // lists, so the lists overlap.
        rains.add(SkyCode.SNOW_SHOWER);
        rains.add(SkyCode.THUNDERING);
        rainCodes = rains;
        ArrayList snows = new ArrayList();
        snows.add(SkyCode.SNOW_BLOWING);
        snows.add(SkyCode.SNOWING);
        snows.add(SkyCode.SNOW_THUNDER);
        snows.add(SkyCode.SNOW_BLOWING_WITH_SNOWING);
        snows.add(SkyCode.HEAVY_SNOWING);
        snows.add(SkyCode.SNOW_SHOWER);
        snowCodes = snows;
    }

    public static int getIconRes(String code) {
        SkyCode skyCode = findCode(code);
        // Unknown strings resolve to BRIGHT and then fail this equality, so they get BRIGHT's
        // alternate icon; getLabelRes behaves the same way.
        if (code.equals(skyCode.getCode())) {
            return skyCode.getIconRes();
        }
        return skyCode.getAltIconRes();
    }

    public static int getLabelRes(String code) {
        SkyCode skyCode = findCode(code);
        if (code.equals(skyCode.getCode())) {
            return skyCode.getLabelRes();
        }
        return skyCode.getAltLabelRes();
    }

    public static SkyCode findCode(String code) {
        SkyCode found = (SkyCode) codeLookup.get(code);
        return found == null ? SkyCode.BRIGHT : found;
    }
}
