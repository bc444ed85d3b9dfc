/*
 * Converts a discrete seek bar position into the label shown for it, using the hour of day of the
 * matching archive point in the fragment's current map data.
 */
package hu.gallaren.idokepv3.fragment;

import java.util.Calendar;

import hu.gallaren.idokep.data.repository.maps.domain.ArchiveMapItem;
import hu.gallaren.idokep.data.repository.maps.domain.MapItem;

public final class MapsTimeSeekBar extends org.adw.library.widgets.discreteseekbar.DiscreteSeekBar.NumericTransformer {
    public final MapsFragment fragment;

    public MapsTimeSeekBar(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int transform(int progress) {
        MapsFragment fragmentMaps = this.fragment;
        MapItem mapItem = fragmentMaps.currentData;
        // Without data or a point list the raw position is shown unchanged.
        if (mapItem == null || mapItem.getPoints() == null) {
            return progress;
        }
        if (progress < fragmentMaps.currentData.getPoints().size()) {
            return ((ArchiveMapItem) fragmentMaps.currentData.getPoints().get(progress)).time.get(Calendar.HOUR_OF_DAY);
        }
        
        // Past the last point the label is one more than the last point's hour: with points at 10
        // and 11, position 2 shows 12, and an hour of 23 gives 24. With an empty list the label is
        // 0.
        if (!fragmentMaps.currentData.getPoints().isEmpty()) {
            return ((ArchiveMapItem) fragmentMaps.currentData.getPoints().get((fragmentMaps.currentData.getPoints().size()) - 1)).time.get(Calendar.HOUR_OF_DAY) + 1;
        } else {
            return 0;
        }
    }
}
