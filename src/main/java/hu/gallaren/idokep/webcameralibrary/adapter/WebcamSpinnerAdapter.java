/*
 * Spinner adapter with two modes, fixed by the constructor used. Mode 0 lists every Heading
 * constant by its full name. Mode 1 shows a list given by the caller, whose items are read as
 * MapDescriptor, with a name and an icon in the drop-down. Every method branches on mode: mode 0
 * reads items as Heading, and any other mode reads them as MapDescriptor. Mode 0 has no drop-down
 * branch of its own, so it falls back to BaseAdapter's getDropDownView, which reuses getView.
 */
package hu.gallaren.idokep.webcameralibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import hu.gallaren.idokep.data.repository.maps.domain.MapDescriptor;
import hu.gallaren.idokep.webcameralibrary.activity.WebcamSettingsActivity;
import hu.gallaren.idokep.webcameralibrary.utils.Heading;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.adapter.BindingHolder;
import hu.gallaren.idokepv3.databinding.SpinnerMapItemBinding;

import java.util.ArrayList;
import java.util.Arrays;

public final class WebcamSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public final LayoutInflater inflater;
    public final ArrayList items;
    /**
     * 0 from the activity constructor (headings) and 1 from the list constructor (maps).
     */
    public final byte mode;

    /**
     * Items follow enum declaration order, so position i holds Heading.values()[i], with AUTOMATIC
     * at 0.
     */
    public WebcamSpinnerAdapter(WebcamSettingsActivity activity) {
        mode = 0;
        inflater = LayoutInflater.from(activity);
        items = new ArrayList();
        items.addAll(Arrays.asList(Heading.values()));
    }

    /**
     * The cast holds only for lists of MapDescriptor, which means mode 1.
     */
    public MapDescriptor getMapItem(int i) {
        return (MapDescriptor)items.get(i);
    }

    @Override
    public final int getCount() {
        switch (mode) {
            default:
                return items.size();

            case 0:
                return items.size();
        }
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup) {
        switch (mode) {
            default:
                return super.getDropDownView(i, view, viewgroup);

            // Reuses a recycled row through its BindingHolder tag. The icon is picked by
            // descriptor id, and any id not listed gets ic_time_map; ids 1111 and 4 both give the
            // radar icon.
            case 1:
                if (view == null) {
                    SpinnerMapItemBinding spinnermapitembinding = SpinnerMapItemBinding.inflate(inflater, viewgroup);
                    view = spinnermapitembinding.getRoot();
                    view.setTag(new BindingHolder(spinnermapitembinding));
                }
                ((BindingHolder)view.getTag()).binding.labelText.setText(getMapItem(i).getName());
                ((BindingHolder)view.getTag()).binding.iconImage.setImageResource(
                    (int)getMapItem(i).getId() == 1111 ? DrawableResources.ic_radar_map : (int)getMapItem(i).getId() == 5 ? DrawableResources.ic_wind_map : (int)getMapItem(i).getId() == 2 ? DrawableResources.ic_temperature_map : (int)getMapItem(i).getId() == 3 ? DrawableResources.ic_cloud_map : (int)getMapItem(i).getId() == 6 ? DrawableResources.ic_satellite_map : (int)getMapItem(i).getId() == 4 ? DrawableResources.ic_radar_map : (int)getMapItem(i).getId() == 11 ? DrawableResources.ic_lightning_map : (int)getMapItem(i).getId() == 8 ? DrawableResources.ic_snow_map : (int)getMapItem(i).getId() == 10 ? DrawableResources.ic_menu_maps_rainfall : (int)getMapItem(i).getId() == 7 ? DrawableResources.ic_smog_map : (int)getMapItem(i).getId() == 9 ? DrawableResources.ic_uv_map : DrawableResources.ic_time_map);
                return view;
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (mode) {
            default:
                return getMapItem(i);

            case 0:
                return (Heading)items.get(i);
            }
    }

    /**
     * The id is simply the position in both modes.
     */
    @Override
    public final long getItemId(int i) {
        switch (mode) {
            default:
                return (long)i;

            case 0:
                return (long)i;
        }
    }

    /**
     * In mode 1 the inflated spinner_item_map root is used as a TextView that shows the map name.
     * In mode 0 the full heading name is shown, for example "Észak" for NORTH.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        switch (mode) {
            default:
                if (view == null) view = inflater.inflate(LayoutResources.spinner_item_map, viewgroup, false);
                ((TextView)view).setText(getMapItem(i).getName());
                return view;

            case 0:
                if (view == null) {
                    view = (TextView)inflater.inflate( hu.gallaren.idokep.webcameralibrary.LayoutResources.spinner_item_heading, viewgroup, false);
                } else {
                    view = (TextView)view;
                }
                ((TextView)view).setText(((Heading)items.get(i)).getFullName());
                return view;
        }
    }

    /**
     * The given list becomes items as it stands, and no copy is made.
     */
    public WebcamSpinnerAdapter(ArrayList arraylist, LayoutInflater layoutinflater) {
        mode = 1;
        items = arraylist;
        inflater = layoutinflater;
    }
}
