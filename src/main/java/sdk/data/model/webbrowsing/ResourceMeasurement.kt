package sdk.data.model.webbrowsing

/** One resource a browsed page loaded; responseEndMs is when its response finished. */
data class ResourceMeasurement(val responseEndMs: Long)
