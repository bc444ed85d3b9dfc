/*
 * Lists the four states a diagnostics adapter row can be tagged with.
 */
package com.ixdatra

enum class AdapterState { ACTIVE, DISABLED, IDLE, PENDING }
