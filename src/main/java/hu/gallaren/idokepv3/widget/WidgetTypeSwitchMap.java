/*
 * Maps each WidgetType ordinal to a fixed case number, SMALL 1, BIG 2, LARGE 3 and RESIZABLE 4, so
 * a switch can branch on the array value. Each store sits in its own try block. A constant absent
 * at run time then leaves its slot 0 instead of failing class initialization.
 */
package hu.gallaren.idokepv3.widget;

public abstract /* synthetic */ class WidgetTypeSwitchMap {
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$widget$WidgetType;

    static {
        int[] ordinals = new int[WidgetType.values().length];
        try {
            ordinals[WidgetType.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[WidgetType.BIG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[WidgetType.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[WidgetType.RESIZABLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$hu$gallaren$idokepv3$widget$WidgetType = ordinals;
    }
}
