/*
 * Tablet variant of the cognition screen. It re-declares the parent's event handlers with
 * @Subscribe and lays the items out in a two-column staggered grid. createBinding inflates the
 * layout, registers this fragment on the Otto bus, creates the adapter and subscribes to the
 * domain store. It then launches the background job wired to two CognitionTabletCallback instances
 * and applies the "section" argument once. The callbacks reach back into this fragment's
 * locationRepository, selectedLocationHandler and cognitionAdapter, so those must be set before
 * the job reports.
 */
package hu.gallaren.idokepv3.fragment.tablet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.animation.core.k0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.otto.Subscribe;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;
import hu.gallaren.idokepv3.databinding.CognitionBinding;
import hu.gallaren.idokepv3.event.AttachVideoEvent;
import hu.gallaren.idokepv3.event.CreateCognitionPhotoEvent;
import hu.gallaren.idokepv3.event.DomainRefreshedEvent;
import hu.gallaren.idokepv3.event.SelectCognitionPhotoEvent;
import hu.gallaren.idokepv3.event.ShowCognitionPhotoSelectorDialog;
import hu.gallaren.idokepv3.event.ShowSkyCodeSelectorDialog;
import hu.gallaren.idokepv3.event.SkyCodeEvent;
import hu.gallaren.idokepv3.event.UserStatusChangedEvent;
import hu.gallaren.idokepv3.fragment.CognitionFragment;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;


public class CognitionTabletFragment extends CognitionFragment {

    @Override
    @Subscribe
    public void showImageSelectionDialog(ShowCognitionPhotoSelectorDialog event) {
        super.showImageSelectionDialog(event);
    }

    @Override
    @Subscribe
    public void showSkyCodeSelectorDialog(final ShowSkyCodeSelectorDialog event) {
        super.showSkyCodeSelectorDialog(event);
    }

    @Override
    @Subscribe
    public void onDomainRefreshed(DomainRefreshedEvent e) {
        super.onDomainRefreshed(e);
    }

    @Override
    @Subscribe
    public void onUserStateChanged(UserStatusChangedEvent event) {
        super.onUserStateChanged(event);
    }

    @Override
    @Subscribe
    public void selectCognitionEvent(final SelectCognitionPhotoEvent event) {
        super.selectCognitionEvent(event);
    }

    @Override
    @Subscribe
    public void selectCognitionEvent(CreateCognitionPhotoEvent event) {
        super.selectCognitionEvent(event);
    }

    @Override
    @Subscribe
    public void selectVideoEvent(AttachVideoEvent event) {
        super.selectVideoEvent(event);
    }

    @Override
    @Subscribe
    public void onSkyCodeSelected(SkyCodeEvent e) {
        super.onSkyCodeSelected(e);
    }

    /**
     * Creates the binding object for this fragment's views.
     *
     * @return the binding object
     */
    @Override
    public final CognitionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        CognitionBinding binding = CognitionBinding.inflate(inflater, container);
        // The handlers above start receiving bus events from this point.
        IdokepApplication.getEventBus().register(this);

        // The adapter is built before the background job starts, because the error callback writes
        // into cognitionAdapter.
        cognitionAdapter = new CognitionAdapter(getActivity(), userRepository, domainStore);

        // Two columns with vertical scrolling; items of different heights pack into whichever
        // column is shorter.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView mGalleryView = binding.recyclerView;
        mGalleryView.setLayoutManager(mLayoutManager);
        mGalleryView.setAdapter(cognitionAdapter);
        domainStore.subscribe(111, getDomainClasses(), this);

        // Starts a background job that reports its result or failure to the callbacks
        CognitionTabletCallback onResult = new CognitionTabletCallback(this, (byte) 0);
        // Any non-zero mode selects the failure branch of the callback.
        CognitionTabletCallback onError = new CognitionTabletCallback(this, (byte) 1);
        k0 locationTask = new k0(locationRepository, onResult, onError, null, (byte) 9);
        // Launched on GlobalScope, so the job is not cancelled along with the fragment. The
        // lifecycle checks in the callbacks are what keep late results from touching the UI.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) locationTask);

        // sectionHandled stops the argument from being applied again when createBinding runs again
        // on the same instance.
        if (getArguments() != null && !sectionHandled) {
            int intentSubOption = getArguments().getInt("section");
            if (intentSubOption != -1) {
                // The stored int is an ordinal: 2 selects the third RoundMenuSubOption constant,
                // and an out-of-range value throws ArrayIndexOutOfBoundsException.
                handleSubOption(RoundMenuOption.RoundMenuSubOption.values()[intentSubOption]);
                sectionHandled = true;
            }
        }
        return binding;
    }
}
