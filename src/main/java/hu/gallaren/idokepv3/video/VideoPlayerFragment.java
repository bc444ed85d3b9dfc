/*
 * A full-screen dialog that plays one of two video URLs and shows a webcam advert above the
 * player. Hilt-style injection runs on attach and supplies the advert decision chain and
 * repository. onCreateView binds the required child views and throws if any is missing.
 * onViewCreated then chooses between a banner ad, an image advert or no advert, and wires the two
 * switch buttons. Each onResume builds a new ExoPlayer in the shared VideoPlayerManager singleton
 * and starts playback; the matching onPause detaches the views and releases that player.
 */
package hu.gallaren.idokepv3.video;

import dramerex.k33;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.focus.l;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerControlView;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.adapter.card.AdClickListener;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.OkHttpClient;


public class VideoPlayerFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every method that reads it depends on
     * the fragment lifecycle calling it only while the view exists.
     */
    public l binding;

    /**
     * Null until injectOnce runs during onAttach; onViewCreated reads it without a null check.
     */
    public AdvertDecisionChain decisionChain;
    /**
     * Re-read from the arguments on every onResume; a non-null value takes priority over videoUrl.
     */
    public String liveVideoUrl;

    public BaseAdvertRepository repository;
    public String videoUrl;
    /**
     * Created lazily by ensureComponentManager from the host context and handed out by getContext
     * in place of the plain context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Both onAttach overloads call injectOnce, and this flag keeps the injection from running
     * twice.
     */
    public boolean hiltInternalInjected;
    public boolean hiltInternalUsePooledContext;
    public final Object generatedComponentManagerLock = new Object();

    /**
     * Either URL may be null. onResume plays liveVideoUrl when it is non-null and videoUrl
     * otherwise, and it hides the selector when exactly one of the two is non-null.
     */
    public static VideoPlayerFragment newInstance(String videoUrl, String liveVideoUrl) {
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("live_video_url", liveVideoUrl);
        videoPlayerFragment.setArguments(bundle);
        return videoPlayerFragment;
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first read skip the
        // lock once the manager exists, and the second check inside the lock stops two threads
        // from each creating one.
        if (generatedComponentManager == null) {
            synchronized (generatedComponentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override 
    public final Context getContext() {
        // Before attach, when the base context is null, this returns null unless the
        // pooled-context flag set in ensureComponentManager is on; otherwise callers always get
        // the wrapper.
        if (super.getContext() == null && !hiltInternalUsePooledContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this fragment go through Hilt's
        // fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentManager;
        boolean sameActivity = false;
        // The check passes on the first attach, when no wrapper exists yet, or when re-attached to
        // the same activity; a retained fragment re-attached to a different activity fails
        // checkState.
        if (context == null || FragmentComponentManager.findActivity(context) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override 
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // 1: no title bar
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because a fragment's view is added to its container by the
        // fragment machinery, not by the inflater.
        View inflate = layoutInflater.inflate(LayoutResources.fragment_video_player_view, viewGroup, false);
        View view = inflate;
        // id is updated before each lookup, so if a lookup fails the exception below names the
        // first missing view.
        int id = ResourceIds.ad_nonconsent_video;
        ProgressImageView progressImageView = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (progressImageView != null) {
            id = ResourceIds.ad_view;
            AdView adView = (AdView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (adView != null) {
                id = ResourceIds.btn_live;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = ResourceIds.btn_timelapse;
                    Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (button2 != null) {
                        id = ResourceIds.controller_video;
                        PlayerControlView playerControlView = (PlayerControlView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (playerControlView != null) {
                            id = ResourceIds.selector_container;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = ResourceIds.video_player;
                                IdokepVideoPlayerView idokepVideoPlayerView = (IdokepVideoPlayerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (idokepVideoPlayerView != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    binding = new l(root, progressImageView, adView, button, button2, playerControlView, linearLayout, idokepVideoPlayerView, (byte) 5);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, with id still holding that
        // view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override 
    public final void onDestroyView() {
        // Runs before binding is cleared because it needs the ad view from binding. The value read
        // from the field is kept in a local before the field is set to null, so it can still be
        // used after the ad view is reset.
        AdView adView = (AdView) binding.d_2;
        com.google.android.libraries.ads.mobile.sdk.banner.d bannerAd = adView.a;
        adView.a = null;
        adView.removeAllViews();
        adView.a();
        adView.b();
        if (bannerAd != null) {
            ((k33) bannerAd).e.b();
        }
        // A DialogFragment can outlive its view, so the binding is dropped here; after this point
        // any read of binding would throw.
        binding = null;
        super.onDestroyView();
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates the views through a Hilt context wrapper so that they see the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        IdokepVideoPlayerView idokepVideoPlayerView = (IdokepVideoPlayerView) binding.i_2;
        // The listener is removed only when a player exists, because the player is released and
        // nulled at the end of this method.
        if (VideoPlayerManager.getInstance().player != null) {
            VideoPlayerManager.getInstance().player.removeListener(idokepVideoPlayerView.playerListener);
            VideoPlayerManager.getInstance().detachView(idokepVideoPlayerView);
        }
        // Shows the thumbnail while no player is attached to the view.
        idokepVideoPlayerView.setThumbnailVisibility(true);
        ((PlayerControlView) binding.g_2).setPlayer(null);
        VideoPlayerManager.getInstance().detachView((IdokepVideoPlayerView) binding.i_2);

        // stop and release, then nulling both player and activeView, leave the manager empty, so
        // the next onResume builds a fresh player and never reuses a released one.
        VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance();
        ExoPlayer player = videoPlayerManager.player;
        if (player != null) {
            player.stop();
            videoPlayerManager.player.release();
            videoPlayerManager.player = null;
            videoPlayerManager.activeView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The live URL defaults to null when the key is absent, and that null selects the videoUrl
        // branch below.
        this.liveVideoUrl = getArguments().getString("live_video_url", null);
        this.videoUrl = getArguments().getString("video_url");
        VideoPlayerManager videoPlayerManager = VideoPlayerManager.getInstance();
        Context applicationContext = getContext().getApplicationContext();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(applicationContext);
        (videoPlayerManager.player = new ExoPlayer.Builder(applicationContext, renderersFactory).build()).setPlayWhenReady(true);
        videoPlayerManager.player.setRepeatMode(0);
        OkHttpClient okHttpClient = videoPlayerManager.httpClient;
        // Network reads go through the manager's shared OkHttp client; DefaultDataSource hands
        // http(s) URIs to it and serves other URI schemes itself.
        OkHttpDataSource.Factory okHttpFactory = new OkHttpDataSource.Factory(okHttpClient);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(applicationContext, okHttpFactory);
        HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
        // With chunkless preparation, HLS can prepare from the playlist's declared formats without
        // first downloading media segments.
        hlsFactory.setAllowChunklessPreparation(true);
        // Both factories are stored on the manager next to the new player, built on the same data
        // source factory.
        videoPlayerManager.hlsFactory = hlsFactory;
        videoPlayerManager.mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ((PlayerControlView) binding.g_2).setShowTimeoutMs(-1);
        String str2 = this.liveVideoUrl;
        // Exclusive-or of the two URLs. For example, live null and video set hides the selector (8
        // is View.GONE). When both are set it stays visible for switching; when both are null it
        // also stays visible and setVideo receives null.
        if ((str2 == null && this.videoUrl != null) || (this.videoUrl == null && str2 != null)) {
            ((LinearLayout) binding.h_2).setVisibility(8);
        }
        // The live URL wins when both are present; controls are hidden for it, and the selected
        // states mark which button matches the source playing.
        if (this.liveVideoUrl != null) {
            ((IdokepVideoPlayerView) binding.i_2).setVideo(this.liveVideoUrl);
            ((PlayerControlView) binding.g_2).setVisibility(8);
            ((Button) binding.e_2).setSelected(true);
            ((Button) binding.f).setSelected(false);
        } else {
            ((PlayerControlView) binding.g_2).setPlayer(VideoPlayerManager.getInstance().player);
            ((IdokepVideoPlayerView) binding.i_2).setVideo(this.videoUrl);
            ((PlayerControlView) binding.g_2).setVisibility(0);
            ((Button) binding.f).setSelected(true);
            ((Button) binding.e_2).setSelected(false);
        }
        ((IdokepVideoPlayerView) binding.i_2).startPlayback();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog fills the screen, and a color of 0 makes its
            // window background transparent.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override 
    public final void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AdvertDecisionChain advertDecisionChain = this.decisionChain;
        // An advert shows only when the chain approves this type and the repository returns one;
        // the cast requires the result to be a NormalImageAdvert.
        final boolean decide = advertDecisionChain.decide(AdvertType.WEBCAM_FULLSCREEN);
        BaseAdvertRepository baseAdvertRepository = this.repository;
        final NormalImageAdvert normalImageAdvert = (NormalImageAdvert) baseAdvertRepository.fetchAdvert(AdvertType.WEBCAM_FULLSCREEN);
        if (decide && normalImageAdvert != null) {
            // A missing preference counts as no consent, which selects the image-advert branch.
            boolean consentObtained = IdokepPreferences.INSTANCE.mPrefs.getBoolean("consentObtained", false);
            if (consentObtained) {
                ((ProgressImageView) binding.c_2).setVisibility(8);
                ((AdView) binding.d_2).setVisibility(0);
                // With consent, the banner replaces the image view and is loaded with a request
                // whose size list holds only the single size also passed on its own.
                AdView adView = (AdView) binding.d_2;
                com.google.android.libraries.ads.mobile.sdk.banner.b adSize = com.google.android.libraries.ads.mobile.sdk.banner.b.h;
                List adSizes = kotlin.collections.CollectionsKt.listOf(adSize);
                adView.c(new com.google.android.libraries.ads.mobile.sdk.banner.f("YOUR_AD_UNIT_ID", new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null, adSize, adSizes, null, false),
                        new com.google.android.material.bottomnavigation.c());
            } else {
                ((ProgressImageView) binding.c_2).setVisibility(0);
                // Without consent the image view is shown even when there is no URL; in that case
                // no image or click handler is set here.
                if (normalImageAdvert.getImageUrl() != null) {
                    ((ProgressImageView) binding.c_2).setImageURI(normalImageAdvert.getImageUrl());
                    ((ProgressImageView) binding.c_2).setOnClickListener(new AdClickListener(normalImageAdvert, (byte) 1));
                }
                ((AdView) binding.d_2).setVisibility(8);
            }
        } else {
            ((ProgressImageView) binding.c_2).setVisibility(8);
            ((AdView) binding.d_2).setVisibility(8);
        }

        ((Button) binding.e_2).setOnClickListener(new ActionClickListener(this, (byte) 0));
        ((Button) binding.f).setOnClickListener(new ActionClickListener(this, (byte) 1));
    }

    /**
     * Creates the wrapper and reads the pooled-context flag once, on the first call from either
     * onAttach or getContext; later calls keep the first values.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hiltInternalUsePooledContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the work, so a repeat call is a no-op. Both advert dependencies come
     * from the singleton component reached through the generated fragment component, and the last
     * step requires the preferences singleton to be non-null.
     */
    public final void injectOnce() {
        if (!hiltInternalInjected) {
            hiltInternalInjected = true;
            ApplicationComponentImpl2 applicationComponent = ((FragmentComponentImpl) (ComponentProvider) generatedComponent()).singletonComponent;
            decisionChain = (AdvertDecisionChain) applicationComponent.advertDecisionChainProvider.get();
            repository = (BaseAdvertRepository) applicationComponent.advertRepositoryProvider.get();
            dagger.internal.Preconditions.checkNotNullFromProvides(IdokepPreferences.INSTANCE);
        }
    }
}
