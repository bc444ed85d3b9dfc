/*
 * Kind of voice call, with NONE as the no-call value.
 */
package sdk.data.model.voice

enum class CallType { NONE, REGULAR_CALL, WIFI_CALL, VOIP_CALL }
