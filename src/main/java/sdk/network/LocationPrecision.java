/*
 * Location precision values (fine, coarse, none), plus foreground and background values.
 */
package sdk.network;

public enum LocationPrecision {
    FINE, COARSE, NONE, FOREGROUND, BACKGROUND
}
