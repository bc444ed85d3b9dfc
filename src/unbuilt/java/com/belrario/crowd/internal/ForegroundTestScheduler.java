/*
 * Tracks whether the app is in the foreground by counting activity starts and stops, and while it
 * is, runs connectivity and background tests once and then at fixed delays when configuration
 * allows. The shared state holds -1 before register or after unregister, 0 while registered in the
 * background, and 1 in the foreground. A 0-to-1 change in started activities sets state 1 and
 * posts work to the ThreadManager executor that notifies the radio controller and calls
 * scheduleTests. A 1-to-0 change sets state 0, notifies getNirManager() and cancels both repeating
 * futures.
 */
package com.belrario.crowd.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belrario.crowd.InsightCore;
import com.belrario.crowd.threads.ThreadManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ForegroundTestScheduler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private static final String TAG = "l1";
    private static final boolean DEBUG = false;

    private final Application application;
    private final AtomicInteger state;
    private int startedActivities = 0;
    /**
     * Holds whether the most recently stopped activity was stopping for a configuration change.
     * When the only activity rotates, its stop sees true and skips the background transition, and
     * the restart that follows skips the foreground one.
     */
    private boolean changingConfigurations = false;
    private volatile ScheduledFuture<?> connectivityFuture;
    private volatile ScheduledFuture<?> backgroundFuture;

    /**
     * Repeating body for the connectivity future; after each run it cancels its own future if
     * state has left 1, which stops repeats when a run was already due as the app went to the
     * background.
     */
    private final Runnable connectivityTestTask = new Runnable() {
        @Override
        public void run() {
            runConnectivityTest();
            ScheduledFuture<?> future = connectivityFuture;
            if (state.get() != 1 && future != null) {
                future.cancel(false);
            }
        }
    };

    private final Runnable backgroundTestTask = new Runnable() {
        @Override
        public void run() {
            runBackgroundTest();
            ScheduledFuture<?> future = backgroundFuture;
            if (state.get() != 1 && future != null) {
                future.cancel(false);
            }
        }
    };


    public ForegroundTestScheduler(Context appContext){
        this.application = (Application) appContext.getApplicationContext();
        this.state = new AtomicInteger(-1);
    }


    /* LIFECYCLE */

    private void onEnterForeground() {
        // State is set before posting, so a background transition between posting and running is
        // caught by the check inside the task.
        state.set(1);

        ThreadManager.getInstance().getSingleThreadScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (state.get() != 1) {
                    return;
                }
                InsightCore.getRadioController().onAppForeground();
                scheduleTests();
            }
        });
    }

    private void onEnterBackground() {
        state.set(0);

        InsightCore.getNirManager().onAppBackground();

        // Cancel pending scheduled tasks
        cancelScheduledTasks();
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle instanceState) {
        // [NOP]
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        int numStarted = ++startedActivities;
        if (numStarted == 1 && !changingConfigurations) {
            // First activity coming to foreground.
            onEnterForeground();
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // [NOP]
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        // [NOP]
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        // The flag is read before decrementing, so both the check below and the next
        // onActivityStarted know whether this stop was a configuration change.
        changingConfigurations = activity.isChangingConfigurations();
        int numStarted = --startedActivities;
        if (numStarted == 0 && !changingConfigurations) {
            onEnterBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
        // [NOP]
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity.isTaskRoot()) {
            // Reset the counter if it went negative.
            if (startedActivities < 0) {
                // A stop without a matching start, such as one for an activity started before
                // register, drives the count below zero; resetting it here lets the next start
                // count as the first.
                startedActivities = 0;
            }
        }
    }


    /**
     * Runs on the executor thread; existing futures are cancelled first so a repeated foreground
     * transition does not leave two repeating tasks.
     */
    private void scheduleTests() {
        // Cancel pending scheduled tasks
        cancelScheduledTasks();

        // [CONNECTIVITY SCHEDULER]
        if(InsightCore.getConnectivityTestEnabled() &&
                InsightCore.getInsightConfig().isConnectivityTestOnForegroundEnabled() &&
                !InsightCore.getInsightConfig().isConnectivityTestOnForegroundSuppressed()) {
            // Test immediately when entering foreground.
            runConnectivityTest();
            // Then schedule events.
            long intervalMs = InsightCore.getInsightConfig().getConnectivityTestForegroundInterval();
            // With scheduleWithFixedDelay, each delay is measured from the end of one run to the
            // start of the next, so 60000 ms starts the next test a minute after the previous one
            // finishes. An interval of zero or less leaves only the immediate run above.
            if(intervalMs > 0) {
                connectivityFuture = ThreadManager.getInstance().getSingleThreadScheduledExecutor().scheduleWithFixedDelay(connectivityTestTask, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
            }
        }

        // [BACKGROUND TEST SCHEDULER]
        if(InsightCore.getBackgroundTestServiceEnabled() &&
                InsightCore.getInsightConfig().isBackgroundTestOnForegroundEnabled() &&
                !InsightCore.getInsightConfig().isBackgroundTestOnForegroundSuppressed()) {
            // Test immediately when entering foreground.
            runBackgroundTest();
            // Then schedule events.
            long intervalMs = InsightCore.getInsightConfig().getBackgroundTestForegroundInterval();
            if(intervalMs > 0) {
                backgroundFuture = ThreadManager.getInstance().getSingleThreadScheduledExecutor().scheduleWithFixedDelay(backgroundTestTask, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
            }
        }

        if (InsightCore.getCoverageMapperServiceEnabled() &&
                InsightCore.getInsightConfig().isCoverageMapperOnForegroundEnabled() &&
                !InsightCore.getInsightConfig().isCoverageMapperOnForegroundSuppressed()) {
            InsightCore.getNirManager().onAppForeground();
        }
    }

    private void cancelScheduledTasks() {
        if(connectivityFuture != null) {
            // cancel(false) lets a test that is already running finish, and the field is cleared
            // so later calls skip it and the repeating task finds null.
            connectivityFuture.cancel(false);
            connectivityFuture = null;
        }
        if(backgroundFuture != null) {
            backgroundFuture.cancel(false);
            backgroundFuture = null;
        }
    }

    private void runConnectivityTest() {
        // trigger connectivity test
        ConnectivityTest connectivityTest = new ConnectivityTest(application);
        connectivityTest.start();
    }

    private void runBackgroundTest() {
        // trigger background test once
        InsightCore.getBackgroundTestManager().startOneTimeBackgroundTest(false);
    }

    /* PUBLIC METHODS */

    public int getState() {
        return this.state.get();
    }

    public void register() {
        // Registration does not replay earlier lifecycle events, so state stays 0 until an
        // activity start moves the count from 0 to 1.
        state.set(0);
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    public void unregister() {
        // Futures are cancelled and state ends at -1, so a foreground task still queued on the
        // executor sees a state other than 1 and returns without scheduling.
        cancelScheduledTasks();
        application.unregisterActivityLifecycleCallbacks(this);
        application.unregisterComponentCallbacks(this);
        state.set(-1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
