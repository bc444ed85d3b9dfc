package sdk.network

/** The cells of every SIM in the mobile collector's snapshot, each with its registered flag. */
object CellInfoCollector : BaseCollector() {
    fun collectCellInfos(): List<MappedCell> =
        MobileSnapshotCollector2.getMobileSnapshot().simCards.flatMap { sim ->
            sim.cellInfo.map { MappedCell(it, it.registered) }
        }
}
