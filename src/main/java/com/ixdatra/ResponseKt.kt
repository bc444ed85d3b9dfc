/*
 * requireSuccess throws ConsentException carrying the error's text for a null or unsuccessful
 * response; requireValue also throws when the result is null.
 */
package com.ixdatra

internal fun <T> Response<T>?.requireSuccess(): Response<T> {
    if (this != null && success) return this
    throw ConsentException(this?.error?.toString())
}

internal fun <T> Response<T>.requireValue(): T = requireNotNull(requireSuccess().result)
