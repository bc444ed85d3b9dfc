/*
 * Handles map animation seek bar moves for MapsFragment. A drag by the user stops playback, marks
 * the scheduler's current load as busy, cancels the image coroutine that is still pending and
 * launches a new one for the chosen frame URL. Every progress change, including one set by code,
 * updates the time label from the times list at that index. The urls and times lists are indexed
 * by the same seek bar position.
 */
package hu.gallaren.idokepv3.fragment;

import android.widget.SeekBar;

import hu.gallaren.idokep.data.repository.image.ImageDisplayLambda;
import hu.gallaren.idokep.data.repository.image.ImageRepository;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedMapRegionWithBackground;
import hu.gallaren.idokep.data.repository.maps.domain.AnimatedRegionTime;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.maps.MapImageLoaderTask;
import hu.gallaren.idokepv3.maps.MapRefreshScheduler;

import kotlinx.coroutines.Job;

public final class MapsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AnimatedMapRegionWithBackground mapsData;
    public final MapsFragment fragment;

    public MapsSeekBarListener(MapsFragment mapsFragment, AnimatedMapRegionWithBackground animatedMapRegionWithBackground) {
        this.mapsData = animatedMapRegionWithBackground;
        this.fragment = mapsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = i;
        AnimatedMapRegionWithBackground animatedMapRegionWithBackground = this.mapsData;
        MapsFragment mapsFragment = this.fragment;
        // Only user drags start a download. A setProgress call from code updates the label only.
        if (z) {
            mapsFragment.setAnimationPlaying(false);
            MapImageLoaderTask mapImageLoaderTask = MapRefreshScheduler.getInstance().currentTask;
            if (mapImageLoaderTask != null) {
                mapImageLoaderTask.loading = true;
            }
            ImageRepository imageRepository = mapsFragment.imageRepository;
            int i3 = animatedMapRegionWithBackground.getBackgroundImage();
            // The progress value is used directly as an index, so the seek bar range must not
            // exceed the urls list.
            String str = (String) animatedMapRegionWithBackground.getUrls().get(i2);
            BitmapResultCallback bitmapResultCallback = new BitmapResultCallback(this, i2);
            // Cancel the previous image download before starting a new one
            Job u1Var = imageRepository.job;
            if (u1Var != null) {
                u1Var.cancel((java.util.concurrent.CancellationException) null);
            }
            // The new job is stored so that the next drag can cancel it. The callback carries the
            // index the load was started for.
            imageRepository.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ImageDisplayLambda(imageRepository, i3, str, bitmapResultCallback));
        }
        ((MapPlayerBinding) mapsFragment.binding2).timeText.setText(((AnimatedRegionTime) animatedMapRegionWithBackground.getTimes().get(i2)).getTime());
        ((MapPlayerBinding) mapsFragment.binding2).timeText.setTextColor(((AnimatedRegionTime) animatedMapRegionWithBackground.getTimes().get(i2)).isPredicted() ? mapsFragment.getResources().getColor(R.color.blue_dark) : -1);
    }

    /**
     * Touch start and stop need no handling; all the work happens per progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
