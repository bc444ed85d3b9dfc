/*
 * Holds the state of the cognition creator card and writes it into a CreatorViewHolder each time
 * the card is bound. The constructor takes the location repository, the selected-location handler
 * and an x instance (stored as analytics) from the application component through a Hilt entry
 * point. bind reads the public fields (loading, position, locationName, hideLocation, skyCode,
 * uploading, uploadProgress, bitmap, videoUri, videoTitle and clearText) and sets the visibility
 * and text of each part of the card. It also stores the holder in viewHolder.
 */
package hu.gallaren.idokepv3.adapter.cognition;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.measurement.internal.x;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.view.IdokepLocationView;


public final class CreatorItem implements CognitionItemBinder {

    public final LocationRepositoryImpl locationRepository;
    public final SelectedLocationHandler selectedLocationHandler;
    public final x analytics;

    public String videoTitle;
    public Uri videoUri;
    public SkyCode skyCode;
    public String locationName;
    public GeoPosition position;
    public Bitmap bitmap;
    public long timestamp;
    public boolean clearText;
    public boolean hideLocation;

    public boolean uploading;
    public int uploadProgress;
    public boolean loading;

    /**
     * Set on every bind, and later bind steps reach the views through it.
     */
    public CreatorViewHolder viewHolder;

    /**
     * Needs IdokepApplication.instance to be set before any CreatorItem is created. The component
     * is cast to ApplicationComponentImpl2 and the repository to LocationRepositoryImpl, and
     * either cast throws if the runtime type differs.
     */
    public CreatorItem() {
        ApplicationComponentImpl2 appComp = (ApplicationComponentImpl2) (CognitionEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, CognitionEntryPoint.class);
        locationRepository = (LocationRepositoryImpl) appComp.locationRepository();
        selectedLocationHandler = appComp.selectedLocationHandler();
        analytics = appComp.createLocationHandlerWrapper();
    }

    @Override
    public CognitionItemType getViewType() {
        return CognitionItemType.CREATOR;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Context context) {
        CreatorViewHolder creatorViewHolder = (CreatorViewHolder) holder;
        viewHolder = creatorViewHolder;

        // When loading is true, the map progress bar is hidden, and the pin, label and sky name
        // text are set only if both position and locationName are non-null. When loading is false,
        // only the progress bar is shown.
        if (loading) {
            if (position != null && locationName != null) {
                ((IdokepLocationView) creatorViewHolder.binding.locationView).setPinPosition(position);
                IdokepLocationView locationView = (IdokepLocationView) viewHolder.binding.locationView;
                ViewGroup wrapperLayout = (RelativeLayout) viewHolder.binding.wrapperLayout;
                locationView.label = locationName;
                wrapperLayout.setClipChildren(false);
                locationView.parentView = wrapperLayout;
                locationView.labelRect = new Rect();
                ((IdokepLocationView) viewHolder.binding.locationView).setVisibility(hideLocation ? View.GONE : View.VISIBLE);
                TextView skyNameText = (TextView) viewHolder.binding.skyNameText;
                // With hideLocation set, the location view is GONE and an empty string replaces
                // the name in the formatted text.
                skyNameText.setText(skyNameText.getContext().getString(StringResources.text_card_cognition_creator_location, hideLocation ? "" : locationName));
            }
            ((ProgressBar) viewHolder.binding.mapProgress).setVisibility(View.GONE);
        } else {
            ((ProgressBar) creatorViewHolder.binding.mapProgress).setVisibility(View.VISIBLE);
        }

        ((LinearLayout) viewHolder.binding.skycodeSelectedLayout).setVisibility(skyCode == null ? View.VISIBLE : View.GONE);
        ((LinearLayout) viewHolder.binding.keyboardHiderLayout).setVisibility(skyCode == null ? View.GONE : View.VISIBLE);

        // No sky code shows skycodeSelectedLayout and hides keyboardHiderLayout. A selected code
        // swaps those two, fills in the description and question, and shows the info button. On
        // every such bind it also passes a new callback holding this item to analytics.z.
        if (skyCode != null) {
            androidx.compose.ui.scrollcapture.d callback = new androidx.compose.ui.scrollcapture.d(this, (byte) 25);
            analytics.z(callback);
            ((TextView) viewHolder.binding.skyimageDescriptionText).setText(skyCode.getDescription());
            ((TextView) viewHolder.binding.questionText).setText(StringResources.text_card_cognition_creator_question);
            ((ImageView) viewHolder.binding.infoButton).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.binding.infoButton).setOnClickListener(new androidx.media3.ui.i(this, (byte) 9));
        } else {
            ((ImageView) viewHolder.binding.infoButton).setVisibility(View.GONE);
        }

        ((ProgressBar) viewHolder.binding.videoUploadProgress).setVisibility(uploading ? View.VISIBLE : View.GONE);
        ((TextView) viewHolder.binding.observingFromText).setVisibility(uploading ? View.VISIBLE : View.GONE);
        TextView observingFromText = (TextView) viewHolder.binding.observingFromText;
        // Formatted on every bind even while hidden; an uploadProgress of 42 is passed as the
        // string "42".
        observingFromText.setText(observingFromText.getContext().getString(StringResources.video_upload_status, Integer.toString(uploadProgress)));
        ((ImageView) viewHolder.binding.selectedImage).setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        ((ImageView) viewHolder.binding.selectedImage).setImageBitmap(bitmap);

        // Without a video, the attach text shows the default prompt. With one, it shows
        // videoTitle, or an empty string when the title is null.
        if (videoUri == null) {
            ((ImageView) viewHolder.binding.selectedVideoImage).setVisibility(View.GONE);
            ((TextView) viewHolder.binding.attachVideoText).setText(StringResources.text_cognition_creator_attach_video);
        } else {
            ((ImageView) viewHolder.binding.selectedVideoImage).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.binding.attachVideoText).setText(videoTitle == null ? "" : videoTitle);

            // A Drawable request for the video URI; android.resource URIs get the theme and a
            // signature keyed on the app version and the night mode.
            com.bumptech.glide.Glide.with(IdokepApplication.instance).load(videoUri).into((ImageView) viewHolder.binding.selectedVideoImage);
        }

        // When this check is true, the card spans every column of a staggered grid; -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        if (org.greenrobot.eventbus.g.W()) {
            StaggeredGridLayoutManager.LayoutParams fullSpan = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            fullSpan.setFullSpan(true);
            creatorViewHolder.itemView.setLayoutParams(fullSpan);
        }

        // clearText acts only once: the comment box is emptied on the next bind and the flag is
        // reset, so later binds keep whatever text is in the box.
        if (clearText) {
            ((EditText) viewHolder.binding.commentEditText).setText("");
            clearText = false;
        }
    }
}
