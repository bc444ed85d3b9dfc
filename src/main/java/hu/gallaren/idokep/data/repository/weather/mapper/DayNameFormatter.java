/*
 * Turns a ZonedDateTime into a display label using app resources. getRelativeDayName returns a
 * today or tomorrow string, or otherwise a weekday name from the day_names array loaded once in
 * the constructor. getShortDayLabel builds a weekday abbreviation of at most three characters plus
 * a morning or afternoon marker. Both methods read the same Resources instance.
 */
package hu.gallaren.idokep.data.repository.weather.mapper;

import dramerex.x7;

import android.content.Context;
import android.content.res.Resources;

import hu.gallaren.idokep.data.repository.ArrayResourceIds;
import hu.gallaren.idokep.data.repository.StringResources;

import java.time.DayOfWeek;
import java.time.ZonedDateTime;

import org.chromium.net.impl.i;

public final class DayNameFormatter {
    private static final DayNameFormatterCompanion Companion = new DayNameFormatterCompanion();
    public final Context context;
    public final Resources resources;
    public final String[] dayNames;

    public DayNameFormatter(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
        // getRelativeDayName indexes this array by ISO weekday value minus one. It therefore needs
        // seven entries with Monday at index 0.
        String[] stringArray = resources.getStringArray(ArrayResourceIds.day_names);
        // Dereferences the result, so a null array fails here with NullPointerException instead of
        // later.
        stringArray.getClass();
        this.dayNames = stringArray;
    }

    public final String getRelativeDayName(ZonedDateTime time) {
        int dayValue = time.getDayOfWeek().getValue();
        // Only weekdays are compared, not dates. A time on the same weekday one week later also
        // gets the today label, and now() uses the system default zone rather than the zone of
        // time.
        int todayValue = ZonedDateTime.now().getDayOfWeek().getValue();
        int tomorrowValue = ZonedDateTime.now().plusDays(1L).getDayOfWeek().getValue();
        Resources resources = this.resources;
        if (dayValue == todayValue) {
            String text = resources.getString(StringResources.today_name);
            text.getClass();
            return text;
        }
        String text;
        if (dayValue == tomorrowValue) {
            text = resources.getString(StringResources.tomorrow_name);
        } else {
            // ISO values run from 1 for Monday to 7 for Sunday. For example, Wednesday is 3 and
            // reads dayNames[2].
            dayValue--;
            text = this.dayNames[dayValue];
        }
        text.getClass();
        return text;
    }

    /**
     * Picks the localized weekday string through the switch, shortens it, then appends one of two
     * markers chosen by the hour.
     */
    public final String getShortDayLabel(ZonedDateTime time) {
        time.getClass();
        DayOfWeek dayOfWeek = time.getDayOfWeek();
        Resources resources = this.resources;
        String dayName;
        if (dayOfWeek == null) {
            dayName = "";
        } else {
            switch (dayOfWeek) {
                case MONDAY:
                    dayName = resources.getString(StringResources.monday);
                    break;
                case TUESDAY:
                    dayName = resources.getString(StringResources.tuesday);
                    break;
                case WEDNESDAY:
                    dayName = resources.getString(StringResources.wednesday);
                    break;
                case THURSDAY:
                    dayName = resources.getString(StringResources.thursday);
                    break;
                case FRIDAY:
                    dayName = resources.getString(StringResources.friday);
                    break;
                case SATURDAY:
                    dayName = resources.getString(StringResources.saturday);
                    break;
                case SUNDAY:
                    dayName = resources.getString(StringResources.sunday);
                    break;
                default:
                    i.a();
                    return null;
            }
        }
        dayName.getClass();
        // Names longer than three characters keep only their first three, so a six-letter name
        // becomes three letters. Names of three characters or fewer are left as they are.
        if (dayName.length() > 3) {
            dayName = dayName.substring(0, 3);
        }
        // Hours 13 to 23 get the afternoon marker. Hours 0 to 12, including noon itself, get the
        // morning marker.
        if (time.getHour() > 12) {
            return x7.C(dayName, " ", resources.getString(StringResources.short_afternoon));
        }
        return x7.C(dayName, " ", resources.getString(StringResources.short_morning));
    }
}
