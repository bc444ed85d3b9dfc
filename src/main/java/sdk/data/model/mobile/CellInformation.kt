package sdk.data.model.mobile

/**
 * One cell a SIM's modem sees; type is the radio ("LTE", "NR", "NR_NSA", "WCDMA", "GSM", ...).
 */
data class CellInformation(
    val type: String,
    val registered: Boolean,
    val signalStrengthDbm: Int?,
    val arfcn: Int? = null,
    val pci: Int? = null,
)
