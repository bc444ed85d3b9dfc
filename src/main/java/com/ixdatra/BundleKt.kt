/*
 * Reads any bundle value by key through the deprecated untyped getter.
 */
package com.ixdatra

import android.os.Bundle

@Suppress("DEPRECATION")
internal fun Bundle.getCompatValue(key: String): Any? = get(key)
