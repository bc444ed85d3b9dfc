/*
 * Five collector states: running, blocked by permissions or SDK level, or stopped.
 */
package sdk.network;

public enum CollectorState2 {

    STARTED,

    MISSING_PERMISSIONS,

    WRONG_SDK_LEVEL,

    STOPPED,

    CONFIG_STOPPED
}
