/*
 * Returns the given uid unchanged; formatting adds nothing here.
 */
package com.ixdatra

object UidFormatter {
    fun format(uid: String): String = uid
}
