/*
 * Turns a Boolean outcome into a Kotlin Function1 callback for a LocationPickerDialog, with the
 * reaction picked by the mode byte given at construction. On success the dialog is dismissed with
 * state loss allowed, in mode 0 only when a dialog exists. On failure loading is switched off, and
 * the other modes also show a short toast first.
 */
package hu.gallaren.idokepv3.dialog;

import android.widget.Toast;

import hu.gallaren.idokepv3.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationResultHandler implements Function1 {
    public final byte mode;
    public final LocationPickerDialog fragment;

    public LocationResultHandler(LocationPickerDialog dialogFragment, byte mode) {
        this.mode = mode; 
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object result) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LocationPickerDialog dialogFragment = this.fragment;
        // The result is unboxed in the if tests below, so a null argument throws
        // NullPointerException, and a non-Boolean argument fails this cast.
        Boolean success = (Boolean) result;

        switch (mode) {
            case 0:
                if (success) {
                    // Mode 0 dismisses the dialog even while it is hidden in the background. State-loss dismissal
                    // lets this run even after state is saved.
                    if (dialogFragment.getDialog() != null) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                } else {
                    dialogFragment.setLoading(false);
                }
                return unit;
            // Covers every mode value other than 0, including negative bytes.
            default:
                if (success) {
                    dialogFragment.dismissAllowingStateLoss();
                } else {
                    Toast.makeText(dialogFragment.getContext(), 
                            StringResources.location_error_manual_set, 
                            Toast.LENGTH_SHORT)
                            .show();
                    dialogFragment.setLoading(false);
                }
                return unit;
        }
    }
}
