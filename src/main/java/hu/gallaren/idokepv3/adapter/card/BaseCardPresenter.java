/*
 * Base presenter for dashboard cards: it records a view type and the domain classes a card reads,
 * creates the card's view holder, and binds it from the domain objects held in DomainStore. The
 * default implementation builds an alerts card, filling a LinearLayout with one row per alert item
 * plus dividers. Subclasses override creation, binding and the domain list, and the attach, detach
 * and scroll hooks let a card start or stop work while on screen.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.adapter.pojo.AlertData;
import hu.gallaren.idokepv3.domainstore.DomainStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseCardPresenter {
    public final byte viewType;
    public final DomainStore domainStore;
    public final List domains;

    public BaseCardPresenter(int viewType, DomainStore domainStore) {
        // Narrowed to byte, so view types above 127 would wrap to negative values; the 5 and 17
        // used by subclasses fit.
        this.viewType = (byte) viewType;
        this.domainStore = domainStore;
        // Runs during construction, before any subclass constructor body, so an override must not
        // read subclass fields. A null list is passed as a message to i.b and construction then
        // fails with a NullPointerException.
        List domainClasses = getDomainClasses();
        this.domains = domainClasses;
        if (domainClasses == null) {
            org.chromium.net.impl.i.b("Domain list is null in " + this.getClass().getSimpleName());
            throw null;
        }
    }

    public void bindCard(RecyclerView.ViewHolder holder, Context context) {
        AlertsViewHolder holder_ = (AlertsViewHolder) holder;
        DomainStore domainStore = this.domainStore;
        domainStore.getClass();
        HashMap hashMap = domainStore.domains;
        Weather weather = (Weather) hashMap.get(Weather.class);

        // Card visibility is only changed when Weather is loaded; otherwise the holder keeps
        // whatever state it had.
        if (weather != null) {
            boolean visible = weather.enabledContents.frontEnabled;
            setCardVisible(holder_, visible);
        }

        LocalWeather localWeather = (LocalWeather) hashMap.get(LocalWeather.class);
        Weather weather2 = (Weather) hashMap.get(Weather.class);

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout container = (LinearLayout) holder_.binding.c;

        ArrayList alerts = kotlin.reflect.jvm.internal.i.p(context, localWeather, weather2);
        // Cleared before refilling because holders are reused; without it rows from an earlier
        // bind would stay.
        container.removeAllViews();

        for (int i = 0; i < alerts.size(); i++) {
            AlertData alert = (AlertData) (alerts.get(i));
            View itemView = inflater.inflate(R.layout.layout_alert, container, false);
            TextView textView = itemView.findViewById(R.id.txt_alert);
            textView.setText(alert.text);
            ImageView imageView = itemView.findViewById(R.id.img_alert);
            imageView.setImageResource(alert.iconRes);
            // Action 1 makes CardClickListener cast its target to LiveWeatherCardPresenter and
            // read its fragment.
            itemView.setOnClickListener(new CardClickListener((byte) 1, this, alert, false));
            container.addView(itemView);

            // Dividers go only between rows: three alerts give three rows and two dividers, five
            // children in all. Passing the container as root attaches the divider directly.
            if (i < alerts.size() -1) {
                inflater.inflate(R.layout.divider_alerts, container);
            }
        }
        // An empty alert list hides the whole container so it takes no space.
        container.setVisibility((container.getChildCount() == 0) ? View.GONE : View.VISIBLE);
    }

    public void onScrollStateChanged(int i) {
    }

    public void setCardVisible(RecyclerView.ViewHolder holder, boolean visible) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // A hidden card gets zero width and height along with GONE; a shown one gets wrap-content
        // height and parent width.
        if (visible) {
            holder.itemView.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        holder.itemView.setLayoutParams(params);
    }

    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.card_alerts, parent, false);
        int id = R.id.wrapper_card_current_weather_alerts_content;
        LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (content != null) {
            com.google.protobuf.j0 binding = new com.google.protobuf.j0((CardView) view, content, null, (byte) 1);
            return new AlertsViewHolder(binding);
        }

        // Reached only when the content wrapper is missing from the inflated layout; the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public void onBind(RecyclerView.ViewHolder holder, Context context) {
        // Only map card holders are expected here.
        ProtoCardHolder holder_ = (ProtoCardHolder) holder;
    }

    public List getDomainClasses() {
        // Default domains are Weather and LocalWeather, the two classes bindCard reads from the
        // store.
        ArrayList list = new ArrayList();
        list.add(Weather.class);
        list.add(LocalWeather.class);
        return list;
    }

    public void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    public void onCardDetached(RecyclerView.ViewHolder holder) {
    }
}
