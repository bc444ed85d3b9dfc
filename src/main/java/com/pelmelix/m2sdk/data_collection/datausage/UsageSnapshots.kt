/*
 * Marks snapshots and ranges as Wi-Fi or mobile; each subclass forwards its arguments unchanged to
 * UsageSnapshot or UsageRange.
 */
package com.pelmelix.m2sdk.data_collection.datausage

class WifiUsageSnapshot(id: Int, timeStamp: Long, rx: Long, tx: Long) : UsageSnapshot(id, timeStamp, rx, tx)

class MobileUsageSnapshot(id: Int, timeStamp: Long, rx: Long, tx: Long) : UsageSnapshot(id, timeStamp, rx, tx)

class WifiUsageRange(id: Int, start: UsageSnapshot, end: UsageSnapshot) : UsageRange(id, start, end)

class MobileUsageRange(id: Int, start: UsageSnapshot, end: UsageSnapshot) : UsageRange(id, start, end)
