/*
 * TemperatureDialogView whose dialog and content heights come from the int_temp_map dimension
 * resources.
 */
package hu.gallaren.idokepv3.maps;

import android.content.Context;
import android.view.View;

import hu.gallaren.idokepv3.Dimens;

public final class IntTempMapOverlay extends TemperatureDialogView {
    
    public IntTempMapOverlay(View root, Context context) {
        super(root, context);
    }
    
    @Override
    public final int getDialogHeight(Context context) {
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to a whole
        // number.
        return context.getResources().getDimensionPixelOffset(Dimens.int_temp_map_dialog_height);
    }
    
    @Override
    public final int getDialogContentHeight(Context context) {
        return context.getResources().getDimensionPixelOffset(Dimens.int_temp_map_dialog_content_height);
    }
}
