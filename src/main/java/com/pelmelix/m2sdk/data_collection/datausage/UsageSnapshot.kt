package com.pelmelix.m2sdk.data_collection.datausage

/**
 * Represents a point in time
 * @param id the id of the data usage source such as a WifiRecord. Used to keep the smart window
 * range of data up in a record.
 * @param timeStamp the timeStamp the snapshot was taken
 * @param rx the received data byte count
 * @param tx the transmitted data byte count
 */
abstract class UsageSnapshot(
    var id: Int,
    val timeStamp: Long,
    val rx: Long,
    val tx: Long,
) {
    /**
     * Final so every subclass prints the same fields, prefixed by its own class name.
     */
    final override fun toString(): String {
        val name = this::class.simpleName
        return "$name(id=$id, timeStamp=$timeStamp, rx=$rx, tx=$tx)"
    }
}
