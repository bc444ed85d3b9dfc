/*
 * Full-screen dialog that shows a webcam image series with a play/pause button and a frame seek
 * bar. Hilt builds a context wrapper and injects the repositories on attach. onCreateView inflates
 * the views, hides the image behind a spinner and starts loading the camera, either through the
 * resolver coroutine or directly by id. onCameraLoaded stores the shot URLs, sets the seek bar
 * range and preloads the first few. The seek bar and button write the chosen frame into slideTask
 * and load it with Glide, whose ready callback reveals the layout and keeps the bar in step while
 * playing. onStop cancels the slide timer, and onDestroyView drops the binding.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import hu.gallaren.idokep.data.repository.camera.CameraRepository;
import hu.gallaren.idokep.data.repository.camera.SourceRepository;
import hu.gallaren.idokep.data.repository.camera.domain.CameraDetail;
import hu.gallaren.idokep.data.repository.image.ImageRepository;
import hu.gallaren.idokep.data.repository.rating.RatingRepository;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.view.TouchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class WebcamFragment extends androidx.fragment.app.DialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        com.bumptech.glide.request.RequestListener, dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set from the Context in onAttach, which must be an Activity. The toast and
     * WebcamSlideTimerTask use it.
     */
    public Activity activity;
    /**
     * Set in onCreateView and null after onDestroyView. c_2 is the play button, d the spinner, e_2
     * the image, f_2 the image layout, g_2 the seek bar and b_3 the root.
     */
    public androidx.appcompat.widget.y binding;
    public RatingRepository analytics;
    public CameraRepository cameraLoader;
    public SourceRepository cameraResolver;
    public ErrorReporter lifecycleTracker;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so that the manager published inside the locked block is seen fully by threads that
     * skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public ImageRepository imageRepository;
    /**
     * Null until onCameraLoaded fills it. Seek bar positions index into it.
     */
    public ArrayList<String> imageUrls;
    /**
     * Both onAttach overloads call injectDependencies, and this flag makes sure only the first
     * call injects.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Holds whether Hilt's fragment getContext fix is disabled. When it is true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean osmdroidConfigured = false;
    /**
     * True from onCreateView onward. Pausing, dragging and onStop clear it.
     */
    public boolean playing;
    public ErrorReporter sessionTracker;
    public Timer slideTimer;
    /**
     * The seek bar and the pause action write the chosen frame into its selectedIndex.
     */
    public WebcamSlideTimerTask slideTask;
    /**
     * Set only on the resolving path in onCreateView.
     */
    public String webcamId;

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The two arguments are read back in onCreateView: "id" chooses the camera, and
     * "needs_resolving" chooses which repository loads it.
     */
    public static WebcamFragment newInstance(String str, boolean z) {
        WebcamFragment webcamFragment = new WebcamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", str);
        bundle.putBoolean("needs_resolving", z);
        webcamFragment.setArguments(bundle);
        return webcamFragment;
    }

    @Override
    public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its default failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target,
            com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Only the first image to arrive reveals the layout and hides the spinner (8 is GONE, 0 is
        // VISIBLE). Later images find the layout already visible.
        if (((RelativeLayout) this.binding.f_2).getVisibility() == 8) {
            ((RelativeLayout) this.binding.f_2).setVisibility(0);
            ((ProgressBar) this.binding.d).setVisibility(8);
        }
        // While playing, an Integer tag on the image moves the seek bar to that frame. Because the
        // change comes from code, fromUser is false and onProgressChanged does not reload the
        // image.
        if (this.playing && ((TouchImageView) this.binding.e_2).getTag() != null) {
            ((SeekBar) this.binding.g_2).setProgress(((Integer) ((TouchImageView) this.binding.e_2).getTag()).intValue());
        }
        // False lets Glide still put the resource into the view.
        return false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first read skips the lock once the manager exists, and the
        // second read stops two threads from both creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false. Otherwise it
        // returns the Hilt wrapper, creating it first if needed.
        if (super.getContext() == null && !this.osmdroidConfigured) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's content is set.
        onCreateDialog.getWindow().requestFeature(1);
        return onCreateDialog;
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component is not a FragmentComponentImpl.
            ApplicationComponentImpl2 singletonComponent = ((FragmentComponentImpl) (ComponentOwner) generatedComponent()).singletonComponent;
            this.cameraLoader = singletonComponent.cameraDetailRepository();
            this.cameraResolver = singletonComponent.cameraListRepository();
            this.analytics = singletonComponent.ratingRepository();
            // The two ErrorReporter instances are created here with new rather than taken from the
            // component.
            this.sessionTracker = new ErrorReporter();
            this.imageRepository = (ImageRepository) singletonComponent.imageRepositoryProvider.get();
            this.lifecycleTracker = new ErrorReporter();
        }
    }

    public final void initComponentManager() {
        // Created once. The fix flag is read at the same moment, so it reflects the first attach
        // context.
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.osmdroidConfigured = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set when the wrapper is built.
        // The cast to Activity throws if the host context is something else.
        super.onAttach(context);
        initComponentManager();
        injectDependencies();
        this.activity = (Activity) context;
    }

    @Override
    public final void onAttach(Activity activity2) {
        super.onAttach(activity2);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Fails if a wrapper already exists but belongs to a different activity than the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt wrapper as their context.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        ((ImageView) this.binding.c_2).setImageResource(R.drawable.ic_action_play);
        // Grabbing the thumb pauses playback and shows the frame under the current position.
        this.playing = false;
        com.bumptech.glide.Glide.with((TouchImageView) this.binding.e_2).load(this.imageUrls.get(seekBar.getProgress())).listener(this)
                .into((TouchImageView) this.binding.e_2);
        // Keeps the slide task on the frame the user chose.
        this.slideTask.selectedIndex = ((SeekBar) this.binding.g_2).getProgress();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Before onCameraLoaded sets the bar's max, progress can run past the list. The size check
        // keeps get() in range.
        if (fromUser && progress < this.imageUrls.size()) {
            com.bumptech.glide.Glide.with((TouchImageView) this.binding.e_2).load(this.imageUrls.get(progress)).listener(this)
                    .into((TouchImageView) this.binding.e_2);
            // Only changes made by the user move the task's index. Progress set in onResourceReady
            // does not.
            this.slideTask.selectedIndex = progress;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reads the id before inflation so both loading paths can use it.
        String string = getArguments().getString("id");
        View inflate = layoutInflater.inflate(R.layout.fragment_webcam, viewGroup, false);
        // i always holds the last id looked up, so the exception at the end names exactly the view
        // that was missing.
        int i = R.id.btn_play_webcamera;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.control_container;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                if (progressBar != null) {
                    i = R.id.webcamImage;
                    TouchImageView touchImageView = (TouchImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (touchImageView != null) {
                        i = R.id.webcamLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                        if (relativeLayout != null) {
                            i = R.id.webcamSeekbar;
                            SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                            if (seekBar != null) {
                                this.binding = new androidx.appcompat.widget.y((FrameLayout) inflate, imageView, progressBar,
                                        touchImageView, relativeLayout, seekBar, (byte) 12);
                                seekBar.setOnSeekBarChangeListener(this);
                                ((ImageView) this.binding.c_2).setOnClickListener(this);
                                // Starts in playing state, before any image has loaded.
                                this.playing = true;
                                // Reports an event to the rating repository each time the view is
                                // created.
                                RatingRepository.sendRating(this.analytics, "webkamera videó lejátszása", 2);
                                ((RelativeLayout) this.binding.f_2).setVisibility(8);
                                ((ProgressBar) this.binding.d).setVisibility(0);
                                ((TouchImageView) this.binding.e_2).showLocationStateChanged(new ShowLocationOnMapEvent(false));
                                // The resolving path goes through SourceRepository in a
                                // GlobalScope coroutine. The other path asks CameraRepository for
                                // the id directly.
                                if (getArguments().getBoolean("needs_resolving")) {
                                    this.webcamId = string;
                                    SourceRepository sourceRepository = this.cameraResolver;
                                    // WebcamCallback variants are told apart by their byte code;
                                    // codes 0 and 1 go to the coroutine here.
                                    WebcamCallback successCallback = new WebcamCallback(this, (byte) 0);
                                    WebcamCallback errorCallback = new WebcamCallback(this, (byte) 1);
                                    androidx.compose.animation.core.k0 coroutine = new androidx.compose.animation.core.k0(
                                            sourceRepository, successCallback, errorCallback, null, (byte) 5);
                                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) coroutine);
                                } else {
                                    // Codes 2 and 3 are the callbacks for the direct fetch.
                                    this.cameraLoader.fetchCameraAsync(string, new WebcamCallback(this, (byte) 2), new WebcamCallback(this, (byte) 3));
                                }
                                return (FrameLayout) this.binding.b_3;
                            }
                        }
                    }
                }
            }
        }
        // Example message: "Missing required view with ID: " followed by the resource name of the
        // first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onClick(View view) {
        // Only the play button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.btn_play_webcamera) {
            // Pausing reloads the frame at the bar's position and syncs slideTask. Resuming only
            // sets the flag and swaps the icon to pause.
            if (this.playing) {
                ((ImageView) this.binding.c_2).setImageResource(R.drawable.ic_action_play);
                this.playing = false;
                com.bumptech.glide.Glide.with((TouchImageView) this.binding.e_2).load(this.imageUrls.get(((SeekBar) this.binding.g_2).getProgress()))
                        .listener(this).into((TouchImageView) this.binding.e_2);
                this.slideTask.selectedIndex = ((SeekBar) this.binding.g_2).getProgress();
                return;
            }
            this.playing = true;
            ((ImageView) this.binding.c_2).setImageResource(R.drawable.ic_action_pause);
        }
    }

    public final void showCameraFailure() {
        // Shows a long toast (duration 1), hides the spinner and pops the back stack. This happens
        // only while the fragment is visible and attached.
        if (isVisible()) {
            if (getActivity() != null) {
                Toast.makeText(this.activity, getString(R.string.camera_failed), 1).show();
                ((ProgressBar) this.binding.d).setVisibility(8);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Ignored once the fragment is hidden or detached. For example, 12 shots give a bar max of 11
     * and only the first 5 URLs go to requestPermissions. 4 shots give a bar max of 3 and pass
     * all 4.
     */
    public final void onCameraLoaded(CameraDetail data) {
        if (isVisible() && getActivity() != null) {
            // A new list is built, so later changes to the list in data do not affect imageUrls.
            this.imageUrls = new ArrayList<>();
            this.imageUrls.addAll(data.shots);
            List<String> s = this.imageUrls;
            ((SeekBar) this.binding.g_2).setMax(this.imageUrls.size() - 1);
            // Only the first few images are preloaded
            if (this.imageUrls.size() > 5) {
                // subList is a view over the first 5 entries. toArray copies them into an array of
                // exactly that size.
                s = this.imageUrls.subList(0, 5);
            }
            // Code 6 is the callback for when the preload finishes.
            this.imageRepository.requestPermissions((String[]) s.toArray(new String[s.size()]), new WebcamCallback(this, (byte) 6));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.sessionTracker.getClass();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the window fills the screen. The transparent background
            // removes the default dialog frame.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A cancelled Timer cannot be scheduled again, so restarting needs a new Timer. playing is
        // cleared only when a timer exists.
        if (this.slideTimer != null) {
            this.slideTimer.purge();
            this.slideTimer.cancel();
            this.playing = false;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        this.binding = null;
    }
}
