/*
 * Builds a CitySpinnerAdapter over two locations with a real inflater and reads back what it
 * renders. The closed view is itself a TextView holding the city name. The drop-down row holds the
 * name in txt_spinner_text and has its map image gone. Finally, setCities swaps in a whole new
 * list.
 */
package hu.gallaren.idokepv3.location;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.LocationSource;
import hu.gallaren.idokepv3.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitySpinnerAdapterTest {

    /** The city picker shows the stored cities, and a new list replaces the old one. */
    @Test
    public void showsCitiesAndReplacesThemOnUpdate() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout parent = new FrameLayout(context);
        // The first constant serves because no check reads the source.
        LocationSource source = LocationSource.values()[0];
        // Arrays.asList is fixed-size, so the ArrayList copy gives the adapter a list that can
        // grow or shrink.
        CitySpinnerAdapter adapter = new CitySpinnerAdapter(new ArrayList<>(Arrays.asList(
                new IdokepLocation(47.5f, 19.0f, "Budapest", source),
                new IdokepLocation(46.2f, 20.1f, "Szeged", source))), LayoutInflater.from(context));

        assertEquals("Szeged", ((TextView) adapter.getView(1, null, parent)).getText().toString());
        View row = adapter.getDropDownView(0, null, parent);
        assertEquals("Budapest", ((TextView) row.findViewById(ResourceIds.txt_spinner_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(ResourceIds.img_spinner_map).getVisibility());

        adapter.setCities(Arrays.asList(new IdokepLocation(47.7f, 17.6f, "Győr", source)));
        // Two cities become one, so the new list replaced the old one rather than being appended
        // to it.
        assertEquals(1, adapter.getCount());
        assertEquals("Győr", adapter.getItem(0).getCityName());
    }
}
