/*
 * Holds one water-temperature reading for a named water and measuring point, with source,
 * coordinates, distance and a Hungarian flag. hashCode and toString walk the properties in one
 * fixed order that differs from the constructor's, while equals stays the generated one.
 */
package hu.gallaren.idokep.data.repository.waterTemperature.model

data class WaterTemperature(
    val waterName: String,
    val temperature: Int,
    val name: String,
    val source: String,
    val latitude: Float,
    val longitude: Float,
    val distance: Int,
    val isHungarian: Boolean
) {

    // Hashes the properties in the order waterName, name, latitude, longitude, temperature, source, distance, isHungarian
    override fun hashCode(): Int {
        // Every property that the generated equals compares is mixed in, so equal readings still
        // get equal hashes.
        var result = waterName.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        result = result * 31 + temperature.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + distance.hashCode()
        result = result * 31 + isHungarian.hashCode()
        return result
    }

    /**
     * The text follows the hashCode order, not the constructor order.
     */
    override fun toString(): String =
        "WaterTemperature(waterName=$waterName, name=$name, latitude=$latitude, longitude=$longitude, " +
            "temperature=$temperature, source=$source, distance=$distance, isHungarian=$isHungarian)"
}
