package hu.gallaren.idokep2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.INBaseActivity;
import hu.gallaren.idokep2.activity.TabletDashboardActivity;

import unnamed.MenuClickListener;

/**
 * A simple fragment that contains the base layout for all tablet fragments,
 * with a left menu and right content space.
 */
public class BaseTabletFragment extends INBaseFragment {

	private View menuItemOne;
	private View menuItemThree;
	private View menuItemFive;
	private View menuItemEight;

	private View selectedItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View fullView = inflater.inflate(R.layout.fragment_tablet_base, container, false);

		// Add menu container
		LinearLayout menuContainer = (LinearLayout) fullView.findViewById(R.id.tablet_menu_container);

		// Add menu
		INBaseActivity activity = (INBaseActivity) getActivity();
		LayoutInflater menuInflater = activity.getLayoutInflater();
		// The menu is inflated without a parent, so its root layout parameters are ignored.
		// addView below gives it the container's defaults.
		View menu = menuInflater.inflate(R.layout.part_menu_tablet, null);

		// Set menu listener
		View.OnClickListener onMenuClickListener = new MenuClickListener(activity);
		menu.findViewById(R.id.menu_1_weather_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_3_vacation_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_4_transport_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_5_camera_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_6_map_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_7_webcam_container).setOnClickListener(onMenuClickListener);
		menu.findViewById(R.id.menu_dashboard_container).setOnClickListener(onMenuClickListener);

		// Only show settings button if allowed
		View settingsButton = menu.findViewById(R.id.menu_8_settings_container);
		settingsButton.setOnClickListener(onMenuClickListener);
		boolean allowSettings = activity.getResources().getBoolean(R.bool.allow_settings);
		// The listener is attached either way; when settings are disallowed the button is only
		// hidden with GONE, taking no space.
		settingsButton.setVisibility(allowSettings ? View.VISIBLE : View.GONE);

		menuContainer.addView(menu);

		// Assign variables for menu items
		menuItemOne = menuContainer.findViewById(R.id.menu_3_vacation_container);
		menuItemThree = menuContainer.findViewById(R.id.menu_5_camera_container);
		menuItemFive = menuContainer.findViewById(R.id.menu_6_map_container);
		menuItemEight = menuContainer.findViewById(R.id.menu_dashboard_container);

		// Check for starting menu selection in intent
		Bundle args = getActivity().getIntent().getExtras();
		// Index 8, the dashboard, is used when the intent has no selected_tablet_menu entry.
		int selectedMenu = args != null ? args.getInt("selected_tablet_menu", 8) : 8;

		// Default selection
		selectedItem = menuItemEight;
		// selectedItem starts as the dashboard item, so this first call clears that highlight
		// before applying the requested index.
		setSelectedMenu(selectedMenu);

		// Notify the activity of the selection
		((TabletDashboardActivity) getActivity()).navigateTo(selectedMenu);

		// Return fragment view
		return fullView;
	}

	/**
	 * Marks the passed index as selected.
	 *
	 * @param selected menu index to select
	 */
	public final void setSelectedMenu(int selected) {
		if (selectedItem != null) {
			selectedItem.setSelected(false);
		}
		// Only 1, 3, 5 and 8 map to items: the vacation, camera, map and dashboard containers. Any
		// other index deselects the old item but keeps it stored, so nothing appears highlighted.
		switch (selected) {
			case 1:
				selectedItem = menuItemOne;
				if (selectedItem != null) {
					selectedItem.setSelected(true);
				}
				break;
			case 3:
				selectedItem = menuItemThree;
				if (selectedItem != null) {
					selectedItem.setSelected(true);
				}
				break;
			case 5:
				selectedItem = menuItemFive;
				if (selectedItem != null) {
					selectedItem.setSelected(true);
				}
				break;
			case 8:
				selectedItem = menuItemEight;
				if (selectedItem != null) {
					selectedItem.setSelected(true);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final String getTitle(Context context) {
		return "Tablet";
	}
}
