/*
 * Wraps a FrameLayout root holding an image view, a SmoothProgressBar from the castorflex library
 * and a content LinearLayout; the views are passed in already found, stored unchanged, and getRoot
 * returns the FrameLayout.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

// ==========================================
// SmoothProgressBinding
// ==========================================
public final class SmoothProgressBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final SmoothProgressBar progressBar;
    public final LinearLayout contentLayout;

    public SmoothProgressBinding(FrameLayout rootView, ImageView imageView, SmoothProgressBar progressBar, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    @Override public View getRoot() { return rootView; }
}
