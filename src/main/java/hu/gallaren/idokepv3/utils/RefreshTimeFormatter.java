package hu.gallaren.idokepv3.utils;

import android.content.res.Resources;

import hu.gallaren.idokepv3.StringResources;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Formats the widgets' last refresh time; a missing time (negative) gives an empty text.
 */
public final class RefreshTimeFormatter {
    private RefreshTimeFormatter() {
    }

    public static String format(long lastRefresh, Resources resources) {
        if (lastRefresh < 0) {
            return "";
        }
        String time = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(lastRefresh).atZone(ZoneId.systemDefault()));
        return resources.getString(StringResources.refreshed_at) + " " + time;
    }
}
