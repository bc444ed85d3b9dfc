/*
 * Accumulates samples for a cell described by rat, arfcn and pci: accumulate counts every sample
 * and every registered vote, keeps each reported dBm value, and grows the lists and counters in
 * place.
 */
package sdk.network

internal data class CellAggregate(
    val rat: String,
    val arfcn: Int?,
    val pci: Int?,
    var trueRegisteredVotes: Int = 0,
    var sampleCount: Int = 0,
    val signalDbmValues: ArrayList<Int> = ArrayList(),
    val signalDbmDeltaValues: ArrayList<Int> = ArrayList(),
) {
    fun accumulate(
        mapped: MappedCell,
        baseline: MappedCell?,
    ) {
        val cell = mapped.cell
        sampleCount++
        if (mapped.isRegistered) trueRegisteredVotes++
        val cellDbm = cell.signalStrengthDbm
        if (cellDbm != null) {
            signalDbmValues.add(cellDbm)
        }

        // Deltas come only from unregistered samples that have a baseline and where both dBm
        // values are present. For example, baseline -80 and cell -95 adds 15, so a positive delta
        // means the baseline is stronger.
        if (!mapped.isRegistered && baseline != null) {
            val baselineDbm = baseline.cell.signalStrengthDbm
            if (baselineDbm != null && cellDbm != null) {
                signalDbmDeltaValues.add(baselineDbm - cellDbm)
            }
        }
    }

    override fun toString(): String =
        "MutableCellAggregate(rat=$rat, arfcn=$arfcn, pci=$pci, trueRegisteredVotes=$trueRegisteredVotes" +
            ", sampleCount=$sampleCount, signalDbmValues=$signalDbmValues" +
            ", signalDbmDeltaValues=$signalDbmDeltaValues)"
}
