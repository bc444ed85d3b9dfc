package hu.gallaren.idokepv3.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.a0;
import androidx.activity.b0;
import androidx.activity.c0;
import androidx.activity.q0;
import androidx.activity.s0;
import androidx.activity.t;
import androidx.activity.u;
import androidx.activity.v;
import androidx.activity.w;
import androidx.activity.x;
import androidx.activity.y;
import androidx.activity.z;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.reflect.jvm.internal.types.q;

/**
 *
 * Base activity for idokepapp
 *
 */
public abstract class ProgressActivity extends AppCompatActivity {

	/**
	 * This field is non-null only while progressShowing is true.
	 */
	public ProgressDialog progressDialog;
	public boolean progressShowing;

	/**
	 * Does nothing unless the dialog is shown, and drops the dialog reference after dismissing it.
	 */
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
		int i = 0;
		s0 statusBarStyle = new s0(0, 0, new q0((byte) 0));
		s0 navigationBarStyle = new s0(v.a, v.b, new q0((byte) 0));
		View decorView = getWindow().getDecorView();
		// The bars implementation is chosen once by SDK level and cached in v.c, so later
		// activities reuse it without re-checking.
		c0 barsImpl = v.c;
		if (barsImpl == null) {
			int sdkVersion = Build.VERSION.SDK_INT;
			if (sdkVersion >= 35) {
				barsImpl = new b0();
			} else if (sdkVersion >= 30) {
				barsImpl = new a0();
			} else if (sdkVersion >= 29) {
				barsImpl = new z();
			} else if (sdkVersion >= 28) {
				barsImpl = new y();
			} else if (sdkVersion >= 26) {
				barsImpl = new x();
			} else {
				barsImpl = new w();
			}
			v.c = barsImpl;
		}
		t barsApplier = new t(barsImpl, statusBarStyle, navigationBarStyle, this, decorView, (byte) 0);
		// Add a hidden tagged view to the decor view unless one is already present
		ViewGroup group = (ViewGroup) decorView;
		// The scan stops at the first child tagged with a c0. A tagged view is added only when
		// none exists, so repeated runs never stack views.
		while (true) {
			if (i >= group.getChildCount()) {
				View view = new u(barsApplier, group.getContext());
				view.setTag(barsImpl);
				view.setVisibility(View.GONE);
				view.setWillNotDraw(true);
				group.addView(view);
				break;
			}
			View childAt = group.getChildAt(i);
			if (childAt == null) {
				q.a();
				return;
			}
			if (childAt.getTag() instanceof c0) {
				break;
			}
			i++;
		}
		// Bar styles are applied before super.onCreate.
		barsApplier.run();
		barsImpl.a(getWindow());

		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The dialog never survives a pause, so callers must call showProgress again after
		// resuming.
		if(this.progressShowing) {
			this.hideProgress();
		}
	}

	/**
	 * Calls made while the dialog is shown are ignored, and the first message stays.
	 */
	public final void showProgress(String message) {
		if(!this.progressShowing) {
			this.progressShowing = true;
			progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
			// The dialog is not cancelable, so only hideProgress or onPause closes it.
			progressDialog.setCancelable(false);
			progressDialog.setTitle(message);
			progressDialog.show();
		}
	}
}
