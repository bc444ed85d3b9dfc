package hu.gallaren.idokep.data.repository.weather.domain;

import dramerex.g8;
import dramerex.x7;

/**
 * Holds water temperature information for various water bodies.
 * Balaton = Lake Balaton
 * Velence = Lake Velence
 * Ferto to = Neusiedler See
 * Tisza to = Lake Tisza
 *
 * @property balaton Water temperature at Lake Balaton
 * @property velence Water temperature at Lake Velence
 * @property fertoTo Water temperature at Lake Ferto / Neusiedler See
 * @property tiszaTo Water temperature at Lake Tisza
 */
public final class WaterTemperatureInfo {

    public final int balaton;
    public final int velence;
    public final int fertoTo;
    public final int tiszaTo;

    /**
     * Parameter order (balaton, fertoTo, tiszaTo, velence) differs from field order. For example,
     * new WaterTemperatureInfo(20, 18, 22, 19) sets fertoTo 18, tiszaTo 22 and velence 19.
     * Positional callers must follow the parameters.
     */
    public WaterTemperatureInfo(int balaton, int fertoTo, int tiszaTo, int velence) {
        this.balaton = balaton;
        this.fertoTo = fertoTo;
        this.tiszaTo = tiszaTo;
        this.velence = velence;
    }

    public final int hashCode() {
        return Integer.hashCode(velence) +
                g8.C(tiszaTo,
                        g8.C(fertoTo,
                                Integer.hashCode(balaton) * 31, 31), 31);
    }

    public final String toString() {
        return x7.t(balaton, "WaterTemperatureInfo(balaton=", fertoTo, ", fertoTo=", ", tiszaTo=")
                .append(tiszaTo)
                .append(", velence=")
                .append(velence)
                .append(")")
                .toString();
    }

    /**
     * Equal only when all four temperatures match. hashCode draws on the same four fields, so
     * equal objects hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaterTemperatureInfo)) {
            return false;
        }
        WaterTemperatureInfo waterTemperatureInfo = (WaterTemperatureInfo) obj;
        if (balaton != waterTemperatureInfo.balaton) {
            return false;
        }
        if (fertoTo != waterTemperatureInfo.fertoTo) {
            return false;
        }
        if (tiszaTo != waterTemperatureInfo.tiszaTo) {
            return false;
        }
        return velence == waterTemperatureInfo.velence;
    }
}
