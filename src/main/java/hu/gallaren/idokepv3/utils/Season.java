/*
 * Works out the current season from today's month and day; January, April, July and October start
 * whole-month runs, while March, June, September and December switch season after their turn day.
 */
package hu.gallaren.idokepv3.utils;

import java.util.Calendar;
import java.util.Locale;

public enum Season {
    SPRING,
    SUMMER,
    AUTUMN,
    WINTER;

    /**
     * Each turn day is the last date still counted as the earlier season, so 19 March is WINTER
     * and 20 March is SPRING.
     */
    public static final int SPRING_TURN_DAY = 19;
    public static final int SUMMER_TURN_DAY = 20;
    public static final int AUTUMN_TURN_DAY = 20;
    public static final int   WINTER_TURN_DAY = 21;

    public static Season current() {
        // The calendar uses the device's default time zone, so the result follows the local date.
        Calendar c = Calendar.getInstance(Locale.getDefault());
        switch (c.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
            case Calendar.FEBRUARY:
                return WINTER;
            case Calendar.MARCH:
                return c.get(Calendar.DATE) <= SPRING_TURN_DAY ? WINTER : SPRING;
            case Calendar.APRIL:
            case Calendar.MAY:
                return SPRING;
            case Calendar.JUNE:
                return c.get(Calendar.DATE) <= SUMMER_TURN_DAY ? SPRING : SUMMER;
            case Calendar.JULY:
            case Calendar.AUGUST:
                return SUMMER;
            case Calendar.SEPTEMBER:
                return c.get(Calendar.DATE) <= AUTUMN_TURN_DAY ? SUMMER : AUTUMN;
            case Calendar.OCTOBER:
            case Calendar.NOVEMBER:
                return  AUTUMN;
            case Calendar.DECEMBER:
                return c.get(Calendar.DATE) <= WINTER_TURN_DAY ? AUTUMN : WINTER;
        }
        return null;
    }

}
