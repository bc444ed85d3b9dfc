/*
 * Holds two lookup tables, filled once in the static initializer, that turn an enum constant's
 * ordinal into a small case number for switch statements. One table covers RoundMenuSubOption and
 * the other covers LoadState, and each is sized to its enum's constant count so every ordinal is a
 * valid index.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import hu.gallaren.idokepv3.fragment.LoadState;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

/**
 * Maps enum ordinals to dense case numbers for switch statements over RoundMenuSubOption and
 * LoadState. An entry left at 0 matches no case.
 */
public abstract class FragmentSwitchMaps {
    /**
     * The four listed sub options map to 1 through 4. For example, if BROWSE had ordinal 7, entry
     * 7 would hold 4, and every unlisted constant stays 0.
     */
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption = new int[RoundMenuOption.RoundMenuSubOption.values().length];
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$fragment$DataLoadState;

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError, which is swallowed and leaves only that entry at 0.
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.LATEST_NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.LATEST_PHOTOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.MINUTE_BY_MINUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.BROWSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Only DATA_VALIDATED (1) and ERROR (2) are mapped here.
        $SwitchMap$hu$gallaren$idokepv3$fragment$DataLoadState = new int[LoadState.values().length];
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$DataLoadState[LoadState.DATA_VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$hu$gallaren$idokepv3$fragment$DataLoadState[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
