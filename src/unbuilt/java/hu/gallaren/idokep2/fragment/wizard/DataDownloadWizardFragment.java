/*
 * Downloads the app's first data and shows progress while it runs. createContentView builds a
 * TaskQueue of eight tasks for the current location value. All the tasks share one request whose
 * listener is this fragment. onShown locks the wizard and starts the queue. Each onTaskFinished
 * callback counts a step, reveals a step view and updates the completed-of-total text. Once every
 * task has reported, it hides the progress view and enables the next button.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gallaren.idokep2.R;

import unnamed.AsyncTaskRunner;
import unnamed.ForecastTask;
import unnamed.RadarTask;
import unnamed.RequestBuilder;
import unnamed.RequestHolder;
import unnamed.TaskListener;
import unnamed.TaskQueue;
import unnamed.TaskRequest;
import unnamed.Updater;
import unnamed.WeatherStatTask;
import unnamed.WeatherTask;
import unnamed.WeekStatTask;
import unnamed.WeekdaysDataTask;
import unnamed.WizardLayout;
import unnamed.YearsDataTask;

public class DataDownloadWizardFragment extends BaseWizardFragment implements TaskListener {

	private int totalSteps;
	private int completedSteps;
	/**
	 * Seven views serve eight tasks; revealStep decides which finished count shows which view.
	 */
	private View[] stepViews;
	private TextView statusText;
	private View progressView;
	
	private TaskQueue downloader;

	@Override
	public final int getTitleResId() {
		return R.string.wizard_download_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_description_empty;
	}

	@Override
	public final int getIconResId() {
		return -1;
	}

	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		View layout = inflater.inflate(R.layout.fragment_wizard_download_content, parent, false);
		downloader = createDownloader(Updater.getLocationValue(getActivity()));

		// The queue's task count. With the eight tasks from createDownloader this gives 8,
		// which revealStep maps onto the seven step views.
		totalSteps = downloader.getTaskCount();
		completedSteps = 0;
		
		stepViews = new View[7];
		stepViews[0] = layout.findViewById(R.id.download_step_1);
		stepViews[1] = layout.findViewById(R.id.download_step_2);
		stepViews[2] = layout.findViewById(R.id.download_step_3);
		stepViews[3] = layout.findViewById(R.id.download_step_4);
		stepViews[4] = layout.findViewById(R.id.download_step_5);
		stepViews[5] = layout.findViewById(R.id.download_step_6);
		stepViews[6] = layout.findViewById(R.id.download_step_7);

		progressView = layout.findViewById(R.id.download_progress);			
		
		statusText = (TextView) layout.findViewById(R.id.download_text);
		statusText.setText(getString(R.string.loading_progress, completedSteps, totalSteps));
		
		return layout;
	}

	private TaskQueue createDownloader(String locvalue) {
		RequestHolder holder = new RequestHolder();
		// The queue carries its own code 1001, which onTaskFinished ignores; the tasks use 1002 to
		// 1009.
		TaskQueue queue = new TaskQueue(1001, holder.request);

		RequestBuilder b = new RequestBuilder();
		// Each task gets this same request, which holds this fragment as its listener.
		b.request.listener = this;

		TaskRequest request = b.request;

		queue.addTask(new ForecastTask(locvalue, 1002, request, getActivity()));
		queue.addTask(new WeatherTask(locvalue, 1003, request, getActivity()));
		queue.addTask(new WeekStatTask(1004, request, getActivity()));
		queue.addTask(new WeatherStatTask(1005, request, getActivity()));
		queue.addTask(new WeekdaysDataTask(1006, request, getActivity()));
		queue.addTask(new YearsDataTask(1007, request, getActivity()));
		queue.addTask(new AsyncTaskRunner(1008, request, getActivity()));
		queue.addTask(new RadarTask(1009, request, getActivity()));

		return queue;
	}

	@Override
	public final void onFinish() {}

	@Override
	public final void onShown() {
		// Lock wizard swipes on this page
		wizardFragment.pager.setSwipingEnabled(false);
		wizardFragment.prevButton.setEnabled(false);
		wizardFragment.nextButton.setEnabled(false);
		
		// downloader is still null here only if createContentView has not run, so the queue is
		// built on demand.
		if (downloader == null)
			downloader = createDownloader(Updater.getLocationValue(getActivity()));
		downloader.execute(false, true);
	}
	
	@Override
	public final int getLayoutType() { return WizardLayout.FULL; }
	
	
	/**
	 * Maps a zero-based finished count onto the seven views: counts 0 to 5 reveal views 0 to 5,
	 * count 6 reveals nothing, and count 7 reveals view 6. With eight tasks, the last view appears
	 * with the final finish.
	 */
	private synchronized void revealStep(int index) {
		
		if (index == stepViews.length - 1)
			return; // The last item is not revealed at this index
		
		if (index == stepViews.length) // Past the end, reveal the last item
			index--;
		
		// Fades the view in over 750 ms on a slowing curve, then makes it visible.
		final AlphaAnimation fadeAnim = new AlphaAnimation(0f, 1f);
		fadeAnim.setDuration(750);
		fadeAnim.setInterpolator(new DecelerateInterpolator());
		stepViews[index].startAnimation(fadeAnim);
		stepViews[index].setVisibility(View.VISIBLE);
	}

	@Override
	public final synchronized void onQueueStarted() {
	}

	@Override
	public final synchronized void onTaskFinished(int requestCode) {
		// The queue's own code is not a step, so it neither advances the count nor reveals a view.
		if (requestCode == 1001)
			return;
		
		// The count is read before it is incremented, so the first finish reveals view 0.
		revealStep(completedSteps);
		completedSteps++;
		
		// getActivity returns null once the fragment is detached, so the text is updated only
		// while it is attached.
		if (isAdded()){
			statusText.setText(getActivity().getString(R.string.loading_progress, completedSteps, totalSteps));			
		}
		
		// This is the only place the next button is enabled again; the previous button and swiping
		// stay as onShown left them.
		if (completedSteps == totalSteps) {
			progressView.setVisibility(View.GONE);
			wizardFragment.nextButton.setEnabled(true);
		}
	}

}
