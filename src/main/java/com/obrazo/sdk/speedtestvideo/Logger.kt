/*
 * Filters log messages by severity against a fixed INFO threshold, and each Logger applies the
 * companion check before it dispatches on level.
 */
package com.obrazo.sdk.speedtestvideo

class Logger {

    companion object {
        val defaultLevel = LogLevel.INFO;

        fun isLoggable(level: LogLevel): Boolean {
            // Compares numeric ranks: with INFO at 1, DEBUG (0) is rejected while INFO, WARN and
            // ERROR pass.
            return level.getLevel() >= defaultLevel.getLevel();
        }
    }

    constructor(name: String) {
    }

    fun log(message: String, level: LogLevel) {
        if (isLoggable(level)) {
            when (level) {
                LogLevel.DEBUG,
                LogLevel.INFO -> {
                }

                LogLevel.WARN,
                LogLevel.ERROR -> {
                }
            }
        }
    }

    /**
     * Ranks rise with severity, which the threshold comparison relies on.
     */
    enum class LogLevel(private val level: Int) {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3);

        fun getLevel(): Int {
            return level
        }
    }
}
