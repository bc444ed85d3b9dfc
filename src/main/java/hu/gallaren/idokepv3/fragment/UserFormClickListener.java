/*
 * Handles clicks on the login form and picks the action by the byte index fixed at construction: 0
 * opens the registration screen, 1 checks the two inputs and starts a background login, and any
 * other value shows the forgotten-password dialog. It reads the inputs through the fragment's
 * binding cast to ScrollFormBinding, and it uses the fragment's activity, user repository and
 * string resources. The fragment must therefore be attached, with its binding created, when a
 * click arrives.
 */
package hu.gallaren.idokepv3.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.databinding.ScrollFormBinding;
import hu.gallaren.idokepv3.dialog.ForgotPasswordDialog;

public final class UserFormClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; every value other than 0 and 1 falls through to the dialog
     * branch.
     */
    public final byte index;
    public final LoginFragment fragment;

    public UserFormClickListener(LoginFragment fragment,byte index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(index) {
            case 0:
                // Sign up
                FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction registerTransaction = supportFragmentManager.beginTransaction();
                // replace swaps out whatever fragment is in user_handler_container, and
                // addToBackStack lets Back undo that swap and return to the form; commit only
                // schedules the change, it does not run it at once.
                registerTransaction.replace(ResourceIds.user_handler_container, new RegisterFragment(), "register");
                registerTransaction.addToBackStack(null);
                registerTransaction.commit();
                break;
            case 1:
                // The checks run in order, so only the first empty field gets an error and the
                // login starts only when both fields are non-empty; TextUtils.isEmpty treats null
                // and zero length as empty, so whitespace-only text passes.
                if (TextUtils.isEmpty(((ScrollFormBinding) fragment.binding).passwordInput.getText().toString())) {
                    ((ScrollFormBinding) fragment.binding).passwordInput.setError(fragment.getString(StringResources.empty_username));
                } else if (TextUtils.isEmpty(((ScrollFormBinding) fragment.binding).emailInput.getText().toString())) {
                    ((ScrollFormBinding) fragment.binding).emailInput.setError(fragment.getString(StringResources.password_empty));
                } else {
                    // Login in
                    fragment.activity.showProgress(fragment.getString(StringResources.login));
                    UserRepository userRepository = fragment.userRepository;
                    // The text of passwordInput is sent as the user name and the text of
                    // emailInput as the password, in the same order as the emptiness checks above.
                    String userName = ((ScrollFormBinding) fragment.binding).passwordInput.getText().toString();
                    String password = ((ScrollFormBinding) fragment.binding).emailInput.getText().toString();
                    androidx.room.c onSuccess = new androidx.room.c(fragment, (byte) 15);
                    androidx.compose.ui.scrollcapture.d onError = new androidx.compose.ui.scrollcapture.d(fragment, (byte) 29);
                    androidx.datastore.core.f loginTask = new androidx.datastore.core.f(userRepository, userName, password, onSuccess, onError, null);
                    // Run the login in a background coroutine
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loginTask);
                    Bundle params = new Bundle();
                    params.putString("username", ((ScrollFormBinding) fragment.binding).passwordInput.getText().toString());
                }
                break;
            default:
                ForgotPasswordDialog forgotPasswordDialog = new ForgotPasswordDialog();
                forgotPasswordDialog.fragmentHost = fragment;
                FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction dialogTransaction = fragmentManager.beginTransaction();
                // The dialog is added with a tag but no container view; fragmentHost is assigned
                // before the commit, and the commit runs later.
                dialogTransaction.add(forgotPasswordDialog, "forgotten-password-dialog");
                dialogTransaction.commit();
        }
    }
}
