/*
 * Names the measurement kinds, with UNKNOWN before the six real ones.
 */
package sdk.data.enums

enum class MeasurementType {
    UNKNOWN,
    REGISTRATION,
    SPEED_TEST,
    MULTI_LATENCY_TEST,
    WEB_BROWSING,
    AI_PROMPT_TEST,
    OUTAGE_DETECTION,
}
