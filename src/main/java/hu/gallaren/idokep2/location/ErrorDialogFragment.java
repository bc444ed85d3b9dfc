package hu.gallaren.idokep2.location;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/**
 * Shows whatever dialog the caller assigned beforehand; builds none itself.
 */
public class ErrorDialogFragment extends DialogFragment {
    public Dialog dialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return this.dialog;
    }
}
