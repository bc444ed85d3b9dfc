package hu.gallaren.idokepv3.wizard.pages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hu.gallaren.idokepv3.wizard.WizardFragment;

/**
 * Wizard page base that wraps its context for injection and looks up its entry point once, on
 * first attach.
 */
public abstract class BaseWizardPageFragment extends WizardFragment implements dagger.hilt.internal.c {
    public dagger.hilt.android.internal.managers.k componentManager;
    public volatile dagger.hilt.android.internal.managers.g generatedComponentManager;
    public boolean contextWrapped = false;
    public final Object componentLock = new Object();
    public boolean userExited = false;

    /**
     * Builds the wrapper only once; contextWrapped is captured from the base context at that
     * moment.
     */
    public final void createComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.k(super.getContext(), this);
            this.contextWrapped = org.osmdroid.config.a.q(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Double-checked lock: the volatile field makes the unlocked read see a fully constructed
        // manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.g(this);
                }
            }
        }
        return this.generatedComponentManager.e();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and none was present when the wrapper was built.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return org.osmdroid.tileprovider.modules.g.f(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k wrapper = this.componentManager;
        // A wrapper built for another activity clears sameActivity, which the next call receives
        // along with its message.
        if (wrapper != null && dagger.hilt.android.internal.managers.g.b(wrapper) != activity) {
            sameActivity = false;
        }
        org.slf4j.helpers.j.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // The flag makes the entry-point lookup run once across both onAttach overloads.
        if (!this.userExited) {
            this.userExited = true;
            PageEntryPoint pageEntryPoint = (PageEntryPoint) e();
            DataDownloadPage dataDownloadPage = (DataDownloadPage) this;
            pageEntryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.k(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        if (!this.userExited) {
            this.userExited = true;
            PageEntryPoint pageEntryPoint = (PageEntryPoint) e();
            DataDownloadPage dataDownloadPage = (DataDownloadPage) this;
            pageEntryPoint.getClass();
        }
    }
}
