/*
 * Three trust states, from not trusted to trusted after syncing.
 */
package sdk.data.enums

enum class Trusted { NOT_TRUSTED, ALREADY_TRUSTED, JUST_SYNCED_AND_TRUSTED }
