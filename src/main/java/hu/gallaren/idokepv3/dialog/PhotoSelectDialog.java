/*
 * Shows a material alert dialog that asks the user to choose a photo source, with three buttons
 * that PhotoSelectClickListener turns into event-bus posts. onAttach saves the context.
 * onCreateDialog inflates the layout, checks that each required child view exists and keeps the
 * root and three buttons in binding. onShow attaches the click listeners, so it relies on
 * onCreateDialog having set binding first.
 */
package hu.gallaren.idokepv3.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.messaging.p;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;

public class PhotoSelectDialog extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Saved in onAttach; onCreateDialog needs it for the builder and the title string.
     */
    public Context context;
    /**
     * Built in onCreateDialog and read by onShow to reach the buttons.
     */
    public p binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final com.google.android.material.dialog.MaterialAlertDialogBuilder builder =
                new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.context, hu.gallaren.idokepv3.R.style.IdokepAlertDialog);

        final View schPhotoSelRoot = this.getLayoutInflater().inflate(
                LayoutResources.dialog_photo_select, null, false);

        {
            // id of the view currently looked up; reported if it is missing
            int viewId = ResourceIds.cancel;
            // Each lookup sets viewId before it searches, and the nested checks stop at the first
            // view not found, so the exception below names exactly the missing view.
            final MaterialButton button_cancel = (MaterialButton)
                    androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
            if (button_cancel != null) {
                viewId = ResourceIds.linearLayout2;
                final LinearLayout frame = (LinearLayout)
                        androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
                if (frame != null) {
                    viewId = ResourceIds.negative;
                    final MaterialButton button_negative = (MaterialButton)
                            androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
                    if (button_negative != null) {
                        viewId = ResourceIds.positive;
                        final MaterialButton button_positive = (MaterialButton)
                                androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
                        if (button_positive != null) {
                            viewId = ResourceIds.textView;
                            final MaterialTextView photoSelectQuestion = (MaterialTextView)
                                    androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
                            if (photoSelectQuestion != null) {
                                viewId = ResourceIds.wrapper_dialog_location_content;
                                final RelativeLayout schPhotoSelBody = (RelativeLayout)
                                        androidx.viewbinding.ViewBindings.findChildViewById(schPhotoSelRoot, viewId);
                                // Six views are checked, including the layout and text view that
                                // binding does not keep, so a layout that lacks any of them fails
                                // here at creation.
                                if (schPhotoSelBody != null) {

                                    // Only the root and the three buttons go into binding.
                                    this.binding = new p((FrameLayout) schPhotoSelRoot, button_cancel,
                                            button_negative, button_positive, (byte) 25);

                                    builder.setView(schPhotoSelRoot);
                                    builder.setTitle(this.context.getString(StringResources.select_picture));

                                    final Dialog dialog = builder.create();
                                    dialog.setOnShowListener(this);
                                    // Touches outside do not close the dialog; each of its buttons
                                    // dismisses it through PhotoSelectClickListener.
                                    dialog.setCanceledOnTouchOutside(false);

                                    return dialog;

                                }

                            }

                        }

                    }

                }

            }

            // Reached only when a lookup returned null; viewId then holds the failed id, which
            // getResourceName turns into a name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(schPhotoSelRoot.getResources().getResourceName(viewId)));
        }
    }

    /**
     * The listeners are attached once the dialog is showing. The button read as d_2 gets code 0
     * (select a photo), c gets code 1 (only dismiss), and e_2 gets code 2 (create a photo).
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        ((MaterialButton) this.binding.d_2).setOnClickListener(new PhotoSelectClickListener(this, (byte) 0));

        ((MaterialButton) this.binding.c).setOnClickListener(new PhotoSelectClickListener(this, (byte) 1));

        ((MaterialButton) this.binding.e_2).setOnClickListener(new PhotoSelectClickListener(this, (byte) 2));
    }
}
