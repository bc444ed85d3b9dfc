package hu.gallaren.idokepv3.wizard.pages;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Deferred provider for a view model store or creation extras; the lazy owner is resolved only
 * when invoke runs.
 */
public final class ViewModelOwnerFunction implements Function0 {
    /** 0 yields the owner's view model store, anything else its default creation extras. */
    public final byte kind;
    public final Lazy ownerLazy;

    public ViewModelOwnerFunction(Lazy ownerLazy, byte kind) {
        this.kind = kind;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = this.ownerLazy;
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                // Owners without a default factory get the empty extras in place of their own.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
    }
}
