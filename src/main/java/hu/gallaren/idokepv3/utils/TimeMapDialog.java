/*
 * Map bubble for one sky image report. bindData stores the SkyImageMarker's event, sizes the root
 * view, fills the text, icon and image views, and hands button clicks to SkyImageClickListener,
 * which uses this dialog's presenter. The constructor pulls its dependencies from the Hilt
 * application component. Height depends on whether the user is logged in and width on whether the
 * event has an image; getDialogWidth reads skyImage, so it reflects the last bound event.
 */
package hu.gallaren.idokepv3.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.google.android.gms.measurement.internal.x;
import com.google.protobuf.j0;

import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.adapter.card.CardClickListener;
import hu.gallaren.idokepv3.maps.BitmapCache;
import hu.gallaren.idokepv3.maps.MapBubbleLayout;
import hu.gallaren.idokepv3.maps.overlay.MapMarker;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeMapDialog extends MapBubbleLayout {
    public final j0 presenter;
    public final com.google.android.datatransport.runtime.h binding;
    public final SimpleDateFormat timeFormat;
    public final UserRepository userRepository;
    /**
     * Last bound event; while it is null, getDialogWidth falls back to the narrower width.
     */
    public SkyImageEvent skyImage;

    public TimeMapDialog(View view, Context context) {
        super(context);
        UserComponent component =
                (UserComponent) dagger.hilt.android.EntryPointAccessors.fromApplication(
                        IdokepApplication.instance,
                        UserComponent.class
                );

        // The entry point object is cast to the concrete component to reach its providers.
        x cognitionApi = ((ApplicationComponentImpl2) component).cognitionRemoteDataSource();
        ErrorReporter errorReporter = new ErrorReporter();
        IdokepPreferences preferences = IdokepPreferences.INSTANCE;
        // Throws if the preferences singleton is null, before it reaches the presenter.
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        presenter = new j0(
                cognitionApi,
                preferences,
                errorReporter,
                (byte) 1
        );

        userRepository = ((ApplicationComponentImpl2) component).userRepository();

        binding = com.google.android.datatransport.runtime.h.c(view);

        ((ProgressImageView) binding.c).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Formats event times as local 24-hour hours and minutes; bindData multiplies the event
        // time by 1000, so it is taken as seconds.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    public final int getDialogHeight(Context context) {
        // Login state is read on each call, so it can differ from the state bindData used when it
        // last ran.
        return context.getResources().getDimensionPixelOffset(
                userRepository.isLoggedIn() ? Dimens.time_map_dialog_height_logged_in : Dimens.time_map_dialog_height);
    }

    @Override
    public final BitmapCache createBinding() {
        return new BitmapCache((FrameLayout) binding.b_3, (ImageView) binding.d, (ImageView) binding.e,
                (LinearLayout) binding.i, (byte) 26);
    }

    @Override
    public final int getDialogWidth(Context context) {
        return skyImage != null && skyImage.getImage() != null ?
                context.getResources().getDimensionPixelOffset(Dimens.time_map_dialog_width_with_image) :
                context.getResources().getDimensionPixelOffset(Dimens.time_map_dialog_width)
                ;
    }


    @Override
    public final void bindData(MapMarker data) {
        SkyImageMarker overlay = (SkyImageMarker) data;
        SkyImageEvent event = overlay.event;
        // Stored first so later getDialogWidth calls size the bubble for this event.
        skyImage = event;
        boolean loggedIn = userRepository.isLoggedIn();
        com.google.android.datatransport.runtime.h viewHolder = binding;
        FrameLayout root = (FrameLayout) viewHolder.b_3;
        ProgressBar progressBar = (ProgressBar) viewHolder.g;
        Button button = (Button) viewHolder.h;
        ProgressImageView progressImageView = (ProgressImageView) viewHolder.c;

        // The root's current layout params are changed in place.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        int height = root.getResources().getDimensionPixelSize(
                loggedIn ? Dimens.time_map_dialog_height_logged_in : Dimens.time_map_dialog_height);

        int width = root.getResources().getDimensionPixelSize(
                event.getImage() != null ? Dimens.time_map_dialog_width_with_image : Dimens.time_map_dialog_width);

        params.height = height;
        params.width= width;
        // The progress bar starts hidden in both branches; SkyImageClickListener shows it when a
        // logged-in user clicks.
        if (loggedIn) {
            button.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // The image view and its click handler are set only when the event has an image URI;
        // otherwise the view is hidden.
        if (event.getImage() != null) {
            progressImageView.setVisibility(View.VISIBLE);
            progressImageView.setImageURI(event.getImage());
            progressImageView.setOnClickListener(
                    new CardClickListener(this, overlay, (byte) 4)
            );
        } else {
            progressImageView.setVisibility(View.GONE);
        }

        ((TextView) viewHolder.j).setText(afterBreak(event.getTip()));
        ((TextView) viewHolder.l).setText(timeFormat.format(new Date(event.getTime() * 1000L)));
        ((TextView) viewHolder.m).setText(event.getUser());
        ((ImageView) viewHolder.f).setImageResource(SkyCodes.getIconRes(event.getSkyCode()));
        ((TextView) viewHolder.k).setText(SkyCodes.findCode(event.getSkyCode()).getTitle());
        // A new listener on every bind ties the click to this marker and to the login state read
        // above.
        button.setOnClickListener(
                new SkyImageClickListener(
                        this,
                        loggedIn,
                        overlay
                )
        );

    }

}
