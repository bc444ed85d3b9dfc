/*
 * Screen where a user composes and sends a weather observation, made of a sky code, a photo or a
 * video, and a comment. The first item of CognitionAdapter collects the inputs, and buildPost
 * turns them into a CognitionData. createBinding registers on the event bus, subscribes to
 * DomainStore under key 111 and starts a location load; onDestroyView undoes the bus and store
 * registration. Bus events from menus and dialogs drive photo, video and sky code selection. A
 * photo or sky-code post goes through CognitionRepository2 on a GlobalScope coroutine, while a
 * video post goes to UploadWorker through the shared WorkStateTracker singleton, which
 * onViewCreated reads to restore a running upload.
 */
package hu.gallaren.idokepv3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.core.k0;
import androidx.compose.runtime.l3;
import androidx.compose.runtime.m3;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.squareup.otto.Subscribe;

import hu.gallaren.idokep.common.image.ImageResultListener;
import hu.gallaren.idokep.common.location.SelectedLocationHandler;
import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;
import hu.gallaren.idokep.data.local.database.storedLocation.dao.StoredLocationDaoLambda;
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture;
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository2;
import hu.gallaren.idokep.data.repository.cognition.domain.SendCognitionData;
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokep.data.repository.location.LocationRepositoryImpl;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.activity.PermissionRequestActivity;
import hu.gallaren.idokepv3.activity.ProgressActivity;
import hu.gallaren.idokepv3.activity.UserHandlerActivity;
import hu.gallaren.idokepv3.adapter.CognitionAdapter;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.adapter.cognition.cognitiondata.SkyCodeAdapter;
import hu.gallaren.idokepv3.backend.pojo.CognitionData;
import hu.gallaren.idokepv3.databinding.CognitionBinding;
import hu.gallaren.idokepv3.dialog.PhotoSelectDialog;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.domainstore.DomainStoreListener;
import hu.gallaren.idokepv3.event.AttachVideoEvent;
import hu.gallaren.idokepv3.event.CreateCognitionPhotoEvent;
import hu.gallaren.idokepv3.event.DomainRefreshedEvent;
import hu.gallaren.idokepv3.event.PermissionDeniedEvent;
import hu.gallaren.idokepv3.event.PermissionGrantedEvent;
import hu.gallaren.idokepv3.event.SelectCognitionPhotoEvent;
import hu.gallaren.idokepv3.event.ShowCognitionPhotoSelectorDialog;
import hu.gallaren.idokepv3.event.ShowInfoDialog;
import hu.gallaren.idokepv3.event.ShowSkyCodeSelectorDialog;
import hu.gallaren.idokepv3.event.SkyCodeEvent;
import hu.gallaren.idokepv3.event.StartCameraApp;
import hu.gallaren.idokepv3.event.UserStatusChangedEvent;
import hu.gallaren.idokepv3.utils.ErrorReporter;
import hu.gallaren.idokepv3.utils.WorkStateTracker;
import hu.gallaren.idokepv3.view.roundmenu.RoundMenuOption;
import hu.gallaren.idokepv3.worker.UploadWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CognitionFragment extends HiltCognitionFragmentBase<CognitionBinding> implements DomainStoreListener, ImageResultListener, ValueSource {

    /**
     * Collaborators set from outside this class, since nothing here assigns them. userRepository,
     * domainStore and locationRepository are already used in createBinding, so they must be set
     * before it runs.
     */
    public DomainStore domainStore;
    public CognitionRepository2 cognitionRepository;
    public LocationRepositoryImpl locationRepository;
    public PhotoCapture photoCapture;
    public UserRepository userRepository;
    public ErrorReporter errorReporter;
    public com.google.android.gms.measurement.internal.x nightMode;

    /**
     * Created in createBinding and nulled in onDestroyView. The bus handlers dereference it
     * without a check, so they depend on the bus being unregistered before it is nulled.
     */
    public CognitionAdapter cognitionAdapter;
    public SelectedLocationHandler selectedLocationHandler;
    /**
     * Set when the login state changes while the fragment is not visible; onResume then runs the
     * deferred refresh and clears it.
     */
    public boolean refreshRequested;
    /**
     * Cache behind getDomainClasses; only refreshCognitionState resets it to null.
     */
    public ArrayList domainClasses;
    /**
     * Keeps the "section" argument from being acted on again when createBinding runs for a
     * recreated view.
     */
    public boolean sectionHandled;
    /**
     * The post built by the latest submitCognition call; sendCognitionAnalytics reads it without a
     * null check, so it must run after a submit.
     */
    public CognitionData pendingData;
    /**
     * Registered at construction, as AndroidX requires before the fragment is created. The two
     * callbacks differ only by their tag byte, 0 for images and 1 for videos.
     */
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), new CognitionMediaCallback(this, (byte) 0));
    public final ActivityResultLauncher videoPickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(), new CognitionMediaCallback(this, (byte) 1));
    public ErrorReporter secondaryErrorReporter;

    /**
     * Builds event parameters from pendingData, with "Üres" for missing values. photoId holds the
     * sky code, not an image id. Example: no sky code, an attached image and comment "x" give
     * egkep=Üres, fenykep=Csatolva, megjegyzes=x.
     */
    public final void sendCognitionAnalytics() {
        CognitionData post = pendingData;
        String photoId = post.skyCode;
        String comment = post.comment;
        Bundle params = new Bundle();
        params.putString("egkep", photoId == null ? "Üres" : photoId);
        params.putString("fenykep", pendingData.image == null ? "Üres" : "Csatolva");
        params.putString("megjegyzes", comment == null ? "Üres" : comment);
        this.secondaryErrorReporter.getClass();
    }

    /**
     * When logged in, the cache is cleared before resubscribing, so getDomainClasses rebuilds the
     * list and now includes CognitionList. When logged out, only the adapter reloads and the
     * existing subscription stays as it was.
     */
    public final void refreshCognitionState() {
        if (userRepository.isLoggedIn()) {
            domainStore.unsubscribe(111, this);
            domainClasses = null;
            domainStore.subscribe(111, getDomainClasses(), this);
        } else {
            cognitionAdapter.reloadItems();
        }
    }

    public final void submitCognition() {
        // A video upload that is still running blocks every new submission, whatever the post
        // holds.
        if (WorkStateTracker.getInstance().isRunning()) {
            Toast.makeText(requireContext(), R.string.video_upload_in_progress_error, Toast.LENGTH_LONG).show();
            return;
        }
        pendingData = cognitionAdapter.buildPost();
        CognitionData postData = pendingData;
        // A post needs at least one of image, sky code or video; a comment alone fails this test
        // and ends in the snackbar at the end of the method.
        if (postData != null && (postData.image != null || postData.skyCode != null || postData.videoUri != null)) {
            if (!userRepository.isLoggedIn()) {
                // Login first; the result (12012) resubmits the post.
                startActivityForResult(new Intent(getActivity(), UserHandlerActivity.class), 12012);
                return;
            }
            if (pendingData.videoUri != null) {
                // Videos are uploaded in the background by UploadWorker.
                WorkStateTracker uploadManager = WorkStateTracker.getInstance();
                // Stored before enqueueing so that onViewCreated can find the request and
                // re-attach to the same work id after the view is recreated.
                uploadManager.pendingRequest = pendingData;
                uploadManager.workId = UUID.randomUUID();
                WorkManager.getInstance(IdokepApplication.instance)
                        .enqueue(new OneTimeWorkRequest.Builder(UploadWorker.class).setId(uploadManager.workId).build());
                UUID workId = uploadManager.workId;
                // Bound to the view lifecycle, so observation stops when the view is destroyed;
                // onViewCreated attaches a new observer if the work is still running.
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workId).observe(getViewLifecycleOwner(), new CognitionWorkObserver(this));
                // Returning here skips both the progress display and the repository send, so a
                // video post never goes through CognitionRepository2.
                return;
            } else if (getActivity() != null && getActivity() instanceof ProgressActivity) {
                ((ProgressActivity) getActivity()).showProgress(getString(R.string.text_send_cognition));
            }
            // The request carries coordinates, sky code, image and comment; videoUri is not part
            // of it.
            SendCognitionData request = new SendCognitionData(pendingData.mLatitude, pendingData.mLongitude,
                    pendingData.skyCode, pendingData.image, pendingData.comment);
            m3 sendTask = new m3(cognitionRepository, request, new CognitionResultCallback(this, (byte) 0),
                    new CognitionResultCallback(this, (byte) 1), null, (byte) 5);
            // Launched in GlobalScope, so the send is not cancelled when the fragment or its view
            // goes away.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) sendTask);
            return;
        }
        View view = getView();
        CharSequence charSequence = view.getResources().getText(R.string.empty_cognition_error);
        com.google.android.material.snackbar.Snackbar.make(view, charSequence, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
    }

    /**
     * Hides progress only when the host activity is a ProgressActivity, the same check
     * submitCognition uses before showing it.
     */
    @Override
    public final void onImageLoaded() {
        if (getActivity() != null && getActivity() instanceof ProgressActivity) {
            ((ProgressActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public final void onImageLoadFailed() {
        // Progress is hidden first even when the fragment is not visible. The bitmap is cleared
        // only while visible, and item 0 is the creator item.
        onImageLoaded();
        if (isVisible()) {
            CognitionAdapter adapter = cognitionAdapter;
            CreatorItem itemInner = adapter.creatorItem;
            itemInner.bitmap = null;
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onDestroyView() {
        // The bus is unregistered before the adapter is nulled, so no event handler can reach a
        // null cognitionAdapter.
        IdokepApplication.getEventBus().unregister(this);
        // Uses the same key, 111, as the subscribe calls, so that subscription is released.
        domainStore.unsubscribe(111, this);
        cognitionAdapter = null;
        super.onDestroyView();
    }

    @Override
    public CognitionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        CognitionBinding binding1 = CognitionBinding.inflate(inflater, container);
        // Registration here pairs with the unregister in onDestroyView, once for each view.
        IdokepApplication.getEventBus().register(this);
        cognitionAdapter = new CognitionAdapter(getActivity(), userRepository, domainStore);
        RecyclerView recyclerView = binding1.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cognitionAdapter);
        // The subscribe happens after the adapter exists, because validateData reloads it.
        domainStore.subscribe(111, getDomainClasses(), this);
        LocationRepositoryImpl locationRepo = locationRepository;
        CognitionResultCallback successCallback = new CognitionResultCallback(this, (byte) 4);
        CognitionResultCallback failureCallback = new CognitionResultCallback(this, (byte) 5);
        // Location load whose callbacks carry tags 4 and 5.
        k0 loadLocationsTask = new k0(locationRepo, successCallback, failureCallback, null, (byte) 9);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) loadLocationsTask);
        if (getArguments() != null && !sectionHandled) {
            // Bundle.getInt returns 0 when the key is missing, so arguments without "section"
            // still select ordinal 0 of RoundMenuSubOption; only an explicit -1 skips it.
            int sectionIndex = getArguments().getInt("section");
            if (sectionIndex != -1) {
                // Runs before the binding is returned, which is why handleSubOption checks binding
                // for null.
                handleSubOption(RoundMenuOption.RoundMenuSubOption.values()[sectionIndex]);
                sectionHandled = true;
            }
        }
        return binding1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a login-state refresh deferred by onUserStateChanged while the fragment was
        // hidden.
        if (refreshRequested) {
            refreshCognitionState();
            refreshRequested = false;
        }
    }

    /**
     * Cached until refreshCognitionState clears it, so the login state is read only when the list is built.
     */
    public final List getDomainClasses() {
        // The list is built once: logged in gives CognitionList, LocalWeather and Weather; logged
        // out gives only the last two.
        if (domainClasses == null) {
            domainClasses = new ArrayList();
            if (userRepository.isLoggedIn()) {
                domainClasses.add(CognitionList.class);
            }
            domainClasses.add(LocalWeather.class);
            domainClasses.add(Weather.class);
        }
        return domainClasses;
    }

    @Override
    public void validateData() {
        // May be called when the view is gone, so the adapter is checked for null here.
        if (cognitionAdapter != null) {
            cognitionAdapter.reloadItems();
        }

        // LocalWeather may not be loaded yet; the background is then left unchanged.
        LocalWeather domain = (LocalWeather) domainStore.domains.get(LocalWeather.class);
        if (domain != null) {
            binding.backgroundImage.setImageResource(domain.getDashboardBackground());
        }
    }

    public final void handleSubOption(RoundMenuOption.RoundMenuSubOption subOption) {
        // Subscribed handlers in this class take the two dialog events. Suboptions without a case
        // do nothing.
        switch (subOption) {
            case PREVIOUS_COGNITIONS:
                if (binding != null) {
                    // Scrolls to the last item, the oldest end of the list of past observations.
                    binding.recyclerView.smoothScrollToPosition(cognitionAdapter.cognitionItems.size() - 1);
                }
                break;
            case MY_WEATHER:
                IdokepApplication.getEventBus().post(new ShowSkyCodeSelectorDialog());
                return;
            case SUBMIT_PHOTO:
                IdokepApplication.getEventBus().post(new ShowCognitionPhotoSelectorDialog());
                return;
            case BROADCAST:
                IdokepApplication.getEventBus().post(new StartCameraApp());
        }
    }

    @Subscribe
    public void onPermissionDenied(PermissionDeniedEvent event) {
    }

    @Subscribe
    public void onPermissionGranted(PermissionGrantedEvent event) {
        // 500 is the camera request code used in the CreateCognitionPhotoEvent handler, so a grant
        // starts the same kind of photo task it would have started.
        if (event.getRequestCode() == 500) {
            PhotoCapture repo = photoCapture;
            CognitionResultCallback successCallback = new CognitionResultCallback(this, (byte) 3);
            StoredLocationDaoLambda authenticationFailed = new StoredLocationDaoLambda((byte) 13);
            k0 task = new k0(repo, successCallback, authenticationFailed, null, (byte) 6);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) task);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // 12012 is the login started in submitCognition; a successful login resubmits, and a
        // cancelled one drops the post.
        if (requestCode == 12012) {
            if (resultCode == Activity.RESULT_OK) {
                submitCognition();
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            PhotoCapture photoCaptureSvc = photoCapture;
            l3 processPhotoTask = new l3(photoCaptureSvc, this, null, (byte) 14);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) processPhotoTask);
        }
    }

    @Subscribe
    public void selectCognitionEvent(SelectCognitionPhotoEvent event) {
        // Restricts the system picker to images; the result reaches the callback tagged 0.
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        imagePickerLauncher.launch(request);
    }

    @Subscribe
    public void selectCognitionEvent(CreateCognitionPhotoEvent createCognitionPhotoEvent) {
        // Starts the task only when requestPermissionsIfNeeded returns true. Otherwise a
        // PermissionGrantedEvent with code 500 starts it later.
        if (((PermissionRequestActivity) requireActivity()).requestPermissionsIfNeeded(500, false, new String[]{"android.permission.CAMERA"})) {
            PhotoCapture photoSvc = photoCapture;
            CognitionResultCallback successCallback = new CognitionResultCallback(this, (byte) 2);
            StoredLocationDaoLambda authenticationFailed = new StoredLocationDaoLambda((byte) 12);
            k0 task = new k0(photoSvc, successCallback, authenticationFailed, null, (byte) 6);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) task);
        }
    }

    @Subscribe
    public void selectVideoEvent(AttachVideoEvent event) {
        // An image and a video are mutually exclusive: a video cannot be attached once the post
        // holds an image.
        if (cognitionAdapter.buildPost() != null && cognitionAdapter.buildPost().image != null) {
            Toast.makeText(requireContext(), R.string.image_selection_error, Toast.LENGTH_LONG).show();
            return;
        }
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder()
                .setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE)
                .build();
        videoPickerLauncher.launch(request);
    }

    @Subscribe
    public void showImageSelectionDialog(ShowCognitionPhotoSelectorDialog showCognitionPhotoSelectorDialog) {
        // Same upload guard as submitCognition. The photo dialog is also refused when a video is
        // already attached, the other half of the image and video exclusion.
        if (WorkStateTracker.getInstance().isRunning()) {
            Toast.makeText(requireContext(), R.string.video_upload_in_progress_error, Toast.LENGTH_LONG).show();
            return;
        }
        if (cognitionAdapter.buildPost() != null && cognitionAdapter.buildPost().videoUri != null) {
            Toast.makeText(requireContext(), R.string.image_selection_error, Toast.LENGTH_LONG).show();
            return;
        }
        PhotoSelectDialog imagePicker = new PhotoSelectDialog();
        imagePicker.show(requireActivity().getSupportFragmentManager(), "photo-dialog");
    }

    @Subscribe
    public void onSkyCodeSelected(SkyCodeEvent event) {
        // The position is used directly as a SkyCode ordinal, so the list that produced it must be
        // in enum order.
        int position = event.getPosition();
        SkyCode cognitionImage = SkyCode.values()[position];
        cognitionAdapter.creatorItem.skyCode = cognitionImage;
        cognitionAdapter.notifyItemChanged(0);
    }

    @Subscribe
    public void showSkyCodeSelectorDialog(ShowSkyCodeSelectorDialog event) {
        // Lists sky codes from SkyCodeAdapter, with a cancel button and no other action.
        com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(getActivity(), R.style.IdokepAlertDialog);
        SkyCodeAdapter skycodeListAdapter = new SkyCodeAdapter(getActivity(), nightMode);
        SkyCodeClickListener clickListener = new SkyCodeClickListener();
        dialog.setAdapter(skycodeListAdapter, clickListener);
        dialog.setNegativeButton(R.string.text_location_dialog_cancel, null).setTitle(R.string.select_skycode);
        androidx.appcompat.app.AlertDialog dialogInstance = dialog.create();
        // The list view exists only after create(), so the divider is removed between create and
        // show.
        dialogInstance.getListView().setDividerHeight(0);
        dialogInstance.show();
    }

    @Subscribe
    public void ShowInfoDialog(ShowInfoDialog event) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(getActivity(), R.style.IdokepAlertDialog);
        SkyCode image = event.skyImage;
        // Snow codes are checked before THUNDERING. Any other code shows a dialog with only the OK
        // button, with no title and no message.
        if (SkyCodes.snowCodes.contains(image)) {
            dialog.setTitle(R.string.cognition_info_title);
            dialog.setMessage(R.string.cognition_snow_info);
        } else if (event.skyImage == SkyCode.THUNDERING) {
            dialog.setTitle(R.string.cognition_info_title);
            dialog.setMessage(R.string.cognition_thundering_info);
        }
        dialog.setPositiveButton(R.string.text_location_dialog_ok, null);
        dialog.create().show();
    }

    @Subscribe
    public void onUserStateChanged(UserStatusChangedEvent event) {
        // A visible fragment refreshes at once; otherwise onResume does it, so no DomainStore
        // resubscribe happens while hidden.
        if (isVisible()) {
            refreshCognitionState();
        } else {
            refreshRequested = true;
        }
    }

    @Subscribe
    public void onDomainRefreshed(DomainRefreshedEvent event) {
        // Matches the exact class only, so a subclass of LocalWeather is not handled here.
        if (event.getDomain().getClass().equals(LocalWeather.class)) {
            DomainStore svc = domainStore;
            LocalWeather weather = (LocalWeather) svc.domains.get(LocalWeather.class);
            if (weather != null) {
                // binding is used without a check, relying on the bus being unregistered in
                // onDestroyView.
                binding.backgroundImage.setImageResource(weather.getDashboardBackground());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.sendButton.setOnClickListener(new androidx.media3.ui.i(this, (byte) 12));
        // Restore the state of a video upload that is still running.
        if (WorkStateTracker.getInstance().isRunning() && WorkStateTracker.getInstance().pendingRequest != null) {
            Uri selectedVideoUri = WorkStateTracker.getInstance().pendingRequest.videoUri;
            // The request's timestamp is copied to the creator item's timestamp despite the local
            // name.
            long selectedVideoDuration = WorkStateTracker.getInstance().pendingRequest.timestamp;
            String videoName = WorkStateTracker.getInstance().pendingRequest.skyName;
            if (selectedVideoUri != null) {
                CreatorItem itemInner = cognitionAdapter.creatorItem;
                itemInner.videoUri = selectedVideoUri;
                itemInner.videoTitle = videoName;
                itemInner.timestamp = selectedVideoDuration;
                cognitionAdapter.notifyItemChanged(0);
                UUID workId = WorkStateTracker.getInstance().workId;
                // Re-attaches to the stored work id so that completion is still reported to this
                // new view.
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workId).observe(getViewLifecycleOwner(), new CognitionWorkObserver(this));
            }
        }
    }

    @Override
    public void onCacheChecked() {
        // The weather settings it read (showLocation) are not part of Weather: CognitionFragment.2.java.
    }

    @Override
    public int getValue() {
        return 2;
    }
}
