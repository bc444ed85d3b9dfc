/*
 * Pairs an optional payload with a date; the secondary constructor copies the payload's date.
 */
package io.draderia.sdk

import java.util.Date

data class DataEntryEntity(
    val data: DataEntryPayload?,
    val date: Date,
    val id: Long = 0,
) {
    constructor(payload: DataEntryPayload) : this(data = payload, date = payload.date)
}
