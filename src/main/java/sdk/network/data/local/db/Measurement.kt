/*
 * Holds one stored measurement, made of an optional row id, a timestamp, a type and a string
 * payload, and turns it into ContentValues for writing to the database.
 */
package sdk.network.data.local.db

import android.content.ContentValues

import sdk.data.enums.MeasurementType

open class Measurement(
    open val id: Long? = null,
    open val timestamp: Long,
    open val type: MeasurementType,
    open val data: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measurement) return false
        // The id takes part in equality, so a measurement read back with its id never equals an
        // otherwise identical copy whose id is still null.
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * The id is left out, so the database supplies it on insert; the type is stored by its enum
     * name, so renaming a constant changes what is written.
     */
    fun toContentValues(): ContentValues =
            ContentValues().apply {
                put("timestamp", timestamp)
                put("measurement_type", type.name)
                put("measurement_value", data)
            }

    override fun toString(): String =
        "Measurement(id=$id, timestamp=$timestamp, type=$type, data='$data')"
}
