/*
 * Shows webcam cards as ViewPager pages from a list of Camera2 items. instantiateItem inflates a
 * card, fills in the title and user name, tags the play button with its camera and sets the
 * picture view's target size to the pager's measured size. bindItem then sets the picture URI,
 * choosing the low-quality URL when the speed monitor reports anything other than DEFAULT and one
 * exists. A click on a tagged play button passes that camera to showWebcam on the
 * DashboardActivity that is derived from the stored context.
 */
package hu.gallaren.idokepv3.adapter.card.webcamera;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.view.BaseViewPagerAdapter;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.ArrayList;

public final class WebcameraAdapter extends BaseViewPagerAdapter implements View.OnClickListener {

    /**
     * Starts empty and is filled by callers; getCount returns its current size.
     */
    public final ArrayList items = new ArrayList();
    public final NetworkSpeedMonitor speedMode;
    public final LayoutInflater inflater;
    public final Context context;

    public WebcameraAdapter(Context context, LayoutInflater inflater, NetworkSpeedMonitor speedMode) {
        this.speedMode = speedMode;
        this.inflater = inflater;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View instantiateItem(ViewPager collection, int position) {
        View view = inflater.inflate(LayoutResources.item_card_webcam, collection, false);
        Camera2 item = (Camera2) items.get(position);

        ((TextView) view.findViewById(ResourceIds.txt_card_webcam_item_location)).setText(item.title);
        ((TextView) view.findViewById(ResourceIds.txt_card_webcam_item_user)).setText(item.userName);

        ImageView imageView = view.findViewById(ResourceIds.play_button);
        // The tag carries the camera to onClick, so this single adapter instance can listen on
        // every page.
        imageView.setTag(item);
        imageView.setOnClickListener(this);

        ProgressImageView cameraView = view.findViewById(ResourceIds.img_card_webcam_picture);
        cameraView.setUseShortCachedImageLoader(true);
        // Uses the pager's measured size at the time of inflation; before the pager is measured,
        // both values are 0.
        cameraView.targetSize = new Point(collection.getMeasuredWidth(), collection.getMeasuredHeight());

        // The page is added to the pager here, and the same view is returned for it.
        collection.addView(view);
        return view;
    }

    @Override
    public void bindItem(int position, View view) {
        Camera2 item = (Camera2) items.get(position);
        ProgressImageView cameraView = view.findViewById(ResourceIds.img_card_webcam_picture);
        // Defaults to the full image URL.
        String imageUrl = item.imageUrl;
        // On a non-default network speed the low quality image is preferred when present
        if (speedMode.getSpeed() != NetworkSpeed.DEFAULT && item.imageLq != null) {
            imageUrl = item.imageLq;
        }
        cameraView.setImageURI(imageUrl);
    }

    @Override
    public void onClick(View v) {
        // A view with no tag, or a null context, is ignored.
        if (v.getTag() != null && context != null) {
            ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(context)).showWebcam((Camera2) v.getTag());
        }
    }
}
