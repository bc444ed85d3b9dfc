/*
 * Login form fragment that wires Hilt injection by hand around AuthFormFragment. Attaching creates
 * a context wrapper once and injects the network speed monitor, an ErrorReporter and the user
 * repository from the application component. getContext and the layout inflater then hand out that
 * wrapper. After the view is built, the login layout's views are assigned to fields of the parent
 * form and given click listeners, and onSuccess posts a user-status event on the application event
 * bus.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.ScrollFormBinding;
import hu.gallaren.idokepv3.event.UserStatusChangedEvent;
import hu.gallaren.idokepv3.utils.ErrorReporter;

public class LoginFragment extends AuthFormFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapper around the attach context, created once by initComponentManager.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;
    /**
     * Holds the flag read from Hilt for the attach context; getContext uses it to decide whether a
     * missing base context yields null.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Guards injectFields so fields are injected only once, even though both onAttach overloads
     * call it.
     */
    public boolean injectionDone = false;
    public UserRepository userRepository;
    public ErrorReporter helper;

    public final void initComponentManager() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both.
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injectionDone) {
            injectionDone = true;
            // The component reaches FragmentComponentImpl through an InjectableFragment cast.
            // speedMonitor is a parent-class field, and ErrorReporter is created directly rather
            // than taken from a provider.
            FragmentComponentImpl component = (FragmentComponentImpl) (InjectableFragment) generatedComponent();
            ApplicationComponentImpl2 parentComponent = component.singletonComponent;
            this.speedMonitor = (NetworkSpeedMonitor)parentComponent.networkSpeedMonitorProvider.get();
            this.helper = new ErrorReporter();
            this.userRepository = (UserRepository)parentComponent.userRepositoryProvider.get();
        }
    }

    public final void showSnackbar(String msg) {
        // Shows nothing when detached or without a view, because Snackbar needs a view to anchor
        // to.
        if (getContext() != null && getView() != null) {
            com.google.android.material.snackbar.Snackbar.make(getView(), msg, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
        }
    }

    // dagger.hilt.internal.GeneratedComponentManager implementation
    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists; the second test inside the lock
        // stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise callers
        // get the wrapper, never the raw host context.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    // Fragment override
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the delegate for view models that Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper component = componentManager;
        // Rejects a second attach to a different activity; a first attach, with no wrapper yet,
        // passes.
        dagger.hilt.internal.Preconditions.checkState(component == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(component) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the Hilt wrapper as their context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's passwordField, passwordLabel and passwordIcon take the binding's
        // emailInput, messageText and logoImage. The last two send clicks to this fragment, and
        // the other three views get UserFormClickListener with actions 0, 1 and 2.
        ScrollFormBinding b = (ScrollFormBinding)this.binding;
        passwordField = b.emailInput;
        passwordLabel = b.messageText;
        passwordIcon = b.logoImage;
        b.messageText.setOnClickListener(this);
        b.logoImage.setOnClickListener(this);
        b.cancelButton.setOnClickListener(new UserFormClickListener(this, (byte)0));
        b.saveButton.setOnClickListener(new UserFormClickListener(this, (byte)1));
        b.titleText.setOnClickListener(new UserFormClickListener(this, (byte)2));
    }

    @Override
    public final void onSuccess() {
        IdokepApplication.getEventBus().post(new UserStatusChangedEvent(true));
    }

    // Binds the login layout; a missing view is reported by its resource name.
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutResources.fragment_login, parent, false);
        // Lookups follow a fixed order, with i holding the id just tried, so the exception names
        // the first missing view. The binding then takes edit_password before edit_username and
        // txt_forget_password before txt_show_password.
        int i = ResourceIds.btn_login;
        Button button1 = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (button1 != null) {
            i = ResourceIds.btn_register;
            Button button2 = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (button2 != null) {
                i = ResourceIds.edit_password;
                EditText editText2 = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (editText2 != null) {
                    i = ResourceIds.edit_username;
                    EditText editText1 = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (editText1 != null) {
                        i = ResourceIds.img_show_password;
                        ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                        if (imageView != null) {
                            i = ResourceIds.txt_forget_password;
                            TextView textView2 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                            if (textView2 != null) {
                                i = ResourceIds.txt_show_password;
                                TextView textView1 = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                                if (textView1 != null) {
                                    return new ScrollFormBinding((ScrollView)root, button1, button2, editText2, editText1, imageView, textView2, textView1);
                                }
                            }
                        }
                    }
                }
            }
        }
        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
        throw new NullPointerException(msg);
    }
}
