/*
 * Settings screen that stores the credentials it is launched with, lets the user pick shot
 * interval, resolution, heading and mobile-data use, and shows estimated file size and hourly
 * traffic. Every change is written straight to WebcamPreferences and the estimates are recomputed.
 * Views are built only once permissions are granted, either in onCreate or later in
 * onPermissionsGranted. registerWifiReceiver then hooks up the Wi-Fi receiver, the uploader
 * listener and the compass, and onPause undoes these only when receiverRegistered is set. The
 * screen also shows how many pictures remain to upload, offers a retry after upload errors, and
 * deletes leftover picture files when destroyed.
 */
package hu.gallaren.idokep.webcameralibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import hu.gallaren.idokep.webcameralibrary.ArrayResources;
import hu.gallaren.idokep.webcameralibrary.IdResources;
import hu.gallaren.idokep.webcameralibrary.LayoutResources;
import hu.gallaren.idokep.webcameralibrary.StringResources;
import hu.gallaren.idokep.webcameralibrary.adapter.WebcamSpinnerAdapter;
import hu.gallaren.idokep.webcameralibrary.utils.CompassListener;
import hu.gallaren.idokep.webcameralibrary.utils.FileDeleteTask;
import hu.gallaren.idokep.webcameralibrary.utils.Heading;
import hu.gallaren.idokep.webcameralibrary.utils.LoginPreferences;
import hu.gallaren.idokep.webcameralibrary.utils.PictureUploader;
import hu.gallaren.idokep.webcameralibrary.utils.UploadListener;
import hu.gallaren.idokep.webcameralibrary.utils.UploadState;
import hu.gallaren.idokep.webcameralibrary.utils.WebcamPreferences;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class WebcamSettingsActivity extends CameraActivity implements SeekBar.OnSeekBarChangeListener,
                                                                      View.OnClickListener,
                                                                      CompoundButton.OnCheckedChangeListener,
                                                                      UploadListener,
                                                                      AdapterView.OnItemSelectedListener {

    public static final int DEFAULT_STATE = 0;

    // Shows whether Wi-Fi is connected whenever its network state changes.
    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra may be absent; the null check then reports no Wi-Fi.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            wifiStateText.setText(info != null && info.isConnected() ? StringResources.text_wifi_connection_available : StringResources.text_wifi_no);
        }
    };

    /**
     * Picture sizes reported by the camera; the resolution seek bar position indexes this array
     * directly.
     */
    public Camera.Size[] resolutions;
    public TextView intervalValueText;
    public TextView resolutionValueText;

    public TextView wifiStateText;
    public TextView headingTypeText;
    public TextView fileSizeText;
    public TextView dataTrafficText;
    public View startButton;
    public View retryButton;
    public TextView remainingCounterText;
    public View remainingProgress;

    public SeekBar intervalSeekBar;
    public SeekBar resolutionSeekBar;
    public Spinner headingSpinner;

    public WebcamSpinnerAdapter headingAdapter;

    /**
     * Parallel to intervalTexts: intervalValues[i] is stored as the shot interval and
     * intervalTexts[i] is its label, so both resource arrays must share length and order.
     */
    public int[] intervalValues;
    public String[] intervalTexts;
    public String[] resolutionTexts;

    /**
     * True from registerWifiReceiver until the next onPause; it guards unregisterReceiver, which
     * throws for a receiver that was never registered.
     */
    public boolean receiverRegistered;

    /**
     * The extra keys must match the ones onCreate reads back into LoginPreferences.
     */
    public static Intent createIntent(Context activity, String name, String password) {
        Intent intent = new Intent(activity, WebcamSettingsActivity.class);
        intent.putExtra("logged-in-username", name);
        intent.putExtra("user-password", password);
        intent.putExtra("is-stand-alone-app", false);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CompassListener listener = CompassListener.getInstance();
        listener.initialize(this);
        // Both preference singletons are initialised before any view reads them.
        WebcamPreferences.INSTANCE.init(this);
        LoginPreferences loginPreferences = LoginPreferences.INSTANCE;
        loginPreferences.init(this);
        // The intent's credentials overwrite the stored ones on every create; a missing extra is
        // passed as null.
        loginPreferences.saveCredentials(
                        getIntent().getStringExtra("logged-in-username"),
                        getIntent().getStringExtra("user-password")
        );

        // Without permissions the views stay unbuilt until onPermissionsGranted builds them.
        if (permissionsGranted) {
            initViews();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skipped until permissions are granted; onPermissionsGranted registers instead.
        if (permissionsGranted) {
            registerWifiReceiver();
        }
    }

    @Override
    public final void onDestroy() {
        // Leftover pictures are deleted in the background, so unsent shots do not outlive this
        // screen; registerWifiReceiver warns about this with a toast.
        PictureUploader uploader = PictureUploader.getInstance(getApplicationContext());
        File[] pictureFiles = uploader.listPictureFiles();
        if (pictureFiles != null) {
            new FileDeleteTask(pictureFiles, uploader).execute();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Everything in this block was set up by registerWifiReceiver, so it is undone only if
        // that ran.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(wifiStateReceiver);
            PictureUploader uploader = PictureUploader.getInstance(getApplicationContext());
            if (uploader.listener == this) {
                uploader.listener = null;
            }

            if (WebcamPreferences.INSTANCE.getHeading() == Heading.AUTOMATIC) {
                CompassListener compass = CompassListener.getInstance();
                compass.sensorManager.unregisterListener(compass, compass.accelerometer);
                compass.sensorManager.unregisterListener(compass, compass.magnetometer);
            }
        }

        super.onPause();
    }

    @Override
    public final void onPermissionsGranted() {
        initViews();
        // If initViews ended up finishing the activity, the receiver, listener and compass are not
        // registered.
        if (!isFinishing()) {
            registerWifiReceiver();
        }
    }

    /**
     * Progress is an index into the value arrays, since initViews sets each max to length - 1; for
     * example, progress 2 stores intervalValues[2] and shows intervalTexts[2]. Listeners are
     * attached after the initial setProgress calls, so restoring saved values does not write them
     * back.
     */
    @Override
    public final void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == intervalSeekBar.getId()) {
            WebcamPreferences.INSTANCE.setShotInterval(intervalValues[progress]);
            intervalValueText.setText(intervalTexts[progress]);
        }
        else if (seekBar.getId() == resolutionSeekBar.getId()) {
            // Resolution is stored as an index into resolutions, not as a size, so it relies on
            // the camera listing sizes in the same order each time.
            WebcamPreferences.INSTANCE.setResolutionNumber(progress);
            resolutionValueText.setText(resolutionTexts[progress]);
        }
        updateFileInfo();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isDataOverMobileNetwork) {
        WebcamPreferences.INSTANCE.setDataOverMobileNetwork(isDataOverMobileNetwork);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position maps into the adapter's items; initViews selects by Heading ordinal, which
        // lines up only if the items follow enum order.
        Heading heading = (Heading) headingAdapter.items.get(position);
        WebcamPreferences.INSTANCE.setHeading(heading);

        // Automatic heading starts the compass with this screen as its argument; any other choice
        // unregisters both sensors.
        if (heading == Heading.AUTOMATIC) {
            CompassListener.getInstance().start(this);
        }
        else {
            CompassListener compass = CompassListener.getInstance();
            compass.sensorManager.unregisterListener(compass, compass.accelerometer);
            compass.sensorManager.unregisterListener(compass, compass.magnetometer);
        }

        updateFileInfo();
    }

    @Override
    public final void onStatusChanged(int finished, int remaining, int total) {
        // remaining is the count of picture files still on disk; the progress view shows only
        // while the uploader's state is RUNNING.
        remainingCounterText.setText(Integer.toString(remaining));
        remainingProgress.setVisibility(PictureUploader.getInstance(getApplicationContext()).state == UploadState.RUNNING ? View.VISIBLE : View.GONE);

        // When nothing is left, both session counters go back to 0, so the next batch on the
        // capture screen counts from zero.
        if (remaining <= 0) {
            PictureUploader uploader = PictureUploader.getInstance(getApplicationContext());
            uploader.successCount = 0;
            uploader.takenCount = 0;
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // An error hides the progress view and shows the retry button; onClick reverses both.
        remainingProgress.setVisibility(View.GONE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgress(int progress) {

    }

    @Override
    public void onClick(View view) {
        // Start opens the capture screen; retry calls uploadNext and shows progress again.
        if (view.getId() == startButton.getId()) {
            startActivity(new Intent(this, WebcamActivity.class));
        }
        else if (view.getId() == retryButton.getId()) {
            PictureUploader.getInstance(getApplicationContext()).uploadNext();
            remainingProgress.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        }
    }

    public final void initViews() {
        // The toolbar base layout goes first and the settings layout is inflated into its wrapper,
        // so every findViewById below searches both.
        setContentView(LayoutResources.activity_toolbar_base);

        LinearLayout layout = findViewById(IdResources.wrapper_activity);
        getLayoutInflater().inflate(LayoutResources.activity_webcam_settings, layout);

        Toolbar toolbar = findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringResources.title);

        startButton = findViewById(IdResources.txt_webcam_settings_start);
        retryButton = findViewById(IdResources.txt_webcam_settings_retry);
        startButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        remainingCounterText = (TextView) findViewById(IdResources.txt_remaining_file_counter);
        remainingProgress = findViewById(IdResources.progress_remaining_file_counter);

        headingSpinner = (Spinner) findViewById(IdResources.spinner_heading);
        CheckBox dataOverMobileNetworkBox = (CheckBox) findViewById(IdResources.checkbox_mobile_network);
        dataOverMobileNetworkBox.setChecked(WebcamPreferences.INSTANCE.isDataOverMobileNetwork());
        dataOverMobileNetworkBox.setOnCheckedChangeListener(this);

        intervalValues = getResources().getIntArray(ArrayResources.shot_interval_values);
        intervalTexts = getResources().getStringArray(ArrayResources.shot_interval_text);
        intervalSeekBar = (SeekBar) findViewById(IdResources.seekbar_interval);
        intervalValueText = (TextView) findViewById(IdResources.txt_webcam_settings_interval_value);
        // Max is length - 1 so every position is a valid index; 5 values give positions 0 to 4.
        intervalSeekBar.setMax(intervalValues.length - 1);
        // If the saved interval matches no entry, the bar stays at position 0 and the label keeps
        // its layout text, while the preference keeps the unmatched value.
        for (int i = 0; i < intervalValues.length; i++) {
            if (intervalValues[i] == WebcamPreferences.INSTANCE.getShotInterval()) {
                intervalSeekBar.setProgress(i);
                intervalValueText.setText(intervalTexts[i]);
                break;
            }
        }
        intervalSeekBar.setOnSeekBarChangeListener(this);

        // getPictureSizes may finish the activity; the isFinishing check below then stops setup
        // before resolutions is used.
        resolutions = getPictureSizes();
        if (isFinishing()) {
            return;
        }
        resolutionTexts = new String[resolutions.length];
        for(int i = 0; i < resolutions.length; i++) {
            Camera.Size size = resolutions[i];
            // One label per size, such as 1920x1080, in the same order as resolutions.
            resolutionTexts[i] = size.width + "x" + size.height;
        }

        resolutionSeekBar = (SeekBar) findViewById(IdResources.seekbar_resolution);
        resolutionValueText = (TextView) findViewById(IdResources.txt_webcam_settings_resolution_value);
        resolutionSeekBar.setMax(resolutions.length - 1);
        // updateFileInfo makes the same call with length - 1, so both pick the same size.
        int index = WebcamPreferences.INSTANCE.getResolutionNumber(resolutions.length - 1);
        resolutionSeekBar.setProgress(index);
        resolutionValueText.setText(resolutionTexts[index]);
        resolutionSeekBar.setOnSeekBarChangeListener(this);

        headingAdapter = new WebcamSpinnerAdapter(this);
        headingSpinner.setAdapter(headingAdapter);
        headingSpinner.setSelection(WebcamPreferences.INSTANCE.getHeading().ordinal());
        headingSpinner.setOnItemSelectedListener(this);

        TextView userNameText = (TextView) findViewById(IdResources.txt_username);
        userNameText.setText(LoginPreferences.INSTANCE.getLoggedInUsername());

        wifiStateText = (TextView) findViewById(IdResources.txt_wifi_state);
        headingTypeText = (TextView) findViewById(IdResources.txt_heading_type);
        fileSizeText = (TextView) findViewById(IdResources.txt_file_size);
        dataTrafficText = (TextView) findViewById(IdResources.txt_data_traffic);

        // Runs last because it needs resolutions, the heading and the info views assigned above.
        updateFileInfo();
    }

    public final void registerWifiReceiver() {
        // Wi-Fi network state broadcasts are sticky, so the receiver fills the label right after
        // registering.
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
        PictureUploader.getInstance(getApplicationContext()).setListener(this);

        File[] pictureFiles = PictureUploader.getInstance(getApplicationContext()).listPictureFiles();
        int fileCount = pictureFiles == null ? 0 : pictureFiles.length;
        // Warns only when picture files are left from before, since onDestroy deletes them.
        if (fileCount > 0) {
            Toast.makeText(this, StringResources.toast_warning_for_image_romove, Toast.LENGTH_LONG).show();
        }
        if (WebcamPreferences.INSTANCE.getHeading() == Heading.AUTOMATIC) {
            CompassListener.getInstance().start(this);
        }

        // Set last, so onPause undoes this setup only after all of it has run.
        receiverRegistered = true;
    }

    @SuppressWarnings("SetTextI18n")
    public final void updateFileInfo() {
        Heading heading = WebcamPreferences.INSTANCE.getHeading();
        headingTypeText.setText(heading == Heading.AUTOMATIC
                                ? CompassListener.getInstance().direction.getFullName()
                                : heading.getFullName());

        Camera.Size size = resolutions[WebcamPreferences.INSTANCE.getResolutionNumber(resolutions.length - 1)];
        // A 1920x1080 size is 2.0736 MP, so the estimate is about 518.4 KB.
        double fileSize = (size.width * size.height) / (1000.0 * 1000.0) * 250;
        // Above 1200 KB the size is shown in MB to two decimals: 3264x2448 is about 7.99 MP, or
        // 1997.6 KB, shown as 1.95 MB.
        if (fileSize > 1200) {
            String fileSizeMegaByte = Double.toString(
                            new BigDecimal(fileSize / 1024.0).setScale(2, RoundingMode.HALF_UP)
                                                             .doubleValue()
            );
            fileSizeText.setText(getString(StringResources.text_file_size_mb, fileSizeMegaByte));
        }
        else {
            fileSizeText.setText(getString(StringResources.text_file_size_kb, Integer.toString((int) fileSize)));
        }

        // 3,600,000 divided by the interval gives shots per hour, so an interval of 60000 gives 60
        // shots, and 60 x 518.4 KB / 1024 rounds to 30.38 MB.
        double dataTraffic = (1000.0 * 3600.0) / WebcamPreferences.INSTANCE
                                                                  .getShotInterval() * fileSize / 1024;
        double roundedDataTraffic = new BigDecimal(dataTraffic)
                        .setScale(2, RoundingMode.HALF_UP)
                        .doubleValue();

        // The hourly figure reuses the MB size string.
        dataTrafficText.setText(getString(StringResources.text_file_size_mb, Double.toString(roundedDataTraffic)));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Seek bars save on every progress change, so touch start and stop need no handling.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
