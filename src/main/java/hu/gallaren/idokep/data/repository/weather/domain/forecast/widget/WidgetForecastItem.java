/*
 * Immutable widget forecast entry holding a time, a day label, a temperature string, a SkyCode and
 * an int image resource id. equals and hashCode both cover all five fields.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast.widget;

import dramerex.x7;

import hu.gallaren.idokep.common.skycode.SkyCode;

import java.time.ZonedDateTime;

public final class WidgetForecastItem {
    public final ZonedDateTime time;
    public final String day;
    public final String temp;
    public final SkyCode skyImage;
    public final int imageRes;

    public WidgetForecastItem(ZonedDateTime time, String day, String temp, SkyCode skyImage, int imageRes) {
        this.time = time;
        this.day = day;
        this.temp = temp;
        this.skyImage = skyImage;
        this.imageRes = imageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WidgetForecastItem) {
                WidgetForecastItem other = (WidgetForecastItem) o;
                // skyImage is compared by identity (==), not equals, so two distinct SkyCode
                // objects with the same content make the items unequal.
                if (time.equals(other.time) && day.equals(other.day) && temp.equals(other.temp) && skyImage == other.skyImage && imageRes == other.imageRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = x7.c(x7.c(time.hashCode() * 31, 31, day), 31, this.temp);
        // If the folded hash of time, day and temp is h, skyImage hashes to s and imageRes is r,
        // the result is (s + h) * 31 + r. For example, h = 2, s = 5 and r = 7 give 224.
        int i = (skyImage.hashCode() + h) * 31;
        return Integer.hashCode(imageRes) + i;
    }

    @Override
    public final String toString() {
        return x7.q(new StringBuilder("WidgetForecastItem(time=").append(time).append(", day=").append(day).append(", temp=").append(temp).append(", skyImage=").append(skyImage).append(", imageRes="), imageRes, ")");
    }
}
