/*
 * Supplies the rows for the city autocomplete in LocationPickerDialog. It keeps the current
 * IdokepLocation matches, shows each row as a TextView with the city name, and returns a
 * CityFilter that refills the list. The constructor gets a remote data source through a Hilt entry
 * point and builds the repository that CityFilter searches with.
 */
package hu.gallaren.idokepv3.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.utils.ErrorReporter;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter implements Filterable {

    /**
     * CityFilter.publishResults clears and refills this list before it calls notifyDataSetChanged;
     * getCount, getItem and getView all read it by position.
     */
    public final ArrayList<IdokepLocation> cities;
    public final com.google.android.exoplayer2.h repository;
    public final LocationPickerDialog dialog;

    public CityAdapter(LocationPickerDialog dialog) {
        Object entryPoint = dagger.hilt.EntryPoints.get(IdokepApplication.instance,
                LocationSearchEntryPoint.class);
        final com.google.android.material.bottomsheet.c dataSource =
                ((ApplicationComponentImpl2) (LocationSearchEntryPoint) entryPoint).cityRemoteDataSource();
        ErrorReporter errorReporter = new ErrorReporter();

        com.google.android.exoplayer2.h reposit = new com.google.android.exoplayer2.h(dataSource,
                errorReporter, (byte) 29);
        this.repository = reposit;
        this.cities = new ArrayList<>();
        this.dialog = dialog;
    }

    public final int getCount() {
        return cities.size();
    }

    public final Filter getFilter() {
        return new CityFilter(this);
    }

    public final Object getItem(int position) {
        Object c = this.cities.get(position);
        return c;
    }

    /**
     * The position is also the id, so an id names a row only until the list is refilled.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        View layout;
        // A recycled row is reused when one is given; otherwise the row layout is inflated without
        // attaching it to the parent. The root is then cast straight to TextView, so
        // item_city_search must have a TextView as its root.
        if (view == null) {
            layout = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_city_search, parent, false);
        } else {
            layout = view;
        }
        ((TextView) layout).setText(((IdokepLocation) this.cities.get(position)).getCityName());
        return layout;
    }
}
