/*
 * A plain Exception subclass that carries only an optional message.
 */
package com.ixdatra

class ConsentException(message: String?) : Exception(message)
