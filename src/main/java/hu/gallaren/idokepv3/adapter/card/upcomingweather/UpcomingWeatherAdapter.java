/*
 * Supplies a RecyclerView with a mixed list of hourly forecasts and sun events. getItemViewType
 * gives each element one of two view types, depending only on whether it is an HourlyForecast.
 * onCreateViewHolder inflates the matching layout, finds each required child and builds a holder.
 * onBindViewHolder repeats the same type check to cast the holder and the item before it copies
 * the item's fields into the views. The list given to the constructor is stored by reference, so
 * later changes to it show up in getItemCount and binding.
 */
package hu.gallaren.idokepv3.adapter.card.upcomingweather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.cct.internal.s;

import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.HourlyForecast;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.SunEvent;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.Sunrise;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.hourly.Sunset;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type 0 marks hourly rows, and any element that is not an HourlyForecast gets type 1.
     */
    private static final int TYPE_HOURLY = 0;
    private static final int TYPE_SUN_EVENT = 1;

    public final Context context;
    /**
     * Elements are read by position on every bind. An element that is neither an HourlyForecast
     * nor a SunEvent throws ClassCastException when it is bound.
     */
    public List items;

    public UpcomingWeatherAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        // Stable ids are declared, and getItemId below returns the position itself, so an id
        // follows the index and not the item.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [HourlyForecast, Sunrise, HourlyForecast] gives the types 0, 1, 0.
        return items.get(position) instanceof HourlyForecast ? TYPE_HOURLY : TYPE_SUN_EVENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HOURLY) {
            HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) holder;
            HourlyForecast item = (HourlyForecast) items.get(position);
            // Every view is written on each bind, so a recycled row keeps nothing from its
            // previous item. The rain wrapper is set INVISIBLE rather than GONE when the
            // probability is 0, so it keeps its space in the layout. The rain text is the number
            // followed by the percent_sign string.
            s binding = hourlyViewHolder.binding;

            ((TextView) binding.g).setText(item.getDay());
            ((TextView) binding.h_2).setText(item.getHour());
            ((ImageView) binding.d).setImageResource(item.getImageResourceId());
            ((TextView) binding.i).setText(item.getTextResourceId());
            ((TextView) binding.f).setText(item.getCelsius());
            ((LinearLayout) binding.j).setVisibility(item.getRainProbability() != 0 ? View.VISIBLE : View.INVISIBLE);
            ((TextView) binding.b).setText(item.getRainProbability() + hourlyViewHolder.context.getString(StringResources.percent_sign));
            // A null bitmap clears the wind image; without this, a recycled row would still show
            // the previous item's arrow.
            if (item.getWindDirectionBitmap() != null) {
                ((ImageView) binding.e).setImageBitmap(item.getWindDirectionBitmap());
            } else {
                ((ImageView) binding.e).setImageDrawable(null);
            }
        } else {
            // Any element that is not an HourlyForecast reaches this branch and is cast to
            // SunEvent.
            SunriseViewHolder sunriseViewHolder = (SunriseViewHolder) holder;
            SunEvent item = (SunEvent) items.get(position);
            // This binding was assigned in onCreateViewHolder, right after the holder was created.
            androidx.compose.runtime.internal.c binding = sunriseViewHolder.binding;

            // Sunrise and Sunset fill the same four views from their own day, timeText, text and
            // imageRes fields. A SunEvent of any other subclass leaves the recycled views
            // unchanged.
            if (item instanceof Sunrise) {
                Sunrise sunrise = (Sunrise) item;
                ((TextView) binding.f_2).setText(sunrise.day);
                ((TextView) binding.d_2).setText(sunrise.timeText);
                ((TextView) binding.e).setText(sunrise.text);
                ((ImageView) binding.c).setImageResource(sunrise.imageRes);
            } else if (item instanceof Sunset) {
                Sunset sunset = (Sunset) item;
                ((TextView) binding.f_2).setText(sunset.day);
                ((TextView) binding.d_2).setText(sunset.timeText);
                ((TextView) binding.e).setText(sunset.text);
                ((ImageView) binding.c).setImageResource(sunset.imageRes);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id: the items at indices 0, 1 and 2 get ids 0, 1 and 2,
        // whatever those items are.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // the holder's view itself.
        if (viewType == TYPE_HOURLY) {
            View view = LayoutInflater.from(context).inflate(LayoutResources.item_card_upcoming_weather, parent, false);
            // viewId always holds the id currently being looked up, so when any lookup returns
            // null the nested checks fall through to the throw with that id still set.
            int viewId = ResourceIds.img_sky;
            ImageView imgSky = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (imgSky != null) {
                viewId = ResourceIds.img_wind;
                ImageView imgWind = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (imgWind != null) {
                    viewId = ResourceIds.txt_rain_probability;
                    TextView txtRainProbability = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (txtRainProbability != null) {
                        viewId = ResourceIds.txt_upcoming_weather_item_celsius;
                        TextView txtCelsius = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (txtCelsius != null) {
                            viewId = ResourceIds.txt_upcoming_weather_item_day;
                            TextView txtDay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (txtDay != null) {
                                viewId = ResourceIds.txt_upcoming_weather_item_hour;
                                TextView txtHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (txtHour != null) {
                                    viewId = ResourceIds.txt_weather_kind;
                                    TextView txtWeatherKind = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (txtWeatherKind != null) {
                                        viewId = ResourceIds.wrapper_rain_probability;
                                        LinearLayout wrapperRainProbability = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (wrapperRainProbability != null) {
                                            // The binding is built only after all eight children
                                            // have been found, and it receives the root together
                                            // with each of them.
                                            s binding = new s((LinearLayout) view, imgSky, imgWind, txtRainProbability, txtCelsius, txtDay, txtHour, txtWeatherKind, wrapperRainProbability, (byte) 4);
                                            return new HourlyViewHolder(binding, context);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a child is absent. For example, if img_wind is not in the layout,
            // viewId still equals img_wind and the message gives that resource's name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        }

        // Every view type other than 0 gets the sun-event layout.
        View view = LayoutInflater.from(context).inflate(LayoutResources.item_card_upcoming_weather_sunrise, parent, false);
        int viewId = ResourceIds.img_sunset;
        ImageView imgSunset = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (imgSunset != null) {
            viewId = ResourceIds.txt_sunset_hour;
            TextView txtSunsetHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (txtSunsetHour != null) {
                viewId = ResourceIds.txt_sunset_text;
                TextView txtSunsetText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (txtSunsetText != null) {
                    viewId = ResourceIds.txt_upcoming_weather_item_day;
                    TextView txtDay = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (txtDay != null) {
                        androidx.compose.runtime.internal.c binding = new androidx.compose.runtime.internal.c((LinearLayout) view, imgSunset, txtSunsetHour, txtSunsetText, txtDay, (byte) 16);
                        // The SunriseViewHolder constructor takes only a view, so the binding is
                        // assigned on the holder afterwards.
                        SunriseViewHolder holder = new SunriseViewHolder((LinearLayout) view);
                        holder.binding = binding;
                        return holder;
                    }
                }
            }
        }
        // Same failure path as for hourly rows: viewId names the first of the four children that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
