/*
 * Shows a registration form, hands its username, password and email to the user repository, and
 * carries its own Hilt injection. Attaching builds the context wrapper and injects speedMonitor
 * and userRepository once; createBinding then inflates the layout and checks that every required
 * view exists, and onViewCreated hooks up the password toggle views, the agreement checkbox and
 * the register button. submitForm shows progress, reads the fields and launches a coroutine job
 * carrying a success callback and an ErrorResultCallback. onSuccess posts a UserStatusChangedEvent
 * with true on the application event bus.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.databinding.RegisterFormBinding;
import hu.gallaren.idokepv3.event.UserStatusChangedEvent;

/**
 * Registration form fragment with its Hilt injection.
 */
public class RegisterFragment extends AuthFormFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Null until inject() runs during attach; submitForm dereferences it, so the form must not be
     * submitted before attach.
     */
    public UserRepository userRepository;
    public boolean contextConfigured;
    public final Object componentLock;
    /**
     * Set before the fields are assigned, so the second onAttach overload skips injection.
     */
    public boolean injected;

    public RegisterFragment() {
        this.contextConfigured = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Uses super.getContext() because getContext() here calls initComponentManager and
            // would recurse.
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) { injected = true;
            // Reaches the singleton component through two casts; a component of another type
            // throws ClassCastException with injected already true, so no retry happens.
            ApplicationComponentImpl2 appComp = ((FragmentComponentImpl) ((FragmentMarker6) generatedComponent())).singletonComponent;
            this.speedMonitor = (NetworkSpeedMonitor) appComp.networkSpeedMonitorProvider.get();
            this.userRepository = ((UserRepository) appComp.userRepositoryProvider.get());
        }
    }

    @Override
    public final Object generatedComponent() {
            // Double-checked locking on componentLock, so concurrent first calls still store only
            // one FragmentComponentManager.
            if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
            // Returns null only when there is no base context and the get-context fix flag was
            // false when the wrapper was built; otherwise the wrapper is created if needed and
            // returned.
            if (super.getContext() == null && !this.contextConfigured) { return null; }
            initComponentManager();
            return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
            super.onAttach(activity);
            // On first attach componentManager is null and this passes; on a later attach it
            // throws IllegalStateException if the stored wrapper's activity is not the new one.
            dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initComponentManager();
            inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            // Inflated views get a fresh Hilt wrapper around the inflater's context rather than
            // componentManager.
            return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            EditText editText = ((RegisterFormBinding) this.binding).editPassword;
            TextView textView = ((RegisterFormBinding) this.binding).txtShowPassword;
            ImageView imageView = ((RegisterFormBinding) this.binding).imgShowPassword;
            // Hands the password field, label and icon to the inherited form fields, and both the
            // label and the icon use this fragment as their click listener.
            this.passwordField = editText;
            this.passwordLabel = textView;
            this.passwordIcon = imageView;
            textView.setOnClickListener(this);
            imageView.setOnClickListener(this);
            ((RegisterFormBinding) this.binding).txtAgreement.setText(Html.fromHtml(getString(StringResources.register_agreement), Html.FROM_HTML_MODE_LEGACY));
            ((RegisterFormBinding) this.binding).txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            ((RegisterFormBinding) this.binding).txtAgreement.setOnCheckedChangeListener(new CheckedErrorClearListener(this));
            ((RegisterFormBinding) this.binding).btnRegister.setOnClickListener(new androidx.media3.ui.i(this, (byte) 13));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // id always holds the ID last looked up; lookups run in a fixed order and stop at the
        // first missing view, so the exception below names exactly that view.
        int id;
        View inflate = layoutInflater.inflate(LayoutResources.fragment_register, viewGroup, false);
        id = ResourceIds.btn_register;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
        if (button != null) {
            id = ResourceIds.edit_email;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
            if (editText != null) {
                id = ResourceIds.edit_password;
                EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (editText2 != null) {
                    id = ResourceIds.edit_username;
                    EditText editText3 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (editText3 != null) {
                        id = ResourceIds.img_show_password;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (imageView != null) {
                            id = ResourceIds.txt_agreement;
                            CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (checkBox != null) {
                                id = ResourceIds.txt_show_password;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (textView != null) {
                                    return new RegisterFormBinding((ScrollView) inflate, button, editText, editText2, editText3, imageView, checkBox, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if edit_password is absent, id equals ResourceIds.edit_password here and the
        // message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onSuccess() {
        // Only the boolean true is sent with the event; no user details go with it.
        IdokepApplication.getEventBus().post(new UserStatusChangedEvent(true));
    }

    public final void submitForm() {
        this.activity.showProgress(getString(StringResources.login));
        UserRepository userRepository = this.userRepository;
        String obj = ((RegisterFormBinding) this.binding).editUsername.getText().toString();
        String obj2 = ((RegisterFormBinding) this.binding).editPassword.getText().toString();
        // Both callbacks get flag 1; for ErrorResultCallback that means showError receives true.
        BooleanInvokeAction Q = new BooleanInvokeAction(this, (byte) 1);
        ErrorResultCallback lVar = new ErrorResultCallback(this, (byte) 1);
        // These getClass() calls throw NullPointerException at once if the repository or either
        // text is null, before the job is built or progress would be left without a job.
        userRepository.getClass();
        obj.getClass();
        obj2.getClass();
        // The job receives the repository, username, password, both callbacks, null and the email,
        // in that order.
        androidx.datastore.core.f task = new androidx.datastore.core.f(userRepository, obj, obj2, Q, lVar, null, ((RegisterFormBinding) this.binding).editEmail.getText().toString());
        // Launched in GlobalScope, so the job is not tied to this fragment's lifecycle and can
        // still call back into it after it is detached.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }

    @Override
    public final void onAttach(Context context) {
            // Same two steps as the Activity overload but without the different-activity check;
            // the injected flag keeps injection to one pass.
            super.onAttach(context);
            initComponentManager();
            inject();
    }
}
