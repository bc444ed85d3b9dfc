/*
 * Value object that pairs a map URL string with a Calendar time. Equality, hashing and text all
 * use both fields.
 */
package hu.gallaren.idokep.data.repository.maps.domain;

import java.util.Calendar;

public final class ArchiveMapItem {

    public final String url;
    public final Calendar time;

    public ArchiveMapItem(String str, Calendar calendar) {
        this.url = str;
        this.time = calendar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Calendar.equals also compares settings such as the time zone, so the same instant in two
        // zones is not equal.
        return (obj instanceof ArchiveMapItem) && this.url.equals(((ArchiveMapItem) obj).url) && this.time.equals(((ArchiveMapItem) obj).time);
    }

    public final int hashCode() {
        // Hash is url*31 + time; for example, hashes 2 and 7 give 2*31+7 = 69.
        return this.time.hashCode() + (this.url.hashCode() * 31);
    }

    public final String toString() {
        return "ArchiveMapItem(url=" + this.url + ", time=" + this.time + ")";
    }
}
