/*
 * Base class for password form fragments that holds the host ProgressActivity from attach to
 * detach and tracks whether its view exists. The password label, icon and field are not assigned
 * here, and the shared click handler switches the field between masked and visible entry.
 * Asynchronous results come back through showError or finishWithResult. Both hide the host's
 * progress and act only while viewCreated is true, so a result that arrives after onDestroyView is
 * dropped. On success finishWithResult calls onSuccess, sets RESULT_OK and finishes the host
 * activity.
 */
package hu.gallaren.idokepv3.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.ProgressActivity;

public abstract class AuthFormFragment<T extends ViewBinding> extends BindingFragment<T> implements View.OnClickListener {

    public TextView passwordLabel;

    public ImageView passwordIcon;

    public EditText passwordField;

    public ProgressActivity activity;

    /**
     * Starts false, meaning masked, so the first click switches the field to readable text.
     */
    public boolean passwordVisible;

    /**
     * True from onViewCreated until onDestroyView; showError and finishWithResult check it before
     * they touch the view or the activity.
     */
    public boolean viewCreated;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host activity must be a ProgressActivity, otherwise this cast throws
        // ClassCastException.
        activity = (ProgressActivity) context;
    }

    @Override
    public final void onClick(View view) {
        // The flag flips first and all three widgets below read the new value, so the icon, the
        // label and the input type stay in step.
        passwordVisible = !passwordVisible;
        passwordIcon.setImageResource(passwordVisible ? DrawableResources.img_hide_password : DrawableResources.img_show_password);
        passwordLabel.setText(passwordVisible ? StringResources.hide_password : StringResources.show_password);
        // Visible mode combines the text class with the visible-password variation. Hidden mode combines the text
        // class with the password variation so the input is masked.
        passwordField.setInputType(passwordVisible ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so that no activity reference is kept after detach.
        activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    /**
     * A CognitionException shows its own message whatever login is. Other errors show the login
     * error text when login is true and the registration error text when it is false.
     */
    public final void showError(boolean login, Throwable throwable) {
        if (viewCreated) {
            activity.hideProgress();
            if (throwable instanceof CognitionException) {
                com.google.android.material.snackbar.Snackbar.make(getView(), ((CognitionException) throwable).message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
            } else if (login) {
                com.google.android.material.snackbar.Snackbar.make(getView(), getString(StringResources.error_login), com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
            } else {
                com.google.android.material.snackbar.Snackbar.make(getView(), getString(StringResources.error_registration), com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public void onSuccess() {
        // nop
    }
    
    public void onFailure() {
        // nop
    }
    
    /**
     * With success false only onFailure runs and the host activity stays open.
     */
    public final void finishWithResult(boolean success) {
        if (viewCreated) {
            activity.hideProgress();
            if (success) {
                onSuccess();
                getActivity().setResult(RESULT_OK);
                getActivity().finish();
            } else {
                onFailure();
            }
        }
    }
}
