/*
 * Maps stored daily forecast entities to DailyForecastItem objects and picks one representative
 * SkyCode for a given day. resolveDaySkyCode first scans the hourly forecasts for a fixed hour
 * window. When the window is empty, it falls back to the daily item with the same day of year.
 * Both methods are static and read none of the four instance fields the constructor stores.
 */
package hu.gallaren.idokep.data.repository.weather.mapper;

import android.content.Context;
import android.content.res.Resources;

import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.local.database.weather.model.WeatherForecastDailyEntity;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.HourlyForecast;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ForecastMapper {
    private static final ForecastMapperCompanion Companion = new ForecastMapperCompanion();
    public final DayNameFormatter dayNameFormatter;
    public final Context context;
    public final Resources resources;
    public final IdokepPreferences preferences;

    public ForecastMapper(DayNameFormatter dayNameFormatter, Context context, Resources resources, IdokepPreferences preferences) {
        this.dayNameFormatter = dayNameFormatter;
        this.context = context;
        this.resources = resources;
        this.preferences = preferences;
    }

    // Picks a sky code from the hourly items of the given day within the hour window,
    // falling back to the matching daily item when none is found.
    public static SkyCode resolveDaySkyCode(int dayOfYear, boolean isWeekend, List hourly, List daily) {
        // Weekends use hours 6 to 10 inclusive and other days use 12 to 18 inclusive. The
        // isWeekend flag is taken as passed and is not derived from dayOfYear.
        kotlin.ranges.IntRange hours;
        if (isWeekend) {
            hours = new kotlin.ranges.IntRange(6, 10);
        } else {
            hours = new kotlin.ranges.IntRange(12, 18);
        }
        ArrayList filtered = new ArrayList();
        Iterator iterator = hourly.iterator();
        while (iterator.hasNext()) {
            Object element;
            Object elementRef = element = iterator.next();
            HourlyForecast forecast = (HourlyForecast) element;
            // Matching uses only the day of year and ignores the year. On a weekday, an item at
            // 18:00 passes and one at 19:00 does not.
            if (forecast.time.getDayOfYear() == dayOfYear) {
                int hour = forecast.time.getHour();
                if (hours.getFirst() <= hour && hour <= hours.getLast()) {
                    filtered.add(elementRef);
                }
            }
        }
        // The list holds one sky code per hourly item that passed the filter, in the original list
        // order. Equal codes therefore keep that order through the stable sort.
        ArrayList skyCodes = new ArrayList(filtered.size());
        for (HourlyForecast forecast : (ArrayList<HourlyForecast>)filtered) {
            skyCodes.add(forecast.skyImage);
        }
        // The most significant sky of the window: sky codes rise from bright to storms, so the highest code comes first.
        SkyCode skyCode = (SkyCode) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(skyCodes, java.util.Comparator.comparing(SkyCode::getCode).reversed()));
        // An empty window, for example weekday items only at 9:00 and 20:00, leads to the daily
        // list. The first daily item with the same day of year is returned. If none matches, the
        // result is null, so callers must handle null.
        if (skyCode == null) {
            Iterator iterator1 = daily.iterator();
            Object found;
            do {
                if (!iterator1.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator1.next();
            } while (((DailyForecastItem) found).getTime().getDayOfYear() != dayOfYear);
            DailyForecastItem dailyItem = (DailyForecastItem) found;
            if (dailyItem != null) {
                return dailyItem.getSkyImage();
            }
            return null;
        }
        return skyCode;
    }

    /**
     * Copies entity fields into a DailyForecastItem. It derives a short weekday, resolves the
     * SkyCode and label resource from the raw sky string, and parses both temperatures as
     * integers.
     */
    public static DailyForecastItem toDailyForecast(WeatherForecastDailyEntity entity) {
        String day = entity.getDay();
        String sky = entity.getSky();
        String weekday = entity.getWeekday();
        // Weekdays starting with a two-letter letter keep both letters, others keep the first one.
        String[] prefixes = {"Sz", "Cs"};
        // The first prefix that weekday starts with is kept whole. If neither is accepted, only the first
        // character of weekday is used.
        int index = 0;
        String shortDay;
        // The prefix match is case-sensitive. For example, "Csx" gives "Cs", "Szy" gives "Sz",
        // "Abc" gives "A", and "cs" gives "c".
        while (true) {
            if (index >= 2) {
                // An empty weekday string throws StringIndexOutOfBoundsException here.
                shortDay = weekday.substring(0, 1);
                break;
            }
            shortDay = prefixes[index];
            if (StringsKt.startsWith(weekday, shortDay, false)) break;
            index++;
        }
        SkyCode skyCode = SkyCodes.findCode(sky);
        // A null result from findCode fails here with NullPointerException.
        skyCode.getClass();
        // Both temperatures must be plain integer strings. Empty or decimal text throws
        // NumberFormatException and aborts the whole mapping.
        int tempMax = Integer.parseInt(entity.getTempMax());
        int tempMin = Integer.parseInt(entity.getTempMin());
        boolean holiday = entity.getHoliday();
        String adIcon = entity.getAdIcon();
        String warnIcon = entity.getWarnIcon();
        String warnText = entity.getWarnText();
        String adAvUrl = entity.getAdAvUrl();
        String adCtUrl = entity.getAdCtUrl();
        ZonedDateTime sunset = entity.getSunset();
        ZonedDateTime sunrise = entity.getSunrise();
        ZonedDateTime time = entity.getTime();
        int labelRes = SkyCodes.getLabelRes(sky);
        String currentSky = entity.getSky();
        // The constructor order places time before sunset and sunset before sunrise. Keep this
        // order in mind when changing either side.
        return new DailyForecastItem(day, shortDay, skyCode, labelRes, currentSky, tempMax, tempMin, holiday, adIcon, warnIcon, warnText, adAvUrl, adCtUrl, time, sunset, sunrise);
    }
}
