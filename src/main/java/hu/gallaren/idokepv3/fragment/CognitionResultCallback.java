/*
 * Kotlin callback whose kind selects one of several reactions to asynchronous results on the
 * cognition screen. Kinds 0 and 1 handle the outcome of sending a cognition. Success saves the
 * pending image in the background and then confirms, resets the creator, records analytics,
 * refreshes state and posts a map navigation event. Failure reports the error. Kinds 2 and 3 start
 * the received Intent for a result. Kind 4 takes a city name and requests the current position,
 * and the last branch handles a location error by falling back to the selected location. Every
 * branch returns Unit.
 */
package hu.gallaren.idokepv3.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.common.location.IdokepLocation;
import hu.gallaren.idokep.common.location.LocationSource;
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction;
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture;
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionException;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.activity.ProgressActivity;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;
import hu.gallaren.idokepv3.event.MapNavigationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CognitionResultCallback implements Function1 {
    public final CognitionFragment fragment;
    public final byte kind;

    public CognitionResultCallback(CognitionFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The String result is passed on as the object name when the pending image is
                // saved.
                String objectName = (String) obj;
                CognitionFragment fragmentCognition0 = this.fragment;
                if (fragmentCognition0.getActivity() != null) {
                    ((ProgressActivity) fragmentCognition0.getActivity()).hideProgress();
                }
                // When the fragment is not visible only the progress is hidden; no save, reset or
                // event happens.
                if (fragmentCognition0.isVisible()) {
                    Bitmap contentImage = fragmentCognition0.pendingData.image;
                    // Without a pending image only the save is skipped; the confirmation, reset,
                    // analytics, refresh and event still run.
                    if (contentImage != null) {
                        PhotoCapture photoCapture = fragmentCognition0.photoCapture;
                        androidx.compose.foundation.d block = new androidx.compose.foundation.d(photoCapture, contentImage, objectName, null, (byte) 15);
                        // Runs on GlobalScope so that the save is not cancelled together with the
                        // fragment.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
                    }
                    View successView = fragmentCognition0.getView();
                    com.google.android.material.snackbar.Snackbar.make(successView, successView.getResources().getText(StringResources.cognition_sending_success), com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                    fragmentCognition0.cognitionAdapter.resetCreator();
                    fragmentCognition0.sendCognitionAnalytics();
                    fragmentCognition0.refreshCognitionState();
                    IdokepApplication.getEventBus().post(new MapNavigationEvent(1));
                    break;
                }
                break;
            case 1:
                Throwable throwable = (Throwable) obj;
                CognitionFragment fragmentCognition1 = this.fragment;
                if (fragmentCognition1.getActivity() != null) {
                    ((ProgressActivity) fragmentCognition1.getActivity()).hideProgress();
                }
                // A CognitionException shows its own message while visible and leaves the upload state as it is.
                // Other errors clear the upload state and show generic text only while visible.
                if (throwable instanceof CognitionException) {
                    if (fragmentCognition1.isVisible()) {
                        com.google.android.material.snackbar.Snackbar.make(fragmentCognition1.getView(), ((CognitionException) throwable).message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    // Runs whether or not the fragment is visible, so the upload state is cleared
                    // even off screen.
                    fragmentCognition1.onImageLoaded();
                    if (fragmentCognition1.isVisible()) {
                        View errorView = fragmentCognition1.getView();
                        com.google.android.material.snackbar.Snackbar.make(errorView, errorView.getResources().getText(StringResources.cogntion_sending_error), com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                // Kinds 2 and 3 behave the same: the Intent is started with request code 100, so
                // the answer arrives in the fragment's onActivityResult.
                this.fragment.startActivityForResult((Intent) obj, 100);
                break;
            case 3:
                this.fragment.startActivityForResult((Intent) obj, 100);
                break;
            case 4:
                final String text = (String) obj;
                CognitionFragment fragmentCognition2 = this.fragment;
                // Acted on only while the fragment is at least STARTED; otherwise the city name is
                // dropped.
                if (fragmentCognition2.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    // The current position is fetched, and the city name goes with it to the creator.
                    fragmentCognition2.locationRepository.requestCurrentLocation(new DaoTransactionFunction(fragmentCognition2, text, (byte) 19));
                    break;
                }
                break;
            default:
                // The error itself is not inspected; only the lifecycle state and the selected
                // location decide what happens.
                Throwable locationError = (Throwable) obj;
                CognitionFragment fragmentCognition3 = this.fragment;
                if (fragmentCognition3.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                    // Reads the selected location blocking on the calling thread.
                    IdokepLocation defaultLocation = fragmentCognition3.selectedLocationHandler.getSelectedLocationBlocking();
                    // If the selected location's source is BY_LOCATION, no coordinates are set and
                    // the creator only switches to loading. Any other source supplies its
                    // latitude, longitude and city name as the creator location.
                    if (defaultLocation.getSource() == LocationSource.BY_LOCATION) {
                        CognitionAdapter adapter = fragmentCognition3.cognitionAdapter;
                        adapter.creatorItem.loading = true;
                        adapter.notifyItemChanged(0);
                        break;
                    } else {
                        GeoPosition geoPosition = new GeoPosition(defaultLocation.getLatitude(), defaultLocation.getLongitude());
                        fragmentCognition3.cognitionAdapter.setLocation(geoPosition, defaultLocation.getCityName());
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
