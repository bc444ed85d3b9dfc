/*
 * Base for screens fed by a DomainStore. It places the subclass's own binding under a shared
 * loading, error and retry frame, subscribes to the store for a domain type and list of classes,
 * and turns the store's callbacks into UI states. onCreateView subscribes and marks loading
 * started. onCacheChecked and validateData then read domainStore.domains for each class to pick a
 * state. updateUiState switches the shared views and passes the state on to the subclass through
 * onUiStateChanged.
 */
package hu.gallaren.idokepv3.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.databinding.SmoothProgressBinding;
import hu.gallaren.idokepv3.domainstore.DomainItem;
import hu.gallaren.idokepv3.domainstore.DomainStore;

import java.util.List;

public abstract class DomainBaseFragment<VB extends ViewBinding> extends BindingFragment<SmoothProgressBinding>
                                                                            implements DomainItem {
    public final DomainRefreshListener eventListener = new DomainRefreshListener(this);
    /**
     * Set by validateData, not by onResume; onResume compares against it to decide whether to
     * reload.
     */
    public long lastResumeTime;
    /**
     * True while a subscription waits for validateData; it blocks a second reload from onResume.
     */
    public boolean loadingStarted;
    /**
     * Set in onCreateView so the resume that follows view creation does not reload at once.
     */
    public boolean skipNextResume;
    public VB binding2;
    public DomainStore domainStore;

    public abstract void onUiStateChanged(LoadState state);

    public abstract List getDomainClasses();

    /**
     * Does nothing here; validateData calls it once when any domain class has no stored value.
     */
    public void requestData() {}

    public abstract void handleData(Object data);

    public abstract int getDomainType();

    @Override
    public void onCacheChecked() {
        // Moves to CACHE_BUILT when at least one class has a stored value; with none, or an empty
        // list, the state is left unchanged.
        for (Class<?> domainClass : (List<Class<?>>) getDomainClasses()) {
            if (domainStore.domains.get(domainClass) != null) {
                updateUiState(LoadState.CACHE_BUILT);
                break;
            }
        }
    }

    @Override
    public void validateData() {
        this.lastResumeTime = System.currentTimeMillis();
        this.loadingStarted = false;
        // The weather station screen needs every domain; other screens show whatever is available.
        if (this instanceof WeatherStationFragment) {
            for (Class<?> domainClass : (List<Class<?>>) getDomainClasses()) {
                if (domainStore.domains.get(domainClass) == null) {
                    updateUiState(LoadState.ERROR);
                    return;
                }
            }
            updateUiState(LoadState.DATA_VALIDATED);
            return;
        }

        // Example: classes [A, B] with only A stored calls requestData once, then the next loop
        // finds A and reports DATA_VALIDATED. An empty list requests nothing and ends in ERROR,
        // while the weather station branch above reports DATA_VALIDATED for it.
        for (Class<?> domainClass : (List<Class<?>>) getDomainClasses()) {
            if (domainStore.domains.get(domainClass) == null) {
                requestData();
                break;
            }
        }

        for (Class<?> domainClass : (List<Class<?>>) getDomainClasses()) {
            if (domainStore.domains.get(domainClass) != null) {
                updateUiState(LoadState.DATA_VALIDATED);
                return;
            }
        }
        updateUiState(LoadState.ERROR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base frame must exist first, because updateUiState below reads its views through
        // this.binding.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        TextView errorTextView = root.findViewById(ResourceIds.txt_domain_base_error);
        errorTextView.setText(StringResources.error);
        Button retryButton = root.findViewById(ResourceIds.btn_domain_base_retry);
        retryButton.setText(StringResources.retry);
        retryButton.setOnClickListener(new com.obrazo.sdk.youtube.ui.c(this, domainStore, (byte)3));
        ViewGroup wrapper = (ViewGroup)root;
        ViewBinding binding = inflateBinding(inflater, wrapper);
        // binding2 is set before the first updateUiState so that onUiStateChanged can already
        // reach the subclass views.
        binding2 = (VB) binding;
        // Index 0 puts the subclass view before the base views in child order, so with the default
        // drawing order the progress and error views are drawn above it.
        wrapper.addView(binding.getRoot(), 0);
        updateUiState(LoadState.INITIALIZING);
        loadingStarted = true;
        domainStore.subscribe(getDomainType(), getDomainClasses(), this);
        skipNextResume = true;
        return root;
    }

    public final void updateUiState(LoadState state) {
        // The progress image must hold an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable)((SmoothProgressBinding)this.binding).imageView.getDrawable();
        // Dispatches on the ordinal: 0 shows and starts the animated image; 1 stops it and shows
        // the progress bar; 2 hides all three views; 3 shows only contentLayout. Any other ordinal
        // throws before onUiStateChanged runs.
        int id = state.ordinal();
        if (id == 0) {
            ((SmoothProgressBinding)this.binding).imageView.setVisibility(View.VISIBLE);
            drawable.setVisible(true, true);
            drawable.start();
            ((SmoothProgressBinding)this.binding).progressBar.setVisibility(View.GONE);
            ((SmoothProgressBinding)this.binding).contentLayout.setVisibility(View.GONE);
        } else {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        throw new RuntimeException("Not handled UI state: " + state);
                    }
                    drawable.setVisible(true, true);
                    drawable.stop();
                    ((SmoothProgressBinding)this.binding).imageView.setVisibility(View.GONE);
                    ((SmoothProgressBinding)this.binding).progressBar.setVisibility(View.GONE);
                    ((SmoothProgressBinding)this.binding).contentLayout.setVisibility(View.VISIBLE);
                } else {
                    drawable.setVisible(true, true);
                    drawable.stop();
                    ((SmoothProgressBinding)this.binding).imageView.setVisibility(View.GONE);
                    ((SmoothProgressBinding)this.binding).progressBar.setVisibility(View.GONE);
                    ((SmoothProgressBinding)this.binding).contentLayout.setVisibility(View.GONE);
                }
            } else {
                drawable.setVisible(true, true);
                drawable.stop();
                ((SmoothProgressBinding)this.binding).imageView.setVisibility(View.GONE);
                ((SmoothProgressBinding)this.binding).progressBar.setVisibility(View.VISIBLE);
                ((SmoothProgressBinding)this.binding).contentLayout.setVisibility(View.GONE);
            }
        }
        onUiStateChanged(state);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        loadingStarted = false;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes with the same domain type used to subscribe in onCreateView, before the
        // base teardown.
        domainStore.unsubscribe(getDomainType(), this);
        super.onDestroyView();
        binding2 = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        IdokepApplication.getEventBus().unregister(eventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        IdokepApplication.getEventBus().register(eventListener);
        if (skipNextResume) {
            skipNextResume = false;
        } else if (System.currentTimeMillis() - this.lastResumeTime > 600000L &&
                !loadingStarted) {
            updateUiState(LoadState.CACHE_BUILT);
            // Dropping the old subscription before adding a new one restarts loading for the same
            // type and classes.
            domainStore.unsubscribe(getDomainType(), this);
            loadingStarted = true;
            domainStore.subscribe(getDomainType(), getDomainClasses(), this);
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(LayoutResources.fragment_domain_base, parent, false);
        int id = ResourceIds.btn_domain_base_retry;
        // Each required child is looked up in turn, and id always holds the one just tried, so the
        // exception below names the first missing view. For example, a layout lacking
        // progress_domain_base reports that name.
        Button button = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = ResourceIds.progress_domain_base;
            ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = ResourceIds.progress_indeterminate_domain_base;
                SmoothProgressBar progressBar = (SmoothProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = ResourceIds.txt_domain_base_error;
                    TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (textView != null) {
                        id = ResourceIds.wrapper_domain_base_error;
                        LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (linearLayout != null) {
                            return new SmoothProgressBinding((FrameLayout)root, imageView, progressBar, linearLayout);
                        }
                    }
                }
            }
        }
        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent);
}
