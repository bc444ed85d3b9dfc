package io.draderia.sdk

/** A SIM's state as SimInfoProvider resolves it. */
enum class SimState { UNKNOWN, ABSENT, AIRPLANE_MODE, IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY, POWER_OFF }
