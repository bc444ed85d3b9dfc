/*
 * Lookup tables that map enum ordinals to dense case numbers for switch statements over
 * RoundMenuSubOption and LoadState. Each entry is set inside its own try, so a constant missing at
 * runtime does not stop the class from loading.
 */
package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

public abstract class RoundMenuSwitchMap2 {
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption = new int[RoundMenuOption.RoundMenuSubOption.values().length];
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState;

    static {
        try {
            // Only LATEST_NEWS maps to 1 and BROWSE to 2; every other sub-option's slot stays 0,
            // which matches no case.
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.LATEST_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.BROWSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState = new int[LoadState.values().length];
        try {
            // DATA_VALIDATED maps to 1 and ERROR to 2. INITIALIZING and CACHE_BUILT stay 0 in this
            // table.
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.DATA_VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$LoadState[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
