/*
 * Maps each CallType ordinal to a fixed case number from 1 to 4 for switch statements; the array
 * is built once when the class loads.
 */
package sdk.network;

import sdk.data.model.voice.CallType;

/** Switch indices for {@link CallType}. */
public abstract class CallTypeMapping {
    public static final int[] $SwitchMap$sdk$data$model$voice$CallType;

    static {
        int[] map = new int[CallType.values().length];
        // Each catch lets loading go on if a constant is missing at run time; its slot stays 0,
        // which matches no case.
        try {
            map[CallType.WIFI_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallType.VOIP_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallType.REGULAR_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sdk$data$model$voice$CallType = map;
    }
}
