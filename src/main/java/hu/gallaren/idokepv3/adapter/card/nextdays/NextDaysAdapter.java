/*
 * Feeds a RecyclerView with one row per daily forecast item. Each row shows a day label, a date, a
 * sky icon, max and min temperatures, and either an advert icon or a warning icon.
 * onCreateViewHolder inflates the row layout and wraps its required child views in an l binding
 * held by NextDaysViewHolder. onBindViewHolder fills that binding from the item at the given
 * position. The public globalMaxTemp and tempRange fields, together with the pin dimensions read
 * in the constructor, place the temperature labels vertically, so they must hold the wanted values
 * before rows are bound.
 */
package hu.gallaren.idokepv3.adapter.card.nextdays;

import android.content.Context;
import android.support.v4.media.session.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.focus.l;
import androidx.recyclerview.widget.RecyclerView;

import com.obrazo.sdk.youtube.ui.c;
import com.google.android.exoplayer2.h;

import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.daily.DailyForecastItem;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;

import java.util.ArrayList;
import java.util.HashSet;

public final class NextDaysAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Public backing list of DailyForecastItem rows. It starts empty in the constructor, is read
     * by position in onBindViewHolder and is scanned whole there for advert icons.
     */
    public final ArrayList items;
    /**
     * Positions whose advert AV URL has already been handled. It is keyed by adapter position, not
     * by item, so an entry stays after the item at that position changes.
     */
    public final HashSet loadedPositions;
    public final h listener;
    /**
     * Pixel height of one pin. It is also the extra offset that pushes the min label below the max
     * label.
     */
    public final int pinHeight;
    /**
     * Vertical room left for label offsets once two pin heights are taken from the wrapper height.
     */
    public final int pinSpacing;
    /**
     * Top of the temperature scale used for label offsets. It is not assigned in this class, and
     * onBindViewHolder reads it on every bind.
     */
    public int globalMaxTemp;
    public int globalMinTemp;
    /**
     * Divisor of both label offsets. A value of 0 makes the double division infinite or NaN before
     * the int cast.
     */
    public int tempRange;
    public final boolean hasIconAlerts;
    public final Context context;

    public NextDaysAdapter(Context context, h listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList();
        this.loadedPositions = new HashSet();

        this.pinHeight = context.getResources().getDimensionPixelSize(Dimens.forecast_pin_height);
        int pinWrapper = context.getResources().getDimensionPixelSize(Dimens.forecast_pin_wrapper);
        // Example: a 100px wrapper and 20px pins give 100 - 2 * 20 = 60px of spacing.
        this.pinSpacing = pinWrapper - (2 * pinHeight);

        boolean hasAlerts = false;
        for (DailyForecastItem item : (ArrayList<DailyForecastItem>) items) {
            if (item.getAdvertIconUrl() != null) {
                hasAlerts = true;
            }
        }
        this.hasIconAlerts = hasAlerts;
        this.context = context;
        this.listener = listener;
        // Stable IDs let RecyclerView match rows across data changes, and getItemId supplies the
        // position as the ID.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutResources.item_card_next_days, parent, false);
        // i always holds the ID looked up last, so when a lookup returns null the exception below
        // names exactly the missing view.
        int i = ResourceIds.img_advert;
        ImageView imgAd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imgAd != null) {
            i = ResourceIds.img_next_days_sky_image;
            ImageView imgSkyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imgSkyImage != null) {
                i = ResourceIds.img_warn;
                ImageView imgWarn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imgWarn != null) {
                    i = ResourceIds.txt_next_days_item_date;
                    TextView txtDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (txtDate != null) {
                        i = ResourceIds.txt_next_days_item_day;
                        TextView txtDay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (txtDay != null) {
                            i = ResourceIds.txt_next_days_temp_max;
                            TextView txtTempMax = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (txtTempMax != null) {
                                i = ResourceIds.txt_next_days_temp_min;
                                TextView txtTempMin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (txtTempMin != null) {
                                    // The root and the seven found views go into the binding in
                                    // this order, and onBindViewHolder reads them back through the
                                    // binding's fields.
                                    l binding = new l((LinearLayout) view, imgAd, imgSkyImage, imgWarn, txtDate, txtDay, txtTempMax, txtTempMin, (byte) 6);
                                    return new NextDaysViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the nested ifs stop at the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NextDaysViewHolder viewHolder = (NextDaysViewHolder) holder;
        DailyForecastItem item = (DailyForecastItem) items.get(position);

        TextView txtDay = (TextView) viewHolder.binding.f;
        String str = item.getDay();
        int minTemp = item.getTempMin();
        int maxTemp = item.getTempMax();
        txtDay.setText(str);

        l binding = viewHolder.binding;
        TextView txtDate = (TextView) binding.g_2;
        TextView txtMinTemp = (TextView) binding.i_2;
        TextView txtMaxTemp = (TextView) binding.h_2;
        ImageView imgAd = (ImageView) binding.c_2;
        ImageView imgWarn = (ImageView) binding.e_2;

        txtDate.setText(item.getShortWeekDay());

        // Holiday rows use weekend_day_text for both the day and the date. Otherwise white_dark is
        // used when g.r(context) is true and idokep_blue_dark when it is false, so both texts
        // always get the same color.
        boolean isWeekEnd = item.isHoliday();
        ((TextView) binding.f).setTextColor(context.getColor(isWeekEnd ? ColorResources.weekend_day_text : g.r(context) ? ColorResources.white_dark : ColorResources.idokep_blue_dark));
        txtDate.setTextColor(context.getColor(isWeekEnd ? ColorResources.weekend_day_text : g.r(context) ? ColorResources.white_dark : ColorResources.idokep_blue_dark));

        ((ImageView) binding.d_2).setImageResource(SkyCodes.getIconRes(item.getCurrentSkyCode()));

        // Place the temperature labels proportionally within the pin range
        txtMaxTemp.setText(Integer.toString(maxTemp));
        RelativeLayout.LayoutParams maxParams = (RelativeLayout.LayoutParams) txtMaxTemp.getLayoutParams();
        // The max label's top margin is its distance below globalMaxTemp as a fraction of
        // tempRange, scaled to pinSpacing. Example: globalMaxTemp 30, maxTemp 25, tempRange 10 and
        // pinSpacing 60 give (5 / 10) * 60 = 30px, and the day at globalMaxTemp gets 0.
        maxParams.topMargin = (int) ((globalMaxTemp - maxTemp) / (double) tempRange * this.pinSpacing);
        txtMaxTemp.setLayoutParams(maxParams);

        txtMinTemp.setText(Integer.toString(minTemp));
        RelativeLayout.LayoutParams minParams = (RelativeLayout.LayoutParams) txtMinTemp.getLayoutParams();
        // The min label uses the same scale, shifted down by pinHeight. With the numbers above,
        // minTemp 15 and pinHeight 20 give (15 / 10) * 60 + 20 = 110px.
        minParams.topMargin = (int) ((double) (globalMaxTemp - minTemp) / (double) tempRange * this.pinSpacing) + this.pinHeight;
        txtMinTemp.setLayoutParams(minParams);

        // Rows are recycled, so the warning tooltip and visibility are reset on every bind.
        // Otherwise a row could keep the previous item's warning.
        androidx.appcompat.widget.TooltipCompat.setTooltipText(imgWarn, null);
        imgWarn.setVisibility(View.GONE);
        // A row shows the warning icon only when its item has no advert icon URL, so the advert
        // and warning icons never both appear.
        if (item.getAdvertIconUrl() == null) {
            boolean hasAlerts = false;
            for (DailyForecastItem other : (ArrayList<DailyForecastItem>) items) {
                if (other.getAdvertIconUrl() != null) {
                    hasAlerts = true;
                }
            }
            // With no row having an advert icon, INVISIBLE keeps the ad slot's space; otherwise
            // GONE drops it.
            imgAd.setVisibility(hasAlerts ? View.GONE : View.INVISIBLE);

            if (item.getWarningIconUrl() != null) {
                imgWarn.setVisibility(View.VISIBLE);
                // Clearing the bitmap first keeps a recycled view from showing the previous item's
                // image.
                imgWarn.setImageBitmap(null);
                org.acra.util.a.o(imgWarn, item.getWarningIconUrl(), null);
                androidx.appcompat.widget.TooltipCompat.setTooltipText(imgWarn, item.getWarningText());
            }
            return;
        }
        imgAd.setVisibility(View.VISIBLE);
        imgAd.setImageBitmap(null);
        org.acra.util.a.o(imgAd, item.getAdvertIconUrl(), null);

        String advertAvUrl = item.getAdvertAvUrl();
        // Each position passes its advert AV URL to listener.p at most once for this adapter. The
        // position is recorded even when the URL is empty, so an empty URL is never passed and
        // never retried.
        if (advertAvUrl != null && !this.loadedPositions.contains(Integer.valueOf((int) position))) {
            this.loadedPositions.add(Integer.valueOf((int) position));
            if (!advertAvUrl.isEmpty()) {
                listener.p(advertAvUrl);
            }
        }

        String advertCtUrl = item.getAdvertCtUrl();
        // The old listener is removed first, so a recycled row whose item has a null or empty CT
        // URL does not keep the previous item's click handler.
        imgAd.setOnClickListener(null);
        if (advertCtUrl == null || advertCtUrl.equals("")) {
            return;
        }
        imgAd.setOnClickListener(new c((byte) 2, this.context, advertCtUrl));
    }

    @Override
    public final long getItemId(int position) {
        // IDs are simply the positions 0 to count - 1, so an item that moves to another position
        // gets a different ID.
        return (long) position;
    }
}
