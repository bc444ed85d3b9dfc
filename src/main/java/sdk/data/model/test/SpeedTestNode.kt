package sdk.data.model.test

/** Where the speed-test server stands, as its /node endpoint describes it. */
data class SpeedTestNode(
    val ip: String?,
    val city: String?,
    val country: String?,
    val lat: Double?,
    val lon: Double?,
    val name: String?,
    val sponsor: String?,
)
