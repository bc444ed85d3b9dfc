package hu.gallaren.idokep2.location;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/**
 * Shows whatever dialog the caller assigned beforehand; builds none itself. Recreated by the system,
 * it has none, and shows nothing.
 */
public class ErrorDialogFragment extends DialogFragment {
    public Dialog dialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog == null) setShowsDialog(false);
        return this.dialog;
    }
}
