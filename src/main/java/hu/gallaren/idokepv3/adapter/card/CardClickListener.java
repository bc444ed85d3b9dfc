/*
 * One click listener for several kinds of card and map items: the action code chosen at
 * construction decides how the stored data and target are cast and what happens. Actions 0 and 1
 * handle alert rows, either updating front cards on the owning fragment or posting a navigation
 * event with the alert URL; action 2 plays a live radar video, action 3 loads a map in
 * MapsFragment, and any other code opens a sky image's video or image.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import com.ixdatra.diagnostics.DelegatingCallbacks;

import hu.gallaren.idokep.data.repository.liveradar.domain.LiveRadarWithVideo;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.adapter.pojo.AlertData;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.event.ShowImageViewerDialogEvent;
import hu.gallaren.idokepv3.fragment.BaseCardFragment;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.fragment.MapsFragment;
import hu.gallaren.idokepv3.maps.MapBubbleLayout;
import hu.gallaren.idokepv3.maps.overlay.SkyImageMarker;
import hu.gallaren.idokepv3.maps.socket.event.SkyImageEvent;
import hu.gallaren.idokepv3.utils.TimeMapDialog;
import hu.gallaren.idokepv3.video.VideoPlayerFragment;

public final class CardClickListener implements View.OnClickListener {
    public final Object data;
    public final Object target;
    public final byte action;

    public CardClickListener(Object data, Object target, byte action) {
        this.action = action;
        this.data = data;
        this.target = target;
    }

    /**
     * Same fields as the other constructor with the arguments in another order; the boolean is
     * ignored.
     */
    public CardClickListener(byte action, Object target, Object data, boolean unused) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object data = this.data;
        switch (this.action) {
            case (byte) 0:
                AlertData alertData = (AlertData) data;
                BaseCardFragment fragment = (BaseCardFragment) target;
                // A front icon swaps card type: 11 when g.W() is true, 10 otherwise, both with 0
                // as the second argument.
                if (alertData.iconRes == R.drawable.ic_front) {
                    if (org.greenrobot.eventbus.g.W()) {
                        fragment.updateCardsOfType(11, 0);
                        return;
                    }
                    fragment.updateCardsOfType(10, 0);
                    return;
                }
                // Every other alert posts navigation event 5000 carrying the alertURL string
                // resource as its extra.
                NavigationEvent event = new NavigationEvent(5000);
                event.setStringExtra(fragment.getString(R.string.alertURL));
                IdokepApplication.getEventBus().post(event);
                return;
            // Same behaviour as action 0, but the fragment comes from the LiveWeatherCardPresenter
            // target.
            case (byte) 1:
                LiveWeatherCardPresenter presenter = (LiveWeatherCardPresenter) target;
                AlertData alertData_1 = (AlertData) data;
                DashboardFirstFragment fragment_1 = presenter.fragment;
                if (alertData_1.iconRes == R.drawable.ic_front) {
                    if (org.greenrobot.eventbus.g.W()) {
                        fragment_1.updateCardsOfType(11, 0);
                        return;
                    }
                    fragment_1.updateCardsOfType(10, 0);
                    return;
                }
                NavigationEvent event_1 = new NavigationEvent(5000);
                event_1.setStringExtra(fragment_1.getString(R.string.alertURL));
                IdokepApplication.getEventBus().post(event_1);
                return;
            case (byte) 2:
                androidx.fragment.app.Fragment parentFragment = (BaseCardFragment) target;
                LiveRadarWithVideo liveRadarWithVideo = (LiveRadarWithVideo) data;
                if (parentFragment != null) {
                    parentFragment.getParentFragmentManager();
                    String hdVideoUrl = liveRadarWithVideo.getHdVideoUrl();
                    // The HD video URL is preferred; the plain URL is used only when HD is null.
                    // The dialog is shown under the tag webcamera.
                    VideoPlayerFragment.newInstance(hdVideoUrl == null ? liveRadarWithVideo.getVideoUrl() : hdVideoUrl, null).show(parentFragment.getParentFragmentManager(), "webcamera");
                    return;
                }
                return;
            // Here target and data swap roles: the target is the tapped MapItem and the data's
            // target field supplies the MapsFragment, which reloads its active map with that item.
            case (byte) 3:
                MapItem mapItem = (MapItem) target;
                DelegatingCallbacks delegatingCallbacks = (DelegatingCallbacks) data;
                MapsFragment fragment_2 = (MapsFragment) delegatingCallbacks.target;
                fragment_2.loadMap(fragment_2.activeMap, false, mapItem);
                return;
            default:
                MapBubbleLayout mapHost = (TimeMapDialog) data;
                SkyImageEvent event_2 = ((SkyImageMarker) target).event;
                // A sky image with a video opens it in the dashboard activity's web view; without
                // one, its image goes to the image viewer via the event bus.
                if (event_2.getVideo() != null) {
                    ((DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(mapHost.context)).openWebViewUrl(event_2.getVideo());
                    return;
                }
                IdokepApplication.getEventBus().post(new ShowImageViewerDialogEvent(event_2.getImage()));
                return;
        }
    }
}
