/*
 * Immutable sunrise value holding a time, a day label, a time string, a text and an int image
 * resource id. equals compares all five fields by value. hashCode and toString are built from the
 * same five fields through helper calls.
 */
package hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly;

import dramerex.g8;
import dramerex.x7;

import java.time.ZonedDateTime;

public final class Sunrise extends SunEvent {
    public final ZonedDateTime time;
    public final String day;
    public final String timeText;
    public final String text;
    public final int imageRes;

    /**
     * Arguments run time, day, timeText, text, imageRes; Sunset takes text before timeText, so a
     * call cannot be copied between the two positionally.
     */
    public Sunrise(ZonedDateTime time, String day, String timeText, String text, int imageRes) {
        this.time = time;
        this.day = day;
        this.timeText = timeText;
        this.text = text;
        this.imageRes = imageRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sunrise) {
                Sunrise other = (Sunrise) o;
                // An identical reference has already returned true above; otherwise a null field
                // in this instance throws NullPointerException here.
                if (time.equals(other.time) && day.equals(other.day) && timeText.equals(other.timeText) && text.equals(other.text) && imageRes == other.imageRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = x7.c(x7.c(x7.c(time.hashCode() * 31, 31, day), 31, timeText), 31, text);
        return Integer.hashCode(imageRes) + h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Sunrise(time=");
        builder.append(time);
        builder.append(", day=");
        builder.append(day);
        builder.append(", timeText=");
        g8.A(builder, timeText, ", text=", text, ", image=");
        // imageRes is printed under the label image=, not under its field name.
        return x7.q(builder, imageRes, ")");
    }
}
