/*
 * Auto-complete field that debounces filtering. Each performFiltering call shows the optional
 * loading indicator and re-queues message 100, carrying the text, after autoCompleteDelay
 * milliseconds; the static performFilteringNow then hands the text to the base filtering, and
 * onFilterComplete hides the indicator again.
 */
package hu.gallaren.idokepv3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class DelayedAutoCompleteTextView extends MaterialAutoCompleteTextView {

  public int autoCompleteDelay = 750;

  public ProgressBar loadingIndicator;

  public final androidx.media3.exoplayer.mediacodec.d delayHandler = new androidx.media3.exoplayer.mediacodec.d(this, (byte) 6);

  public DelayedAutoCompleteTextView(Context context) {
    super(context, null);
  }

  public DelayedAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Runs the actual filtering once the delay handler fires.
  public static void performFilteringNow(DelayedAutoCompleteTextView view, CharSequence text, int keyCode) {
    view.performFilteringSuper(text, keyCode);
  }

  public void setLoadingIndicator(ProgressBar progressBar) {
    loadingIndicator = progressBar;
  }

  public void setAutoCompleteDelay(int autoCompleteDelay) {
    this.autoCompleteDelay = autoCompleteDelay;
  }

  @Override
  public final void onFilterComplete(int count) {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(GONE);
    }
    super.onFilterComplete(count);
  }

  // Shows the loading indicator and restarts the delay before filtering.
  @Override
  public final void performFiltering(CharSequence text, int keyCode) {
    if (loadingIndicator != null) {
      loadingIndicator.setVisibility(VISIBLE);
    }
    // Removing the pending message before queueing a new one means each keystroke restarts the
    // wait, 750 ms by default, so only the last text typed within the delay stays queued.
    delayHandler.removeMessages(100);
    delayHandler.sendMessageDelayed(delayHandler.obtainMessage(100, text), autoCompleteDelay);
  }

  /**
   * Lets the static helper reach the base performFiltering without going through the delaying
   * override.
   */
  private void performFilteringSuper(CharSequence text, int keyCode) {
    super.performFiltering(text, keyCode);
  }

}
