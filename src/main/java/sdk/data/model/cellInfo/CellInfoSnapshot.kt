package sdk.data.model.cellInfo

import sdk.data.model.mobile.CellInformation

/** The cells the modem sees, each with whether the device is registered on it. */
data class CellInfoSnapshot(
    val cells: List<MappedCellInfo>,
)

data class MappedCellInfo(
    val cell: CellInformation,
    val registered: Boolean,
)
