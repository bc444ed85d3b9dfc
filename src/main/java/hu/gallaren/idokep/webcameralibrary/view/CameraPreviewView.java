/*
 * Shows a camera's live preview. The view registers itself as the callback of its own surface
 * holder, starts the preview when the surface is created and restarts it when the surface changes.
 */
package hu.gallaren.idokep.webcameralibrary.view;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import hu.gallaren.idokep.webcameralibrary.activity.WebcamActivity;

public final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    //<editor-fold desc="FIELDS">
    public Camera camera;
    public final SurfaceHolder holder;
    //</editor-fold>

    public CameraPreviewView(WebcamActivity context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e){
            e.printStackTrace();
            // When attaching or starting the preview fails, the camera is released and this view
            // drops its reference to it.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.holder.getSurface() == null) return;

        try {
            // The preview is stopped before the display is set again. An exception here, for
            // example when no preview is running, is swallowed so the restart below still runs.
            camera.stopPreview();
        } catch (Exception ignored) { }

        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) { }
}
