/*
 * Produces random UUIDs in their standard hyphenated text form.
 */
package com.ixdatra

import java.util.UUID

object UuidGenerator {
    fun generate(): String {
        return UUID.randomUUID().toString()
    }

    private val ZERO_UUID_PATTERN = Regex("^[0]+$")
}
