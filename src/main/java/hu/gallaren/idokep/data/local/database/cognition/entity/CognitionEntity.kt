/*
 * Holds one record as plain data, keyed by a string id and a cache id, with a user name, time and
 * optional details.
 */
package hu.gallaren.idokep.data.local.database.cognition.entity

import java.time.ZonedDateTime

/**
 * Only id, cacheId, userName and time are required, and every other field may be null.
 */
data class CognitionEntity(
        val id: String,
        val cacheId: Long,
        val userName: String,
        val city: String?,

        val skyCode: String?,
        val time: ZonedDateTime,
        val image: String?,
        val comment: String?,
        val sourceDevice: String?,
        val temperature: Int?,
        val latitude: Float?,
        val longitude: Float?)
