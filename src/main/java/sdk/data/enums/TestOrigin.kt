/*
 * Tells whether a test ran in the foreground or background.
 */
package sdk.data.enums

enum class TestOrigin { FOREGROUND, BACKGROUND }
