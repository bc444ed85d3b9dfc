/*
 * Runnable that stores a receiver, an argument and a byte kind, and picks its action by kind when
 * run; kind 1 runs the argument Runnable on behalf of a CustomZoomSurfaceView.
 */
package hu.gallaren.idokepv3.utils;

import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;

public final class TaskRunnable implements Runnable {
    public final byte type;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable(Object receiver, Object argument, byte type) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Only kind 1 (CustomZoomSurfaceView.post) is built by the app; the other kinds are in
        // TaskRunnable.2.java.
        switch (type) {
            // Any kind other than 1 matches no case, so run does nothing.
            case 1:
                CustomZoomSurfaceView surfaceView = (CustomZoomSurfaceView) receiver;
                Runnable runnable = (Runnable) argument;
                try {
                    runnable.run();
                    return;
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException is swallowed only when the view has no surface
                    // texture; otherwise it is rethrown.
                    if (surfaceView.getSurfaceTexture() == null) {
                        return;
                    }
                    throw e;
                }
        }
    }
}
