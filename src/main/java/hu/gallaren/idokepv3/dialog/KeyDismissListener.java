/*
 * Consumes the back key on release while anchorView is visible.
 */
package hu.gallaren.idokepv3.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    public final View anchorView;

    public KeyDismissListener(View view) {
        this.anchorView = view;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Standard Android constant for hardware back button
        return keyCode == 4
                && event.getAction() != 0
                && anchorView.getVisibility() == 0;
    }
}
