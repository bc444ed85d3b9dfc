/*
 * App visibility states: background, foreground, or neither.
 */
package sdk.network;

public enum AppForegroundState {BACKGROUND, FOREGROUND, NONE}
