/*
 * Holds one temperature station's place, full name, webpage, cameraRight value and items.
 */
package hu.gallaren.idokep.data.repository.temperatureStation.model

data class TemperatureStation(
  val place: String,
  val fullName: String,
  val webpage: String,
  val cameraRight: Int,
  val data: List<TemperatureStationItem>
)
