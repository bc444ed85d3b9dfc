/*
 * Immutable sunset value holding a time, a day label, a text, a time string and an int image
 * resource id. equals compares all five fields by value. hashCode and toString are built from the
 * same five fields through helper calls.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly;

import dramerex.g8;
import dramerex.x7;

import java.time.ZonedDateTime;

public final class Sunset extends SunEvent {
    public final ZonedDateTime time;
    public final String day;
    public final String text;
    public final String timeText;
    public final int imageRes;

    /**
     * Arguments run time, day, text, timeText, imageRes, which is the reverse of Sunrise for the
     * two strings, so swapped positions pass without a compile error.
     */
    public Sunset(ZonedDateTime time, String day, String text, String timeText, int imageRes) {
        this.time = time;
        this.day = day;
        this.text = text;
        this.timeText = timeText;
        this.imageRes = imageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sunset) {
                Sunset other = (Sunset) o;
                // An identical reference has already returned true above; otherwise a null field
                // in this instance throws NullPointerException here.
                if (time.equals(other.time) && day.equals(other.day) && text.equals(other.text) && timeText.equals(other.timeText) && imageRes == other.imageRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = x7.c(x7.c(x7.c(time.hashCode() * 31, 31, day), 31, this.text), 31, timeText);
        return Integer.hashCode(imageRes) + h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Sunset(time=");
        builder.append(time);
        builder.append(", day=");
        builder.append(day);
        builder.append(", text=");
        g8.A(builder, text, ", timeText=", timeText, ", image=");
        // imageRes is printed under the label image=, not under its field name.
        return x7.q(builder, imageRes, ")");
    }
}
