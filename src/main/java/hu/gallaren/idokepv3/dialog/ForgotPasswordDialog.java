/*
 * Asks for an email address in a Material alert dialog and requests a password reminder for it
 * through UserRepository. onAttach injects the repository and keeps the context, onCreateDialog
 * builds the view and dialog, onShow fetches both buttons and takes over their clicks, and onClick
 * validates the email before launching the request. isShowing, set in onShow and cleared in
 * onDismiss, guards setLoading, which swaps the form for a progress bar. The rest wires the
 * fragment into Hilt's component and context wrapper.
 */
package hu.gallaren.idokepv3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.fragment.LoginFragment;
import hu.gallaren.idokepv3.maps.BitmapCache;


////////////////////////////////////////////////////
///////////////// ForgotPasswordDialog
////////////////////////////////////////////////////

public class ForgotPasswordDialog extends DialogFragment implements DialogInterface.OnShowListener, View.OnClickListener, dagger.hilt.internal.GeneratedComponentManager {
    /**
     * True only between onShow and onDismiss; the button fields stay null until onShow, so
     * setLoading relies on this flag.
     */
    public boolean isShowing;
    /**
     * Captured in onAttach(Context) and used to build the dialog and resolve its strings; this is
     * the framework's context, not the wrapper getContext returns.
     */
    public Context hostContext;


    public Button positiveButton;
    public Button negativeButton;
    public LoginFragment fragmentHost;
    public BitmapCache binding;
    public UserRepository userRepository;



    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is requested; the injected flag stops a
        // second fetch, since super.onAttach(context) can itself run onAttach(Activity), which
        // injects too.
        ensureInjected();
        if (!injected) {
            injected = true;
            userRepository = (UserRepository) ((FragmentComponentImpl) (FragmentEntryPoint) generatedComponent()).singletonComponent.userRepositoryProvider.get();
        }
        this.hostContext = context;
    }



    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(hostContext, hu.gallaren.idokepv3.R.style.IdokepAlertDialog);
        View rootView = getLayoutInflater().inflate(LayoutResources.dialog_forgot_password, null, false);
        int id;
        missingId:
        {
            id = ResourceIds.email;
            TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missingId;

            id = ResourceIds.progress_dialog_password;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = ResourceIds.wrapper_dialog_password_content;
            LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            this.binding = new BitmapCache((FrameLayout) rootView, emailInput, progressBar, contentLayout, (byte) 24, false);
            builder.setView(rootView);
            builder.setTitle(hostContext.getString(StringResources.forgotten_password));
            // Null listeners still create the buttons; onShow replaces their click handling, so a
            // tap skips AlertDialog's automatic dismiss and a failed email check leaves the dialog
            // open.
            builder.setPositiveButton(hostContext.getString(StringResources.ask_reminder), null);
            builder.setNegativeButton(hostContext.getString(StringResources.cancel), null);

            Dialog dialog = builder.create();
            dialog.setOnShowListener(this);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        // positive button
        if (view.getId() == positiveButton.getId()) {
            String email = ((TextInputEditText) binding.emailInput).getText().toString();
            if(TextUtils.isEmpty(email) == true || Patterns.EMAIL_ADDRESS.matcher(email).matches() == false){
                ((TextInputEditText) binding.emailInput).setError(getString(StringResources.not_valid_email));
            } else {
                // Entering the loading state first hides both buttons, so no second tap can start
                // another request meanwhile.
                setLoading(true);
                // Runs on GlobalScope, which no lifecycle of this dialog cancels; the repository,
                // the email text read again from the field and two objects built around this
                // dialog go to the coroutine body.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) new androidx.compose.runtime.m3(userRepository,
                                ((TextInputEditText) binding.emailInput).getText().toString(),
                                new androidx.room.c(this, (byte) 14),
                                new androidx.compose.ui.scrollcapture.d(this, (byte) 26),
                                null, (byte) 8));
            }

        }
        // negative button
        if (view.getId() == negativeButton.getId()) {
            dismiss();
        }
    }


    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    public void setLoading(boolean isLoading) {
        // Before onShow the button fields are null, so this early return keeps calls from failing;
        // after onDismiss it turns calls into no-ops.
        if (!isShowing) return;

        // INVISIBLE keeps the content's space so the dialog does not shrink behind the progress
        // bar; on the way back the progress bar becomes GONE.
        if (isLoading) {
            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.contentLayout).setVisibility(View.INVISIBLE);
            negativeButton.setVisibility(View.INVISIBLE);
            positiveButton.setVisibility(View.INVISIBLE);
        } else {
            ((LinearLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        }
    }


    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    @Override
    public void onShow(DialogInterface dialogInterface) {
        final AlertDialog dialog = (AlertDialog) dialogInterface;

        // getButton returns buttons only once the dialog has been shown, which is why they are
        // fetched here rather than in onCreateDialog.
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        isShowing = true;
    }

    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }


    ////////////////////////////////////////////////////
    ////////////////////////////////////////////////////

    /** Hilt Injection Logic for DialogFragment */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Takes the Hilt flag read in ensureInjected; when true, getContext keeps returning the
     * wrapper even after the fragment's own context is null.
     */
    public boolean contextInjected = false;

    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again inside it, with the field volatile, so concurrent
        // calls create at most one FragmentComponentManager and all see it fully built.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null super context means the fragment is detached; null is returned unless the flag
        // allows the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper cm = componentManager;
        // Fails fast if the fragment is reattached to a different activity than the one its
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(cm == null || FragmentComponentManager.findActivity(cm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injected) {
            injected = true;
            userRepository = (UserRepository) ((FragmentComponentImpl) (FragmentEntryPoint) generatedComponent()).singletonComponent.userRepositoryProvider.get();
        }
    }

    public void ensureInjected() {
        // Created at most once, from the context present at the first call; later calls reuse it.
        if (componentManager == null) {
            Context superContext = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the Hilt wrapper gives views inflated through
        // getLayoutInflater, including the dialog layout, access to the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;
}
