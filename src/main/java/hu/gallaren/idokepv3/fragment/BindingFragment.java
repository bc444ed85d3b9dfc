/*
 * Base fragment that inflates its layout through a view binding supplied by the subclass and keeps
 * that binding only between onCreateView and onDestroyView. It also creates an ErrorReporter in
 * onCreate and runs one coroutine built around speedMonitor on a new main scope. The coroutine's
 * Job is kept so it can be cancelled in onPause and onDestroy and launched again in onResume when
 * no active job remains.
 */
package hu.gallaren.idokepv3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokepv3.utils.ErrorReporter;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment {

    /**
     * Non-null only while the view exists; after onDestroyView it reads as null.
     */
    public T binding;
    
    public ErrorReporter utils;

    public NetworkSpeedMonitor speedMonitor;

    /**
     * Handle of the running coroutine; null before the first launch and after each cancellation.
     */
    private kotlinx.coroutines.Job speedMonitorJob;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new ErrorReporter();
        getContext();
        // Starts the speed monitor's background coroutine
        speedMonitorJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new androidx.compose.foundation.gestures.e1(speedMonitor, null, (byte) 7));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unchecked cast relies on createBinding returning the subclass's own binding type T.
        binding = (T) createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that the fragment does not keep the destroyed view hierarchy reachable.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Same call as in onCreate, repeated on resume when it is not already running.
        if (speedMonitorJob == null || !speedMonitorJob.isActive()) {
            speedMonitorJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) new androidx.compose.foundation.gestures.e1(speedMonitor, null, (byte) 7));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (speedMonitorJob != null) {
            // Cancelled with no cause. The field is cleared so that the null check in onResume
            // launches a fresh job.
            speedMonitorJob.cancel((java.util.concurrent.CancellationException) null);
            speedMonitorJob = null;
        }
    }

    @Override
    public void onDestroy() {
        // Repeats the onPause cleanup so that a job still set at this point is stopped before
        // super.onDestroy runs.
        if (speedMonitorJob != null) {
            speedMonitorJob.cancel((java.util.concurrent.CancellationException) null);
            speedMonitorJob = null;
        }
        super.onDestroy();
    }

    /**
     * Called from onCreateView with the inflater and the parent container; the root of the
     * returned binding becomes the fragment's view.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);
}
