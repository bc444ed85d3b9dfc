/*
 * Handles all three buttons of PhotoSelectDialog with one class by switching on the code given at
 * construction. Code 0 posts a SelectCognitionPhotoEvent, code 1 posts nothing, and any other code
 * posts a CreateCognitionPhotoEvent on the application event bus. Every branch then dismisses the
 * dialog.
 */
package hu.gallaren.idokepv3.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.CreateCognitionPhotoEvent;
import hu.gallaren.idokepv3.event.SelectCognitionPhotoEvent;

public final class PhotoSelectClickListener implements View.OnClickListener {

    public final PhotoSelectDialog dialog;
    /**
     * Chooses the branch in onClick: 0, 1, or anything else.
     */
    public final byte code;

    public PhotoSelectClickListener(PhotoSelectDialog dialog, byte code) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogFragment dlg = this.dialog;
        byte code = this.code;
        // Each branch posts before it dismisses, so the event goes out while the dialog is still
        // showing.
        switch (code) {
            case 0:
                IdokepApplication.getEventBus().post(new SelectCognitionPhotoEvent());
                dlg.dismiss();
                break;
            case 1:
                dlg.dismiss();
                break;
            default:
                IdokepApplication.getEventBus().post(new CreateCognitionPhotoEvent());
                dlg.dismiss();
                break;
        }
    }
}
