/*
 * Presents the webcam gallery card, a ViewPager of cameras with a circle indicator and a more
 * wrapper, fed from the CameraList and Weather entries in the shared DomainStore. createViewHolder
 * has to run before bindCard and onClick, because it stores the context and creates the
 * WebcameraAdapter that bindCard updates in place. bindCard trims the camera list by count and
 * network speed, replaces the adapter's items only when they differ, and sizes the pager from the
 * screen width. Taps on the more wrapper post a navigation event on the application event bus.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokep.data.repository.camera.domain.CameraList;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.adapter.card.webcamera.WebcameraAdapter;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.event.NavigationEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.g;

public final class WebcamCardDelegate extends BaseCardPresenter implements View.OnClickListener {
    public Context context;
    public final NetworkSpeedMonitor networkSpeed;
    public WebcameraAdapter webcamAdapter;

    public WebcamCardDelegate(DomainStore domainStore) {
        super(9, domainStore);
        // The NetworkSpeedMonitor comes from the Hilt entry point on the application, since the
        // constructor receives only the store.
        ApplicationComponentImpl2 appComponent = (ApplicationComponentImpl2) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, ApplicationComponentImpl2.class);
        this.networkSpeed = (NetworkSpeedMonitor) ((ApplicationComponentImpl2) appComponent).networkSpeedMonitorProvider.get();
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final List<Class<?>> getDomainClasses() {
        List<Class<?>> domains = new ArrayList<>();
        domains.add(CameraList.class);
        domains.add(Weather.class);
        return domains;
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {
        GalleryCardViewHolder cardHolder = (GalleryCardViewHolder) holder;
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        GalleryCardViewHolder cardHolder = (GalleryCardViewHolder) holder;
        HashMap domains = this.domainStore.domains;
        // CameraList must be present in the store, or reading its items below throws
        // NullPointerException; only Weather is null-checked.
        CameraList webcameras = (CameraList) domains.get(CameraList.class);
        Weather weather = (Weather) domains.get(Weather.class);
        if (weather != null) {
            setCardVisible(cardHolder, weather.enabledContents.webcamsEnabled);
        }
        // Keeps at most nine cameras, dropping one from the first ten: 15 cameras give
        // min(15,10)-1 = 9, 5 give 4, and 0 gives max(-1,0) = 0.
        int webcameraDisplayCount = Math.max(Math.min(webcameras.items.size(), 10) - 1, 0);
        List<Camera2> updatedItems = webcameras.items.subList(0, webcameraDisplayCount);
        WebcameraAdapter webcamAdapter = this.webcamAdapter;
        List<Camera2> currentItems = webcamAdapter.items;
        // When nothing is left after trimming, the adapter keeps its previous items unchanged.
        if (updatedItems != null && !updatedItems.isEmpty()) {
            // Slow networks lower the count further: SLOWEST caps it at 3 and SLOW at 6, so 9
            // cameras on SLOW become 6; other speeds keep the first limit.
            NetworkSpeed speed = webcamAdapter.speedMode.getSpeed();
            if (speed == NetworkSpeed.SLOWEST) {
                webcameraDisplayCount = Math.min(updatedItems.size(), 3);
            } else if (speed == NetworkSpeed.SLOW) {
                webcameraDisplayCount = Math.min(updatedItems.size(), 6);
            }
            List<Camera2> modifiedList = updatedItems.subList(0, webcameraDisplayCount);
            // The adapter's own list is replaced in place and the pager notified only when the
            // size differs or some position holds an unequal Camera2, so unchanged data causes no
            // refresh.
            if (currentItems.size() != modifiedList.size()) {
                currentItems.clear();
                currentItems.addAll(modifiedList);
                webcamAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < currentItems.size(); i++) {
                    Camera2 camera2 = currentItems.get(i);
                    if (!camera2.equals(modifiedList.get(i))) {
                        currentItems.clear();
                        currentItems.addAll(modifiedList);
                        webcamAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        ViewPager webcameraGalleryPager = (ViewPager) cardHolder.binding.d_2;
        ViewGroup.LayoutParams params = webcameraGalleryPager.getLayoutParams();
        // Pager height is 72% of the screen width, or of half of it when g.W() returns true: a
        // 1080 px width gives 777 px, or 388 px when halved, with the int cast truncating the
        // fraction.
        boolean halfWidth = g.W();
        int screenWidth = androidx.versionedparcelable.a.o(context).x;
        if (halfWidth) {
            params.height = (int) ((((float) screenWidth) * 0.5f) * 0.72f);
        } else {
            params.height = (int) (((float) screenWidth) * 0.72f);
        }
        // The more wrapper's clicks are routed to this presenter's onClick.
        webcameraGalleryPager.setLayoutParams(params);
        ((LinearLayout) cardHolder.binding.e_2).setOnClickListener(this);
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final void onScrollStateChanged(int state) {
    }

    @Override // hu.gallaren.idokepv3.adapter.card.BaseCardPresenter
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutResources.card_webcam, parent, false);
        // Each required child is looked up in turn, with id holding the one being checked, so the
        // exception below names the first missing view.
        int id = ResourceIds.indicator_card_webcam;
        CirclePageIndicator indicator = (CirclePageIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            id = ResourceIds.pager_card_webcam;
            ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                id = ResourceIds.txt_card_webcam_title;
                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id)) != null) {
                    id = ResourceIds.wrapper_card_webcam_more;
                    LinearLayout wrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (wrapper != null) {
                        // The binding keeps the root CardView, indicator, pager and wrapper; the
                        // title TextView is only checked for presence.
                        com.google.firebase.messaging.p webcamBinding = new com.google.firebase.messaging.p((CardView) view, indicator, pager, wrapper, (byte) 24);
                        GalleryCardViewHolder holder = new GalleryCardViewHolder(webcamBinding);
                        Context context = parent.getContext();
                        // context and webcamAdapter are overwritten on each call, so they refer to
                        // the most recently created holder.
                        this.context = context;
                        WebcameraAdapter webcameraAdapter = new WebcameraAdapter(context, inflater, this.networkSpeed);
                        this.webcamAdapter = webcameraAdapter;
                        ViewPager webcameraGalleryPager = (ViewPager) webcamBinding.d_2;
                        webcameraGalleryPager.setAdapter(webcameraAdapter);
                        ((CirclePageIndicator) webcamBinding.c).setViewPager(webcameraGalleryPager);
                        // Kind 1 makes PagerPageListener forward page selections to webcamAdapter.
                        webcameraGalleryPager.addOnPageChangeListener(new PagerPageListener(this, (byte) 1));
                        return holder;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // context is set only by createViewHolder; before that a tap does nothing, after it
        // NavigationEvent 4 is posted.
        if (this.context == null) {
            return;
        }
        IdokepApplication.getEventBus().post(new NavigationEvent(4));
    }
}
