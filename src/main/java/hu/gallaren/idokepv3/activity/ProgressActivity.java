/*
 * Base activity that manages one non-cancelable progress dialog. progressShowing makes repeated
 * show or hide calls no-ops, and onPause hides any dialog that is open.
 */
package hu.gallaren.idokepv3.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 *
 * Base activity for idokepapp
 *
 */
public abstract class ProgressActivity extends AppCompatActivity {

	/**
	 * Non-null only while progressShowing is true; hideProgress dismisses it and sets it back to
	 * null.
	 */
	public ProgressDialog progressDialog;
	public boolean progressShowing;

	public final void hideProgress() {
		if(progressShowing) {
			progressShowing = false;
			progressDialog.hide();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Edge-to-edge bar styles (transparent status bar, default navigation bar scrims) are
		// applied before super.onCreate.
		androidx.activity.EdgeToEdge.enable(this);

		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onPause() {
		super.onPause();
		if(this.progressShowing) {
			this.hideProgress();
		}
	}

	public final void showProgress(String message) {
		// While a dialog is already up, a second call is ignored and its new message is never
		// shown.
		if(!this.progressShowing) {
			this.progressShowing = true;
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
			progressDialog.setCancelable(false);
			progressDialog.setTitle(message);
			progressDialog.show();
		}
	}
}
