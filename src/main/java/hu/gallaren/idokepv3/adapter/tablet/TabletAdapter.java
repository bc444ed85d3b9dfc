/*
 * List adapter that reuses MultiTypeAdapter's handling, with every row reporting one view type.
 */
package hu.gallaren.idokepv3.adapter.tablet;

import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokepv3.adapter.MultiTypeAdapter;

import java.util.List;

public final class TabletAdapter extends MultiTypeAdapter {
    @Override
    public final int getItemViewType(int position) {
        // Constant for all positions, whatever the item.
        return 1;
    }

    public TabletAdapter(List itemsList, NetworkSpeedMonitor speedMonitor) {
        super(itemsList, speedMonitor);
    }
}
