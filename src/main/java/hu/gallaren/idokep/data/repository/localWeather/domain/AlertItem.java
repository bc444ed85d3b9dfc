/*
 * Value object that ties a local weather type to an alert type and an alert level. Equality,
 * hashing and text are all built from those three fields.
 */
package hu.gallaren.idokep.data.repository.localWeather.domain;

import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType;

public final class AlertItem {
    public final AlertLevel alertLevel;
    public final AlertType alertType;
    public final LocalWeatherType durationType;

    public AlertItem(LocalWeatherType localWeatherType, AlertType alertType, AlertLevel alertLevel) {
        // getClass on the argument throws NullPointerException at once if the weather type is
        // null; the other two arguments are not checked.
        localWeatherType.getClass();
        this.durationType = localWeatherType;
        this.alertType = alertType;
        this.alertLevel = alertLevel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertItem)) {
            return false;
        }
        AlertItem alertItem = (AlertItem) obj;
        // Fields are compared with ==, so two items are equal only when each pair of fields holds
        // the very same object.
        return this.durationType == alertItem.durationType && this.alertType == alertItem.alertType && this.alertLevel == alertItem.alertLevel;
    }

    public final int hashCode() {
        // Combines hashes as (durationType*31 + alertType)*31 + alertLevel; for example, hashes 1,
        // 2 and 3 give (31+2)*31+3 = 1026.
        return this.alertLevel.hashCode() + ((this.alertType.hashCode() + (this.durationType.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "AlertItem(durationType=" + this.durationType + ", alertType=" + this.alertType + ", alertLevel=" + this.alertLevel + ")";
    }
}
