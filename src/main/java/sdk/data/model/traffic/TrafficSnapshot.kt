package sdk.data.model.traffic

/** Bytes moved since boot, in total and by transport; -1 where the platform keeps no counter. */
data class TrafficSnapshot(
    val totalRx: Long,
    val totalTx: Long,
    val mobileRx: Long,
    val mobileTx: Long,
    val wifiRx: Long,
    val wifiTx: Long,
)
