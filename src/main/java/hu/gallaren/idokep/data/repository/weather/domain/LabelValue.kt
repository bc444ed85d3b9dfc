package hu.gallaren.idokep.data.repository.weather.domain

/** One line of the snow report: the resort and its snow depth. */
data class LabelValue(@JvmField val label: String, @JvmField val value: String)
