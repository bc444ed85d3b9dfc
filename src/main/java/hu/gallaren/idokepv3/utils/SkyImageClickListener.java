/*
 * Click handler for the button in TimeMapDialog. When the user was logged in at bind time, it
 * hides the button, shows the progress bar and launches a TracerouteCollector coroutine with the
 * dialog's presenter, the marker event's user and time, and two callbacks built around the dialog.
 * When not logged in, a click does nothing.
 */
package hu.gallaren.idokepv3.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.protobuf.j0;

import hu.gallaren.idokep.data.repository.cognition.TracerouteCollector;
import hu.gallaren.idokepv3.fragment.DispatchFunction;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;


public final class SkyImageClickListener implements View.OnClickListener {
    public final TimeMapDialog controller;

    /**
     * Login state captured when the dialog was bound; it is not checked again on click.
     */
    public final boolean loggedIn;

    public final SkyImageMarker overlay;

    public SkyImageClickListener(TimeMapDialog controller, boolean loggedIn, SkyImageMarker overlay) {
        this.controller = controller;
        this.loggedIn = loggedIn;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        SkyImageEvent event = overlay.event;
        com.google.android.datatransport.runtime.h viewHolder = controller.binding;
        if (loggedIn) {
            ((Button) viewHolder.h).setVisibility(View.GONE);
            ((ProgressBar) viewHolder.g).setVisibility(View.VISIBLE);
            j0 presenter = controller.presenter;
            String user = event.getUser();
            long time = event.getTime();
            androidx.room.c resultCallback = new androidx.room.c(controller, (byte) 19);
            DispatchFunction dispatchFunction = new DispatchFunction(controller, (byte) 2);
            // Throws a NullPointerException here if the event has no user, before any task is
            // built.
            user.getClass();
            TracerouteCollector task = new TracerouteCollector(presenter, user, time, resultCallback,
                    dispatchFunction, null);
            // GlobalScope is tied to no lifecycle, so closing the dialog does not cancel the task.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        }
    }
}
