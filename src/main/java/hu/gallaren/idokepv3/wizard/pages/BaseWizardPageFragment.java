/*
 * Base for wizard page fragments that ties them into Hilt: it wraps the fragment's context and
 * layout inflater so lookups go through a fragment component, and gives view models a Hilt-aware
 * default factory. On attach it creates the context wrapper, checks that a re-attach comes from
 * the same activity, and once per instance fetches the generated component as a PageEntryPoint.
 * The wrapper and the component manager are created lazily and cached in fields, so later
 * getContext and generatedComponent calls reuse them.
 */
package hu.gallaren.idokepv3.wizard.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hu.gallaren.idokepv3.wizard.WizardFragment;

public abstract class BaseWizardPageFragment extends WizardFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public boolean contextWrapped = false;
    public final Object componentLock = new Object();
    public boolean userExited = false;

    /**
     * Builds the wrapper only on the first call; contextWrapped records whether Hilt's get-context
     * fix is disabled for the base context, which getContext checks once the fragment has no base
     * context.
     */
    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and componentLock stops two threads from each creating one.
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
        // With no base context, null is returned unless contextWrapped was set, in which case the
        // cached wrapper is still returned.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState fails with the message below.
        if (wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // userExited makes the entry-point lookup run at most once, though both onAttach overloads
        // contain it; the cast requires this instance to be a DataDownloadPage.
        if (!this.userExited) {
            this.userExited = true;
            PageEntryPoint pageEntryPoint = (PageEntryPoint) generatedComponent();
            DataDownloadPage dataDownloadPage = (DataDownloadPage) this;
            pageEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context wrapping this fragment, so they resolve
        // against its component.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!this.userExited) {
            this.userExited = true;
            PageEntryPoint pageEntryPoint = (PageEntryPoint) generatedComponent();
            DataDownloadPage dataDownloadPage = (DataDownloadPage) this;
            pageEntryPoint.getClass();
        }
    }
}
