/*
 * Hosts a WebView that opens the URL passed through newInstance after writing login cookies from
 * the user repository. createBinding inflates the layout, keeps the WebView and progress bar in
 * fields, and sets up cookies, JavaScript and dark mode before loading the url argument.
 * onDestroyView blanks and destroys the WebView and clears the field. Dependencies are injected
 * once from the Hilt-style component when the fragment attaches, which happens before view
 * creation, so userRepository is already set when loadUrlWithCookies runs from createBinding.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.user.model.LoggedIn;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.databinding.MapContainerBinding;


public class WebViewFragment extends BindingFragment implements dagger.hilt.internal.GeneratedComponentManager {

    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public ProgressBar progressBar;
    /**
     * Set only in createBinding and cleared in onDestroyView; loadUrlWithCookies needs it to be
     * non-null.
     */
    public WebView webView;
    public UserRepository userRepository;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public WebViewFragment() {
    }

    /**
     * The url goes into the arguments bundle, so it is kept when the fragment is recreated and
     * createBinding can read it back.
     */
    public static WebViewFragment newInstance(final String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so only one component manager is created
        // even when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context unless the flag turns that off; otherwise it
        // returns the wrapper built once in initializeComponentContext.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // Throws when an existing wrapper belongs to a different activity, because the first
        // wrapper would otherwise be kept for the new host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(LayoutResources.fragment_webview, container, false);
        int id = ResourceIds.progress_web;
        ProgressBar bar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // Each lookup sets id first, so the exception below names whichever view was missing.
        if (bar != null) {
            id = ResourceIds.webview;
            WebView view1 = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (view1 != null) {
                MapContainerBinding binding = new MapContainerBinding((FrameLayout) view, bar, view1);
                webView = view1;
                progressBar = bar;
                // Third-party cookies are accepted for this WebView, in addition to the general
                // cookie acceptance turned on whenever a URL loads.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
                webView.setWebViewClient(new com.obrazo.sdk.youtube.player.q(this, (byte) 2));
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                // Apply force-dark mode when the WebView supports it
                if (androidx.webkit.WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    int forceDark;
                    // WebSettingsCompat reads 2 as FORCE_DARK_ON and 0 as FORCE_DARK_OFF; the
                    // check on requireContext decides which one is used.
                    if (!android.support.v4.media.session.g.r(this.requireContext())) {
                        forceDark = 0;
                    } else {
                        forceDark = 2;
                    }
                    androidx.webkit.WebSettingsCompat.setForceDark(settings, forceDark);
                }
                // A null or empty arguments bundle skips loading; a bundle without url gives null,
                // which loadUrlWithCookies ignores.
                if (getArguments() != null) {
                    if (!getArguments().isEmpty()) {
                        loadUrlWithCookies(getArguments().getString("url"));
                    }
                }
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // Loading about:blank replaces the current page before destroy; nulling the field
            // makes a second call skip this block.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the dependencies from the component only once
    public final void inject() {
        if (!injected) {
            injected = true;
            // Only the speed monitor and the user repository are taken from the singleton
            // component; speedMonitor is inherited.
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (FragmentFlag) generatedComponent()).singletonComponent;
            speedMonitor = (NetworkSpeedMonitor) applicationComponent.networkSpeedMonitorProvider.get();
            userRepository = (UserRepository) applicationComponent.userRepositoryProvider.get();
        }
    }

    public final void loadUrlWithCookies(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // When logged in, the login and passport cookies carry the user's name and password;
            // when logged out, both are written with empty values, which overwrites any earlier
            // values.
            if(userRepository.isLoggedIn()) {
                LoggedIn user = userRepository.getUser();
                cookieManager.setCookie("https://m.weather.example/", "login=" + user.getUserName() + "; Secure");
                cookieManager.setCookie("https://m.weather.example/", "passport=" + user.getPassword() + "; Secure");
            } else {
                cookieManager.setCookie("https://m.weather.example/", "login=; Secure");
                cookieManager.setCookie("https://m.weather.example/", "passport=; Secure");
            }
            // sync asks for the cookie store to be written out before the page load starts.
            CookieSyncManager.getInstance().sync();
            // Needs webView to be set, so this must run between createBinding and onDestroyView.
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

}
