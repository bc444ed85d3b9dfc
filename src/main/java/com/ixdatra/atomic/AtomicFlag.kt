package com.ixdatra.atomic

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag {
    private val flag = AtomicBoolean(false)

    /** Sets the flag; true only for the call that set it. */
    fun set(): Boolean = flag.compareAndSet(false, true)
}
