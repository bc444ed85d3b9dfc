/*
 * Holds switch lookup tables that turn enum ordinals into small case numbers. WorkInfo.State maps
 * SUCCEEDED, FAILED, RUNNING and ENQUEUED to 1 through 4. RoundMenuSubOption maps SUBMIT_PHOTO,
 * BROADCAST, PREVIOUS_COGNITIONS and MY_WEATHER to 1 through 4. Any constant not listed keeps slot
 * value 0, which a switch treats as its default branch.
 */
package hu.gallaren.idokepv3.fragment;

import androidx.work.WorkInfo;

import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;

public abstract class EnumSwitchMaps {
    /**
     * Sized by the current WorkInfo.State constant count, so a library with more states still gets
     * a slot for each one.
     */
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State = new int[WorkInfo.State.values().length];
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption;

    static {
        // Each store is guarded on its own, so if a constant is missing its slot stays 0 and class
        // initialisation does not fail.
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.ENQUEUED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Assigned in the static block, before its entries are filled, because the field is final
        // and has no initializer.
        $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption = new int[RoundMenuOption.RoundMenuSubOption.values().length];
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.SUBMIT_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.BROADCAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.PREVIOUS_COGNITIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$gallaren$idokepv3$view$roundmenu$RoundMenuOption$RoundMenuSubOption[RoundMenuOption.RoundMenuSubOption.MY_WEATHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
