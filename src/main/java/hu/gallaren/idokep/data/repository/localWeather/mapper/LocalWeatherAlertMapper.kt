/*
 * Turns stored alert entities into domain alert items for one local weather type, matching each
 * entity's type string and level number against the AlertType and AlertLevel enum constants. The
 * static mapAlerts in the companion does the work and needs no instance, so the injected fields
 * are held only as instance state.
 */
package hu.gallaren.idokep.data.repository.localWeather.mapper

import android.content.res.Resources
import hu.gallaren.idokep.common.classifier.LowEndDeviceChecker
import hu.gallaren.idokep.common.fishindex.FishIndex
import hu.gallaren.idokep.data.local.database.localWeather.model.AlertEntity
import hu.gallaren.idokep.data.local.database.localWeather.model.LocalWeatherType
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertItem
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertLevel
import hu.gallaren.idokep.data.repository.localWeather.domain.AlertType
import java.util.ArrayList

class LocalWeatherAlertMapper(
    @JvmField val fishIndex: FishIndex,
    @JvmField val classifier: LowEndDeviceChecker,
    @JvmField val preferences: IdokepPreferences,
    @JvmField val resources: Resources,
) {

    companion object {
        @JvmField
        val groupOneCodes = arrayOf("010", "021", "022")

        @JvmField
        val groupTwoCodes = arrayOf("023", "030", "011", "100")

        // Keeps only alerts with a positive level whose type and level are both known.
        @JvmStatic
        fun mapAlerts(
            alerts: ArrayList<AlertEntity>,
            localWeatherType: LocalWeatherType,
        ): ArrayList<AlertItem> {
            val alertList = arrayListOf<AlertItem>()
            // Input order is kept, so a skipped entry leaves no gap and the output can be shorter
            // than the input.
            alerts.forEach { alert ->
                if (alert.level > 0) {
                    // find returns the first constant in declaration order whose title equals the
                    // string, so an unknown type gives null and drops the alert.
                    val type = AlertType.values().find { it.title == alert.type }
                    // A positive level with no matching constant, for example 7 when no constant
                    // has level 7, also drops the alert.
                    val level = AlertLevel.values().find { it.level == alert.level }
                    if (type != null && level != null) {
                        alertList.add(
                            AlertItem(localWeatherType, type, level)
                        )
                    }
                }
            }
            // A fresh list is built on every call, and empty input gives an empty list.
            return alertList
        }
    }
}
