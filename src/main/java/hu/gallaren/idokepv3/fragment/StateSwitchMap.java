/*
 * Table that maps each LoadState ordinal to a dense case number for switch statements, guarding
 * each entry against a constant missing at runtime.
 */
package hu.gallaren.idokepv3.fragment;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState = new int[LoadState.values().length];

    static {
        try {
            // All four states get their own number, from 1 for INITIALIZING to 4 for ERROR; any
            // other state would read 0.
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.INITIALIZING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.CACHE_BUILT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.DATA_VALIDATED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
