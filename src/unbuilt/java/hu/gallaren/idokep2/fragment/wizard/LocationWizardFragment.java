/*
 * Finds the user's location and lets them change it. When the content is built, an Updater locates
 * at once if it can; otherwise the error view shows. onLocationFound and onLocationError then
 * switch the views. The edit button opens a LocationDialog, and its callbacks show the spinner and
 * start a name search through the same Updater. onLocationSearchFinished then picks the result or
 * the error view. Every callback sets all three containers (result, searching and error), so
 * exactly one is visible afterwards.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokep2.R;

import unnamed.LocationDialog;
import unnamed.LocationDialogListener;
import unnamed.UpdateCallback;
import unnamed.UpdateError;
import unnamed.LocationSearchListener;
import unnamed.Updater;

public class LocationWizardFragment extends BaseWizardFragment implements View.OnClickListener, LocationDialogListener, UpdateCallback, LocationSearchListener {

	private View locationResultView, searchingView, errorView;
	private TextView locationText;

	/**
	 * Created in createContentView and reused for typed searches, so onLocationEntered needs the
	 * content to have been built first.
	 */
	private Updater locationFinder;

	@Override
	public final int getIconResId() {
		return R.drawable.ic_btn_location;
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_location_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_location_description;
	}

	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		View layout = inflater.inflate(R.layout.fragment_wizard_location_content, parent, false);

		locationResultView = (View) layout.findViewById(R.id.location_container);
		searchingView = (View) layout.findViewById(R.id.location_loading_container);
		errorView = (View) layout.findViewById(R.id.location_error_container);
		locationText = (TextView) layout.findViewById(R.id.locationname_text);

		layout.findViewById(R.id.locationname_edit_button).setOnClickListener(this);
		
		// if locating is possible, launch the location search immediately
		locationFinder = new Updater(getActivity(), this);
		// This branch changes no views; the found or error callback sets them later.
		if(locationFinder.canLocate()) {
			locationFinder.locate(true, true);
		}
		else {
			// show the error view
			locationResultView.setVisibility(View.GONE);
			searchingView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}
		
		return layout;
	}

	@Override
	public final void onFinish() { }

	/**
	 * The coordinates are ignored; only the name is shown.
	 */
	@Override
	public final void onLocationFound(String locationName, float[] coordinates) {
		locationText.setText(locationName);
		locationResultView.setVisibility(View.VISIBLE);
		searchingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	/**
	 * Errors hide the result and searching views and show the error view.
	 */
	@Override
	public final void onLocationError(String locationName, float[] coordinates, UpdateError errorCode) {
		locationResultView.setVisibility(View.GONE);
		searchingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.locationname_edit_button:
			// This fragment is passed as the dialog's listener, so the edit callbacks below come
			// back here.
			LocationDialog.create(getActivity(), this, false).show();
			break;
		}	
	}

	@Override
	public final void onLocationEditStarted() {
		// Location edit begins, hide old value, show spinner
		locationText.setText("");
		locationResultView.setVisibility(View.GONE);
		searchingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE); // No error, everything is OK
	}

	@Override
	public final void onLocationEntered(String locvalue) {
		// The typed value replaces the name text before the search starts;
		// onLocationSearchFinished later decides whether the result container shows.
		locationText.setText(locvalue);
		locationResultView.setVisibility(View.GONE);
		searchingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE); // No error, everything is OK
		// The search reports back to this fragment, which is passed as its listener.
		locationFinder.searchLocation(locvalue, getActivity(), this);
	}

	@Override
	public final void onLocationSearchFinished(boolean success) {
		// A found location shows the result view; a failed search shows the error view.
		locationResultView.setVisibility(success ? View.VISIBLE : View.GONE);
		searchingView.setVisibility(View.GONE);
		errorView.setVisibility(success ? View.GONE : View.VISIBLE);
	}
	
}
