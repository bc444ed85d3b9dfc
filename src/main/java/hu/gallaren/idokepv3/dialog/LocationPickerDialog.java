/*
 * Lets the user set the app's location either from the device or by typing a city with
 * autocomplete, in a dialog fragment that Hilt injects. onAttach builds the Hilt context wrapper
 * and injects the GPS provider, the selected-location handler and the location repository.
 * onCreateDialog inflates and checks the layout, and onShow wires up the buttons, adapter and
 * radio group and sets the first choice. OK starts either a device-location fetch or a city
 * lookup, each reporting to a LocationResultHandler. The cityNames list, refreshed by CityFilter,
 * decides through onTextChanged whether OK is enabled for typed text.
 */
package hu.gallaren.idokepv3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

import hu.gallaren.idokep.common.location.GpsLocationProviderImpl;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.LocationSource;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.data.repository.location.LocationFetchLambda;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.FragmentComponentImpl;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.view.DelayedAutoCompleteTextView;

import java.util.ArrayList;


/**
 * The fragment is its own listener for dialog show, button clicks, text changes and radio changes,
 * and it exposes a Hilt component through GeneratedComponentManager.
 */
public class LocationPickerDialog extends DialogFragment implements DialogInterface.OnShowListener,
        View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener,
        dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Written by CityFilter.publishResults. It stays null until the first search completes, and
     * while it is null onTextChanged keeps OK disabled.
     */
    public ArrayList<String> cityNames;
    /**
     * Read from the show-location-item argument; when false, the radio group is hidden and only
     * the typed city is used.
     */
    public boolean showLocationItem;
    public CityAdapter cityAdapter;
    /**
     * Both buttons are taken from the shown AlertDialog in onShow, so they are null before then;
     * onTextChanged, onCheckedChanged and setLoading use them and must not run earlier.
     */
    public Button okButton;
    public Button cancelButton;
    /**
     * Holds the views found in onCreateDialog; setLoading checks it for null.
     */
    public androidx.compose.ui.focus.l views;
    public GpsLocationProviderImpl gpsLocationProvider;
    public SelectedLocationHandler selectedLocationHandler;
    public LocationRepositoryImpl locationRepository;

    /**
     * Volatile so that the double-checked creation in generatedComponent() gives other threads a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Keeps injectDependencies to a single run, although both onAttach overloads call it.
     */
    public boolean dependenciesInjected = false;
    /**
     * Set from the Hilt get-context flag; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean contextAvailable = false;

    /**
     * From TextWatcher only onTextChanged does any work; this method and beforeTextChanged are
     * empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextAvailable allows the wrapper. Otherwise
        // callers get the Hilt wrapper, never the raw context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModel factories, with the fragment's usual factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a later attach to a different activity, because ensureContextWrapper keeps the
        // wrapper built on the first attach.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectDependencies();
    }

    /**
     * Every switch clears the typed text. Choosing the option that enables the text field also
     * asks for the keyboard. Any other checked id clicks OK at once. Afterwards OK stays enabled
     * only if the by-location option is checked; under the city option it waits for onTextChanged
     * to find a match.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ((DelayedAutoCompleteTextView) this.views.c_2).setText("", false);

        ((DelayedAutoCompleteTextView) this.views.c_2).setEnabled(
                i == ((MaterialRadioButton) this.views.f).getId());

        if (i == ((MaterialRadioButton) this.views.f).getId()) {
            final InputMethodManager imm = (InputMethodManager) this.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput((DelayedAutoCompleteTextView) this.views.c_2, 0);
            }
        } else {
            // performClick calls onClick even while OK is disabled, so picking the location option
            // starts the device lookup right away without a second tap.
            this.okButton.performClick();
        }

        this.okButton.setEnabled(
                i == ((MaterialRadioButton) this.views.g_2).getId());
    }

    @Override
    public final void onClick(View view) {
        boolean needToClose = false;
        LocationRepositoryImpl repository;

        // With the location option shown and checked, OK starts a device-location fetch and shows
        // the spinner. Otherwise it looks up the typed city and ignores empty text. Both paths
        // hand the result to a LocationResultHandler built with code 0 or 1. OK never dismisses
        // the dialog here.
        if (view.getId() == this.okButton.getId()) {
            if (this.showLocationItem && ((MaterialRadioButton) this.views.g_2).getId()
                    == ((RadioGroup) this.views.h_2).getCheckedRadioButtonId()) {

                repository = this.locationRepository;
                final LocationResultHandler handler = new LocationResultHandler(this, (byte) 0);
                final LocationFetchLambda fetchTask = new LocationFetchLambda(repository, handler,
                        null, (byte) 0);
                // The job is launched in GlobalScope, so it is not tied to this fragment's
                // lifecycle.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, fetchTask);

                this.setLoading(true);
            } else {
                final CharSequence locationName = ((DelayedAutoCompleteTextView) this.views.c_2).getText();
                final String locationString = locationName.toString();

                if (!TextUtils.isEmpty(locationString)) {
                    repository = this.locationRepository;
                    final LocationResultHandler handler = new LocationResultHandler(this, (byte) 1);

                    repository.fetchLocation(locationString, handler);
                }
            }
        }
        // Only Cancel sets needToClose, so it is the only button that dismisses from onClick.
        if (view.getId() == this.cancelButton.getId()) {
            needToClose = true;
        }

        if (needToClose) {
            this.dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Created before the views, so onShow can attach it to the city field.
        this.cityAdapter = new CityAdapter(this);

        final Bundle arguments = this.getArguments();
        // getArguments is used without a null check, so the dialog must be created with an
        // arguments bundle.
        this.showLocationItem = arguments.getBoolean("show-location-item");

        final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(
                this.context, hu.gallaren.idokepv3.R.style.IdokepAlertDialog);

        final View mainContentView = this.getLayoutInflater()
                .inflate(LayoutResources.dialog_location, null, false);

        {
            // id of the view currently looked up; reported if it is missing
            int id = ResourceIds.edit_location_city;
            // Each lookup sets id before it searches, and the nested checks stop at the first view
            // not found. That way the exception below names exactly the view that is missing.
            final DelayedAutoCompleteTextView cityInput = (DelayedAutoCompleteTextView)
                    androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
            if (cityInput != null) {
                id = ResourceIds.progress_city;
                final CircularProgressIndicator cityProgress = (CircularProgressIndicator)
                        androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                if (cityProgress != null) {
                    id = ResourceIds.progress_dialog_location;
                    final CircularProgressIndicator dialogProgress = (CircularProgressIndicator)
                            androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                    if (dialogProgress != null) {
                        id = ResourceIds.radio_location_by_city;
                        final MaterialRadioButton byCityButton = (MaterialRadioButton)
                                androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                        if (byCityButton != null) {
                            id = ResourceIds.radio_location_by_location;
                            final MaterialRadioButton byLocationButton = (MaterialRadioButton)
                                    androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                            if (byLocationButton != null) {
                                id = ResourceIds.radiogroup_location;
                                final RadioGroup radioGroup = (RadioGroup)
                                        androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                                if (radioGroup != null) {
                                    id = ResourceIds.text_dialog_location_title;
                                    final TextView titleView = (TextView)
                                            androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                                    if (titleView != null) {
                                        id = ResourceIds.wrapper_dialog_location_content;
                                        NestedScrollView contentWrapper = (NestedScrollView)
                                                androidx.viewbinding.ViewBindings.findChildViewById(mainContentView, id);
                                        if (contentWrapper != null) {
                                            // All eight views were found and are kept for onShow,
                                            // onCheckedChanged and setLoading.
                                            this.views = new androidx.compose.ui.focus.l(
                                                    (FrameLayout) mainContentView,
                                                    cityInput, cityProgress, dialogProgress, byCityButton,
                                                    byLocationButton, radioGroup, contentWrapper, (byte) 4);

                                            builder.setView(mainContentView);
                                            // Both buttons get null handlers here; onShow sets
                                            // this fragment as their View listener, so a click
                                            // runs onClick instead of the dialog's default close.
                                            builder.setPositiveButton(this.context.getString(
                                                    StringResources.text_location_dialog_ok),
                                                    null);
                                            builder.setNegativeButton(this.context.getString(
                                                    StringResources.text_location_dialog_cancel),
                                                    null);

                                            final Dialog dialog = builder.create();

                                            final Window window = dialog.getWindow();
                                            if (window != null) {
                                                // Resize mode shrinks the window when the keyboard
                                                // is open instead of letting it cover the field.
                                                window.setSoftInputMode(
                                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                            }
                                            dialog.setOnShowListener(this);
                                            // Touches outside do not close the dialog, so an
                                            // ongoing lookup is not cut short that way.
                                            dialog.setCanceledOnTouchOutside(false);

                                            return dialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null. id then holds the failed id, and
            // getResourceName turns it into a readable name for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(mainContentView.getResources().getResourceName(id)));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflation goes through a Hilt context wrapper, so views inflated by this fragment can
        // reach Hilt.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The buttons exist only once the dialog is shown, which is why listeners, the adapter and
        // the first state are set here and not in onCreateDialog.
        final AlertDialog alertDialog = (AlertDialog) dialogInterface;

        this.okButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        this.cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);

        ((DelayedAutoCompleteTextView) this.views.c_2).setLoadingIndicator(
                (CircularProgressIndicator) this.views.d_2);

        // KeyDismissListener receives the same dialog-wide progress indicator that setLoading
        // shows and hides.
        alertDialog.setOnKeyListener(
                new KeyDismissListener((CircularProgressIndicator) this.views.e_2));

        ((DelayedAutoCompleteTextView) this.views.c_2).setAdapter(this.cityAdapter);

        ((DelayedAutoCompleteTextView) this.views.c_2).addTextChangedListener(this);

        // If location services are available, a saved location whose source is PRESET selects the
        // city option and fills in its name; any other source selects the location option. Without
        // location services, the location option is disabled, relabelled with the error text, and
        // the city option is forced. The radio listener is attached only after these checks, so
        // setup does not fire onCheckedChanged and its automatic OK click.
        if (this.showLocationItem) {
            if (this.gpsLocationProvider.isLocationServiceAvailableSync()) {
                ((MaterialRadioButton) this.views.g_2).setText(
                        StringResources.text_location_dialog_by_location);

                final IdokepLocation location = this.selectedLocationHandler.getSelectedLocationBlocking();

                if (location.getSource() == LocationSource.PRESET) {

                    ((RadioGroup) this.views.h_2).check(((MaterialRadioButton) this.views.f).getId());

                    ((DelayedAutoCompleteTextView) this.views.c_2).setText(
                            location.getCityName(), false);
                    ((DelayedAutoCompleteTextView) this.views.c_2).setSelection(
                            location.getCityName().length());
                } else {

                    ((RadioGroup) this.views.h_2).check(((MaterialRadioButton) this.views.g_2).getId());
                }
            } else {

                ((MaterialRadioButton) this.views.g_2).setEnabled(false);
                ((MaterialRadioButton) this.views.g_2).setText(
                        StringResources.text_location_dialog_location_error);

                ((RadioGroup) this.views.h_2).check(((MaterialRadioButton) this.views.f).getId());
            }

            ((DelayedAutoCompleteTextView) this.views.c_2).setEnabled(
                    ((RadioGroup) this.views.h_2).getCheckedRadioButtonId() ==
                            ((MaterialRadioButton) this.views.f).getId());

            ((RadioGroup) this.views.h_2).setOnCheckedChangeListener(this);
        } else {
            ((RadioGroup) this.views.h_2).setVisibility(View.GONE);
        }

        // Under the city option OK is left as onTextChanged last set it. In every other case,
        // including a hidden radio group, OK is enabled.
        if ((this.showLocationItem
                && ((RadioGroup) this.views.h_2).getCheckedRadioButtonId()
                != ((MaterialRadioButton) this.views.g_2).getId())) {
            return;
        }
        this.okButton.setEnabled(true);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires on every change, including the setText calls in onShow and onCheckedChanged. OK is
        // enabled only when the whole text matches a name from the latest results exactly, case
        // included. For example, with cityNames holding "Szeged", typing "Szeg" disables OK and
        // "Szeged" enables it; while cityNames is still null, OK stays disabled.
        boolean found = false;

        if (this.cityNames != null) {
            final String charSeqAsStr = charSequence.toString();
            for (String city : this.cityNames) {
                if (city.equals(charSeqAsStr)) {
                    found = true;
                    break;
                }
            }
        }

        this.okButton.setEnabled(found);
    }

    /**
     * Builds the wrapper once around the base context and reads the get-context flag at the same
     * time; later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    /**
     * Runs once. It reaches the singleton component through the fragment component, builds the GPS
     * provider from that component's context, and fetches the selected-location handler and the
     * repository from its providers.
     */
    public final void injectDependencies() {
        if (!this.dependenciesInjected) {
            this.dependenciesInjected = true;

            DialogComponent component = (DialogComponent) this.generatedComponent();
            ApplicationComponentImpl2 appCompImpl = ((FragmentComponentImpl) component).singletonComponent;

            final Context context = appCompImpl.contextHolder.b;
            this.gpsLocationProvider = new GpsLocationProviderImpl(context);
            this.selectedLocationHandler = (SelectedLocationHandler) appCompImpl.locationHandlerProvider.get();
            this.locationRepository = (LocationRepositoryImpl) appCompImpl.locationRepository();
        }
    }

    /**
     * Does nothing unless the fragment is resumed and views exist, so calls made while paused or
     * before creation are ignored. Loading shows the spinner and makes the content and both
     * buttons INVISIBLE, which keeps their space in the layout. Clearing it restores them and
     * hides the spinner with GONE.
     */
    public final void setLoading(final boolean loading) {
        if (this.isResumed() && this.views != null) {

            if (loading) {
                ((CircularProgressIndicator) this.views.e_2).setVisibility(View.VISIBLE);
                ((NestedScrollView) this.views.i_2).setVisibility(View.INVISIBLE);
                this.cancelButton.setVisibility(View.INVISIBLE);
                this.okButton.setVisibility(View.INVISIBLE);
            } else {
                ((NestedScrollView) this.views.i_2).setVisibility(View.VISIBLE);
                ((CircularProgressIndicator) this.views.e_2).setVisibility(View.GONE);
                this.okButton.setVisibility(View.VISIBLE);
                this.cancelButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Repeats the wrapper and injection steps, both of which run only once, and also saves the
     * context that onCreateDialog needs.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDependencies();

        this.context = context;
    }

    /**
     * The raw attach context saved by onAttach(Context); onCreateDialog uses it for the builder
     * and for string lookups.
     */
    public Context context;
}
