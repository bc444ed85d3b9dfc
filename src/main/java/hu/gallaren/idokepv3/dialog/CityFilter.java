/*
 * Runs the city search for CityAdapter and passes the matches back to the adapter and its dialog.
 * performFiltering blocks on a coroutine that searches the adapter's repository with the typed
 * text. publishResults then replaces the adapter's list, rebuilds the dialog's cityNames from that
 * list and refreshes the dropdown.
 */
package hu.gallaren.idokepv3.dialog;

import android.widget.Filter;

import hu.gallaren.idokep.common.location.IdokepLocation;

import java.util.ArrayList;
import java.util.List;

public final class CityFilter extends Filter {

    public final CityAdapter adapter;

    public CityFilter(CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(final CharSequence constraint) {
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        // A null constraint leaves the results at count 0, which publishResults treats as no
        // matches.
        if (constraint != null) {
            final com.google.android.exoplayer2.h repository = this.adapter.repository;
            final String search = constraint.toString();
            final androidx.compose.foundation.b searchTask =
                    new androidx.compose.foundation.b(repository, search, null, (byte) 27);

            final List<IdokepLocation> results;
            try {
                // Blocks the filter's thread until the search coroutine returns its list; an
                // interruption is rethrown as an unchecked IllegalStateException.
                results = (List<IdokepLocation>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, searchTask);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }

            // A null or empty list is reported as null values with count 0, so publishResults
            // never casts null.
            if (results != null && !results.isEmpty()) {
                filterResults.values = results;
                filterResults.count = results.size();
            } else {
                filterResults.values = null;
                filterResults.count = 0;
            }
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        final CityAdapter cityAdapter = this.adapter;
        final ArrayList<IdokepLocation> cities = cityAdapter.cities;
        // The list is cleared first, so a search with no matches empties the dropdown instead of
        // leaving old rows.
        cities.clear();
        if (results != null && results.count > 0) {
            cities.addAll((List<IdokepLocation>) results.values);
        }

        final ArrayList<String> cityNames = new ArrayList<>();
        for (final IdokepLocation city : cities) {
            final String cityName = city.getCityName();
            cityNames.add(cityName);
        }
        // onTextChanged in the dialog compares the typed text against these names to decide on OK,
        // so they are rebuilt from the same list the adapter shows.
        cityAdapter.dialog.cityNames = cityNames;

        cityAdapter.notifyDataSetChanged();
    }
}
