package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.CognitionActivity;
import hu.gallaren.idokep2.activity.INBaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.WeatherConditionAdapter;
import unnamed.CognitionUploadTask;
import unnamed.CognitionUploadListener;
import unnamed.CacheKey;
import unnamed.DataManager;
import unnamed.WeatherData;
import unnamed.BackgroundData;
import unnamed.PhotoUploadTask;
import unnamed.PhotoUploadListener;
import unnamed.CognitionReport;
import unnamed.DialogUtils;
import unnamed.ResourceUtils;
import unnamed.DeviceUtils;
import unnamed.NetworkState;

/**
 * Own cognition report fragment
 */
public class CognitionFragment extends INBaseFragment implements DialogInterface.OnClickListener,
	View.OnClickListener, SeekBar.OnSeekBarChangeListener, CognitionUploadListener {

	// Constants
	private final static int REQUEST_CAPTURE_IMAGE = 100;
	/**
	 * Request codes must stay distinct, because onActivityResult tells capture and the two picker
	 * flows apart only by these values.
	 */
	private final static int REQUEST_PICK_IMAGE_PRE_KITKAT = 200;
	private final static int REQUEST_PICK_IMAGE_POST_KITKAT = 300;

	private LayoutInflater inflater;
	private INBaseActivity activity;

	// Current weather icon
	private ImageView conditionIcon;
	private TextView conditionText;
	private TextView temperatureText;

	private View photoContainer;
	private ImageView photoPreview;
	private View uploadProgress;

	// Weather condition chooser dialog
	private AlertDialog weatherDialog;
	private WeatherConditionAdapter weatherAdapter;

	// Temperature chooser dialog
	private TextView temperatureLabel;
	private SeekBar temperatureSeekBar;
	private AlertDialog temperatureDialog;

	// Confirm dialog
	private AlertDialog confirmDialog;

	// Latest weather data
	private WeatherData lastReport;

	// Animations
	private Animation fadeIn;
	private Animation fadeOut;
	private View conditionHint;

	// Text fields
	private EditText commentEdit;

	// Sending flag
	private boolean submitting;

	// Report being composed
	private CognitionReport report;

	// Photo file
	private File photoFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Flags and services
		submitting = false;

		// Inflaters
		inflater = getLayoutInflater(savedInstanceState);

		// Adapters
		weatherAdapter = new WeatherConditionAdapter(getActivity());

		// Beans
		report = new CognitionReport();

		// Animations
		fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
		fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (INBaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View fullView = inflater.inflate(R.layout.fragment_cognition, container, false);

		// Background
		BackgroundData data = (BackgroundData) DataManager.getInstance(activity).get(CacheKey.BACKGROUND, true);
		if (data != null) {
			fullView.setBackgroundResource(data.getBackgroundResource());
		}

		// Weather condition icon
		conditionIcon = (ImageView) fullView.findViewById(R.id.cognition_weather_symbol);

		// Label
		conditionText = (TextView) fullView.findViewById(R.id.cognition_weather_label);
		temperatureText = (TextView) fullView.findViewById(R.id.cognition_temperature_label);

		// Latest report for temperature default value
		lastReport = (WeatherData) DataManager.getInstance(getActivity()).get(CacheKey.CURRENT_WEATHER, true);

		// Photo
		photoPreview = (ImageView) fullView.findViewById(R.id.cognition_photo_preview);
		uploadProgress = fullView.findViewById(R.id.cognition_upload_progress);
		photoContainer = fullView.findViewById(R.id.cognition_photo_container);

		// Animated view
		conditionHint = fullView.findViewById(R.id.cognition_weather_message);

		// Comment field
		commentEdit = (EditText) fullView.findViewById(R.id.field_cognition_comment);

		// If we have the image, set it as default
		if (lastReport != null) {
			// The icon defaults to the last cached condition, but report.condition stays unset
			// until the user picks one.
			conditionIcon.setImageResource(ResourceUtils.getIconResource(lastReport.condition));
		}

		// Listeners
		fullView.findViewById(R.id.cognition_temperature_button).setOnClickListener(this);
		fullView.findViewById(R.id.cognition_weather_button).setOnClickListener(this);
		fullView.findViewById(R.id.cognition_photo_take_button).setOnClickListener(this);
		fullView.findViewById(R.id.cognition_send_button).setOnClickListener(this);
		fullView.findViewById(R.id.cognition_photo_upload_button).setOnClickListener(this);
		// For tablets, adjust the button weights
		if (DeviceUtils.isTablet(getActivity())) {
			LinearLayout photoButtonsContainer = (LinearLayout) fullView.findViewById(R.id.cognition_photo_buttons);
			// On tablets both button rows get a weight sum of 4.
			photoButtonsContainer.setWeightSum(4f);
			LinearLayout sendButtonsContainer = (LinearLayout) fullView.findViewById(R.id.cognition_buttons_container);
			sendButtonsContainer.setWeightSum(4f);
		}

		// Return fragment view
		return fullView;
	}

	@Override
	public final String getTitle(Context context) {
		return context.getString(R.string.dashboard_cognition_title);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String conditionCode;

		// One listener serves three dialogs, told apart by identity, so each field must hold the
		// exact instance that was shown.
		if (dialog == weatherDialog) {
			// which is the row position in weatherAdapter, turned into a condition code.
			conditionCode = WeatherConditionAdapter.getConditionCode(which);
			// Hide hint
			conditionHint.setVisibility(View.GONE);
			conditionIcon.setImageResource(ResourceUtils.getIconResource(conditionCode));
			// Condition name
			String weather = ResourceUtils.getConditionName(conditionCode, getActivity());
			conditionText.setText(weather);
			report.condition = conditionCode;
			animateView(true, R.id.cognition_weather_symbol, -1);
		} else if (dialog == temperatureDialog) {
			int temperature = temperatureSeekBar.getProgress() - 30;
			temperatureText.setText(temperature + " °C");
			report.temperature = temperature;
		} else if (dialog == confirmDialog) {
			// Reset fields and report bean
			photoContainer.setVisibility(View.GONE);
			report = new CognitionReport();
			commentEdit.setText("");
			conditionText.setText(getActivity().getString(R.string.cognition_weather_message));
			temperatureText.setText(getActivity().getString(R.string.cognition_temperature_message));
			// Reset hint
			conditionHint.setVisibility(View.VISIBLE);
			// Animate change
			animateView(false, R.id.cognition_weather_symbol, -1);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (temperatureLabel != null) {
			String temperature = (progress - 30) + " °C";
			temperatureLabel.setText(temperature);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cognition_weather_button) {
			// Check if we have the dialog
			if (weatherDialog == null) {
				// Create builder
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
				alertBuilder.setTitle(R.string.cognition_condition_label);
				alertBuilder.setNegativeButton(R.string.button_cancel, null);
				alertBuilder.setAdapter(weatherAdapter, this);
				// Create dialog
				weatherDialog = alertBuilder.create();
				weatherDialog.getListView().setDividerHeight(0);
				weatherDialog.show();
			} else {
				// Show the dialog
				weatherDialog.show();
			}
		} else if (v.getId() == R.id.cognition_temperature_button) {
			// Check if we have the dialog
			if (temperatureDialog == null) {
				// Create builder
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
				alertBuilder.setPositiveButton(R.string.button_okay, this);
				alertBuilder.setNegativeButton(R.string.button_cancel, null);
				alertBuilder.setTitle(R.string.cognition_temperature);
				View view = inflater.inflate(R.layout.part_temperature_adjust, null);
				view.findViewById(R.id.button_slower).setOnClickListener(this);
				view.findViewById(R.id.button_faster).setOnClickListener(this);
				temperatureLabel = (TextView) view.findViewById(R.id.label_temperature);
				// Seek bar
				temperatureSeekBar = (SeekBar) view.findViewById(R.id.adjust_control);
				// The bar runs 0..80 and is shifted down by 30, giving -30..50 °C, so progress 45
				// means 15 °C. The same shift is used in onClick and onProgressChanged.
				temperatureSeekBar.setMax(110 - 30);
				temperatureSeekBar.setOnSeekBarChangeListener(this);
				// Use last temperature value
				if (lastReport != null) {
					// Presets to the last known temperature, or 0 °C (progress 30) without cached
					// weather. The dialog is built once and reused, so this preset applies only to
					// its first opening.
					temperatureSeekBar.setProgress(lastReport.temperature + 30);
				} else {
					temperatureSeekBar.setProgress(30);
				}
				alertBuilder.setCancelable(true);
				alertBuilder.setView(view);
				temperatureDialog = alertBuilder.create();
				temperatureDialog.show();
			} else {
				temperatureDialog.show();
			}
		} else if (v.getId() == R.id.cognition_photo_take_button) {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Ensure that there's a camera activity to handle the intent
			if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
				// Create the File where the photo should go
				File photoFile = createImageFile();
				// Continue only if the File was successfully created
				if (photoFile == null) {
					DialogUtils.show(getActivity(), R.drawable.dialog_no_internet, R.string.error_photo_capture, 1);
				} else {
					// Save the image file for future use.
					SharedPreferences settings = getActivity().getSharedPreferences("idokep-gallaren-prefs", android.app.Activity.MODE_PRIVATE);
					settings.edit().putString("captured_image", photoFile.getAbsolutePath()).commit();
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
					startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE);
				}
			}
		} else if (v.getId() == R.id.cognition_photo_upload_button) {
			// The cache file is created before the picker opens and kept in the field for
			// onActivityResult. It is null if creation failed.
			photoFile = createCacheImageFile();
			// KitKat intent change
			if (Build.VERSION.SDK_INT < 19) {
				Intent intent = new Intent();
				intent.setType("image/jpeg");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				String chooserTitle = getResources().getString(R.string.select_image_title);
				startActivityForResult(Intent.createChooser(intent, chooserTitle), REQUEST_PICK_IMAGE_PRE_KITKAT);
			} else {
				Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/jpeg");
				startActivityForResult(intent, REQUEST_PICK_IMAGE_POST_KITKAT);
			}
		} else if (v.getId() == R.id.button_faster) {
			// Each button steps the bar by one degree; SeekBar keeps the value within 0..80.
			temperatureSeekBar.setProgress(temperatureSeekBar.getProgress() + 1);
		} else if (v.getId() == R.id.button_slower) {
			temperatureSeekBar.setProgress(temperatureSeekBar.getProgress() - 1);
		} else if (v.getId() == R.id.cognition_send_button){
			// Check data
			boolean dataOkay = report.temperature != -50 || report.condition != null || report.photoUrl != null;
			if (!dataOkay) {
				DialogUtils.show(activity, R.drawable.dialog_no_internet,
					R.string.error_cognition_report_missing_fields, 1);
			} else {
				// Check connection
				boolean haveConnection = NetworkState.getInstance(activity).isConnected();
				if (haveConnection) {
					// Set comment
					if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
						report.comment = commentEdit.getText().toString();
					}
					// Request location update
					submitting = true;
					activity.showProgress();
					activity.refreshController(true);
				} else {
					DialogUtils.show(activity, R.drawable.dialog_no_internet,
						R.string.error_network_unavailable, 1);
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		animateView(false, R.id.cognition_weather_symbol, -1);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Confirm dialog handler.
	 */
	public final void showConfirmDialog() {
		// Create builder
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
		// Title and message
		alertBuilder.setTitle(R.string.cognition_sending_dialog_success_title);
		alertBuilder.setMessage(R.string.cognition_sending_dialog_success_message);
		// Create dialog
		alertBuilder.setPositiveButton(android.R.string.ok, this);
		alertBuilder.setNegativeButton(android.R.string.cancel, null);
		confirmDialog = alertBuilder.create();
		confirmDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CAPTURE_IMAGE:
					SharedPreferences prefs = getActivity().getSharedPreferences("idokep-gallaren-prefs", android.app.Activity.MODE_PRIVATE);
					String photoFileName = prefs.getString("captured_image", null);
					if (photoFileName != null) {
						// A new cache file is used for the scaled copy. The stored path is then
						// removed, so each capture result uses its own path once.
						uploadPhoto(Uri.fromFile(new File(photoFileName)), createCacheImageFile());
						// Clear prefs
						prefs.edit().remove("captured_image").commit();
					}
					break;
				case REQUEST_PICK_IMAGE_PRE_KITKAT:
				case REQUEST_PICK_IMAGE_POST_KITKAT:
					// KitKat intent chooser support
					if (data != null) {
						Uri uri;
						if (requestCode == REQUEST_PICK_IMAGE_PRE_KITKAT) {
							uri = data.getData();
						} else {
							uri = data.getData();
							// Save file to access it later after the intent closes
							int takeFlags = data.getFlags();
							// takePersistableUriPermission accepts only the read and write grant
							// bits, so other flags from the result are masked off. Keeping the
							// grant lets the document stay readable after the temporary grant
							// ends.
							takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							ContentResolver resolver = getActivity().getContentResolver();
							resolver.takePersistableUriPermission(uri, takeFlags);
						}
						uploadPhoto(uri, photoFile);
					}
					break;
			}
		}
	}

	/**
	 * Applies an animation to the condition symbol view.
	 * @param animateIn whether to play an enter or exit animation
	 * @param viewId view ID
	 * @param duration duration of the animation in milliseconds
	 */
	private void animateView(boolean animateIn, int viewId, int duration) {
		// Needs the created view, so this must not run before onViewCreated.
		View containerView = getView();
		View child = containerView.findViewById(R.id.cognition_weather_symbol);
		child.startAnimation(animateIn ? fadeIn : fadeOut);
	}

	/**
	 * Upload the photo referred to by the given URI and display it on success.
	 * @param photoUri photo's URI
	 * @param cacheFile file with path for scaling down
	 */
	private void uploadPhoto(Uri photoUri, File cacheFile) {
		// The preview stays hidden and the spinner shown until showPhoto swaps them after the
		// upload.
		photoPreview.setVisibility(View.GONE);
		uploadProgress.setVisibility(View.VISIBLE);
		new PhotoUploadTask(
			photoUri,
			cacheFile,
			getActivity(),
			(PhotoUploadListener) getActivity()
		).execute();
	}

	/**
	 * Called after successful upload. Displays the photo to the user.
	 * @param bitmap downscaled photo bitmap
	 * @param fileUrl file URL received from upload
	 */
	public final void showPhoto(Bitmap bitmap, String fileUrl) {
		photoContainer.setVisibility(View.VISIBLE);
		photoPreview.setImageBitmap(bitmap);
		photoPreview.setVisibility(View.VISIBLE);
		uploadProgress.setVisibility(View.GONE);
		// Setting photoUrl is what counts the photo toward the send check.
		report.photoUrl = fileUrl;
	}

	/**
	 * Hide photo container.
	 */
	public final void hidePhoto() {
		photoContainer.setVisibility(View.GONE);
	}

	/**
	 * Uploads the report with the given location if a submit is pending.
	 * @param location location data
	 */
	public final void submitWithLocation(float[] location) {
		// We wanted to submit, we got location, time to upload.
		if (submitting) {
			// A null location aborts the send and clears the flag. Otherwise the flag stays set
			// until onResponse or onFailure.
			if (location == null) {
				submitting = false;
				activity.hideProgress();
				DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_cognition_location_not_set,
					1);
			} else {
				CognitionUploadTask task = new CognitionUploadTask(report, location[0], location[1],
					 101, activity, this);
				task.execute();
			}
		}
	}

	/**
	 * Handle location update failure, stop submit.
	 */
	public final void showLocationError() {
		submitting = false;
		activity.hideProgress();
		DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_cognition_location_not_set,
			1);
	}

	@Override
	public final void onResponse(String response) {
		// Every upload outcome clears the pending flag and hides the progress.
		submitting = false;
		activity.hideProgress();
		// Success is detected only by this substring; a null or any other response shows the
		// failure dialog.
		if (response != null && response.contains("status value=\"ok\"")) {
			DialogUtils.show(activity, R.drawable.dialog_yes_internet, R.string.cognition_report_sent,
				1);
			// Report analytics
			EasyTracker tracker = EasyTracker.getInstance(activity);
			// Empty fields get a placeholder in the label, and the temperature uses the -50 marker
			// to decide that.
			String label = "";
			// Weather
			label += "\u00c9gk\u00e9p:" + (report.condition == null ? "\u00dcres" : report.condition);
			// Temperature
			label += ",H\u0151m\u00e9rs\u00e9klet:" + (report.temperature == -50 ? "\u00fcres" : report.temperature);
			// Photo
			label += ",F\u00e9nyk\u00e9p:" + (report.photoUrl == null ? "\u00dcres" : "Csatolva");
			// Comment
			label += ",Mejegyz\u00e9s:" + (report.comment == null ? "\u00dcres" : report.comment);
			tracker.send(MapBuilder
				.createEvent(
					// Category
					"\u00c9szlel\u00e9s",
					// Action
					"K\u00fcld\u00e9s",
					// Label
					label,
					// Value
					0L
				)
			.build());
			// Close the activity in phone mode
			if (activity instanceof CognitionActivity) {
				activity.finish();
			}
		} else {
			// Server error
			DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_cognition_report_failure,
				1);
		}
	}

	@Override
	public final void onFailure() {
		submitting = false;
		activity.hideProgress();
		DialogUtils.show(activity, R.drawable.dialog_no_internet, R.string.error_cognition_report_failure,
			1);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Not interested
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Not interested
	}

	/**
	 * Creates a temporary image file in the public pictures directory.
	 * @return image file, or null on failure
	 */
	private static File createImageFile() {
		File image;
		try {
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String imageFileName = "Idokep_" + timeStamp;
			File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			//noinspection ResultOfMethodCallIgnored
			storageDir.mkdirs();
			// createTempFile adds a unique part to the name, so two captures within one second
			// still get separate files.
			image = File.createTempFile(imageFileName, ".jpg", storageDir);
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
		return image;
	}

	/**
	 * Creates a cache file for the selected or captured image.
	 * @return cache file, or null on failure
	 */
	private File createCacheImageFile() {
		File image;
		try {
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String imageFileName = "Idokep_" + timeStamp;
			image = File.createTempFile(imageFileName, ".jpg", getActivity().getExternalCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		}
		return image;
	}
}
