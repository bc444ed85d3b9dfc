/*
 * Feeds a spinner from a list of IdokepLocation. The closed spinner and its drop-down rows both
 * show the city name, and the rows hide their icon. setCities replaces the list contents in place
 * and then tells the spinner to redraw.
 */
package hu.gallaren.idokepv3.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.adapter.BindingHolder;
import hu.gallaren.idokepv3.databinding.SpinnerMapItemBinding;

import java.util.List;

/**
 * Adapter for city name spinner.
 */
public class CitySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
	/**
	 * Holds the list passed to the constructor itself, not a copy. setCities clears and refills
	 * it, so that list must be mutable, and the caller sees the changes.
	 */
	private final List<IdokepLocation> mCities;
	private final LayoutInflater mInflater;

	public CitySpinnerAdapter(List<IdokepLocation> cities, LayoutInflater inflater) {
		mCities = cities;
		mInflater = inflater;
	}

	@Override
	public int getCount() {
		return mCities.size();
	}

	@Override
	public IdokepLocation getItem(int position) {
		return mCities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so an item's id changes when setCities reorders or replaces
		// the list.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.BaseAdapter#getDropDownView(int,
	 * android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		BindingHolder holder;
		// Reuses rows from the view holder pattern: each row this method inflates stores its
		// binding as the view tag. A recycled row is assumed to carry that tag.
		if (convertView == null) {
			SpinnerMapItemBinding binding = SpinnerMapItemBinding.inflate(mInflater, parent);
			convertView = binding.rootView;
			holder = new BindingHolder(binding);
			convertView.setTag(holder);
		} else {
			holder = (BindingHolder) convertView.getTag();
		}
		
		holder.binding.labelText.setText(getItem(position).getCityName());
		// Hidden on every bind, because a recycled row may come from any position.
		holder.binding.iconImage.setVisibility(View.GONE);
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.BaseAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The closed spinner's layout root is cast to TextView below, so it must be a
			// TextView.
			convertView = mInflater.inflate(LayoutResources.spinner_item_map, parent, false);
		}

		((TextView)convertView).setText(getItem(position).getCityName());
		return convertView;
	}


	/**
	 * Updates the cities.
	 * 
	 * @param cities list of locations
	 */
	public void setCities(List<IdokepLocation> cities) {
		// Clears before copying, so the argument must be a different list from the one held.
		// Passing the held list would empty it before addAll.
		mCities.clear();
		mCities.addAll(cities);
		// Makes the spinner fetch getCount and its views again.
		notifyDataSetChanged();
	}

	/**
	 * Holds data for recycling list items.
	 */
	public static class MapSpinnerViewHolder {
		public final SpinnerMapItemBinding binding;

		public MapSpinnerViewHolder(SpinnerMapItemBinding binding) {
			this.binding = binding;
		}
	}
}
