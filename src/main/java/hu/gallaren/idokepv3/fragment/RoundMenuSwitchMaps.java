/*
 * Switch lookup table for RoundMenuSubOption. It numbers SHORT_TERM_FORECAST through NONE as cases
 * 1 to 7. Its numbering differs from the RoundMenuSubOption table in EnumSwitchMaps, so each
 * switch must read the table that matches its own case numbers. Constants that are not listed keep
 * 0.
 */
package hu.gallaren.idokepv3.fragment;

import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

public abstract class RoundMenuSwitchMaps {
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption = new int[RoundMenuOption.RoundMenuSubOption.values().length];

    static {
        try {
            // Each store is guarded on its own, so a constant that has been removed leaves its
            // slot at 0 instead of breaking class initialisation.
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.SHORT_TERM_FORECAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.LONG_TERM_FORECAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.SNOW_REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.POLLEN_REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.LAKE_BALATON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.MEDICAL_METEOROLOGY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // NONE gets its own case, 7, instead of falling through to the default.
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
