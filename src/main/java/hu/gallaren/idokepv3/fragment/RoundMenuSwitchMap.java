/*
 * Builds a lookup from RoundMenuSubOption ordinals to case numbers 1 to 7, one for each listed
 * region, for switch statements to read. The array has a slot for every constant, and the slots of
 * unlisted constants stay 0.
 */
package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

public abstract class RoundMenuSwitchMap {
    /**
     * Indexed by ordinal, so its length follows values().length.
     */
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption = new int[RoundMenuOption.RoundMenuSubOption.values().length];

    static {
        // Each assignment is wrapped so that a NoSuchFieldError for a constant missing at run time
        // leaves only that slot at 0 while the rest still fill. Example: BUDAPEST_REGION.ordinal()
        // maps to 4.
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.WESTERN_TRANSDANUBIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.SOUTHERN_TRANSDANUBIA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.CENTRAL_TRANSDANUBIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.BUDAPEST_REGION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.NORTHERN_HUNGARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.NORTHERN_GREAT_PLAIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.SOUTHERN_GREAT_PLAIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
