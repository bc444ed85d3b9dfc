package com.ixdatra

/**
 * The installation's Ixdatra user id, made once per process start.
 */
object LocaleFactory {
    private val value by lazy { UuidGenerator.generate() }

    fun getUid(): String = value
}
