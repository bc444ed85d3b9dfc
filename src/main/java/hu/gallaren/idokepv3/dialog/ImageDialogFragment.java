/*
 * Shows one image from a URL in a full-screen transparent dialog, with a progress bar while it
 * loads. onCreateView inflates the layout, requires the image and progress views, reads the
 * "image_url" argument and hands the URL and this fragment to a helper. When Glide reports back
 * through the RequestListener methods, success hides the progress and shows the bitmap, and
 * failure dismisses the dialog. onDestroyView clears the binding so late results find it null.
 */
package hu.gallaren.idokepv3.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.protobuf.j0;

import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.event.ShowLocationOnMapEvent;
import hu.gallaren.idokepv3.view.TouchImageView;

public class ImageDialogFragment extends DialogFragment implements RequestListener {
    public j0 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.layout_dialog_image_show, container, false);

        int id;
        missingId:
        {
            id = ResourceIds.img_show_image_dialog;
            TouchImageView imageView = (TouchImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView == null) break missingId;

            id = ResourceIds.progress_image;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (progress == null) break missingId;

            this.binding = new j0((android.widget.FrameLayout) view, imageView, progress, (byte) 8);

            // getArguments must be non-null or this throws NullPointerException; a missing
            // "image_url" key gives a null url to the call below.
            String url = getArguments().getString("image_url");
            ((ProgressBar) binding.d_2).setVisibility(View.VISIBLE);
            ((TouchImageView) binding.c).showLocationStateChanged(new ShowLocationOnMapEvent(false));
            org.acra.util.a.p(url, this);

            return (android.widget.FrameLayout) binding.b_3;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // MATCH_PARENT on both axes plus a transparent background lets the window cover the
            // screen without the default dialog background around the image.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // The isVisible check skips dismissal when the fragment is not on screen; returning true
        // tells Glide the failure is handled, so the target's own failure handling is skipped.
        if (this.isVisible()) {
            this.dismiss();
        }
        return true;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        j0 localBinding = this.binding;
        // binding is null once onDestroyView has run, so a bitmap arriving after the view is gone
        // is not applied; returning false lets Glide still deliver the resource to its target.
        if (localBinding != null) {
            ((ProgressBar) localBinding.d_2).setVisibility(View.GONE);
            ((TouchImageView) this.binding.c).setImageBitmap(bitmap);
        }
        return false;
    }
}
