/*
 * Handles clicks for MapsFragment, with the action byte given at construction choosing the
 * behaviour. 0 toggles map animation playback, 1 opens or collapses the region selector, 2 slides
 * the bottom box in or out and saves that choice in preferences, and any other value reloads map
 * data. Each branch reads or changes state held on the fragment and its MapPlayerBinding.
 */
package hu.gallaren.idokepv3.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.databinding.MapPlayerBinding;
import hu.gallaren.idokepv3.maps.MapImageLoaderTask;
import hu.gallaren.idokepv3.maps.MapRefreshScheduler;

public final class MapsClickListener implements android.view.View.OnClickListener {
    public final MapsFragment fragment;
    public final byte action;

    public MapsClickListener(MapsFragment fragment, byte action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // After the toggle, mapAdila holds the new state. When it is true, the scheduler's
                // current task stops loading and its owner's index is set to the seek bar
                // position; otherwise the task is set loading again.
                fragment.setAnimationPlaying(!fragment.mapAdila);
                if(fragment.mapAdila) {
                    MapRefreshScheduler scheduler = MapRefreshScheduler.getInstance();
                    int progress = ((MapPlayerBinding)fragment.binding2).seekBar.getProgress();
                    MapImageLoaderTask mapImageLoaderTask = scheduler.currentTask;
                    // The scheduler may have no current task, in which case only the fragment's
                    // flag changes.
                    if(mapImageLoaderTask != null) {
                        mapImageLoaderTask.loading = false;
                        mapImageLoaderTask.owner.currentIndex = progress;
                    }
                } else {
                    MapImageLoaderTask mapImageLoaderTask = MapRefreshScheduler.getInstance().currentTask;
                    if(mapImageLoaderTask != null) {
                        mapImageLoaderTask.loading = true;
                    }
                }
                break;
            case 1:
                // A translation of exactly 0 counts as open, so the click collapses it. Any other
                // offset runs a 250 ms decelerating 0-to-1 animation applied by
                // MapsAnimationListener action 1.
                if(((MapPlayerBinding)fragment.binding2).endLayout.getTranslationY() == 0.0f) {
                    fragment.collapseRegionSelector(true);
                } else {
                    MapsAnimationListener postAnimator = new MapsAnimationListener(fragment, (byte)1);
                    ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.addUpdateListener(postAnimator);
                    anim.setDuration(250L);
                    anim.start();
                    ((MapPlayerBinding)fragment.binding2).zoomInImage.setImageResource(DrawableResources.ic_caret_up);
                    ((MapPlayerBinding)fragment.binding2).zoomOutImage.setImageResource(DrawableResources.ic_caret_up);
                }
                break;
            case 2:
                // RUNNING is set before an animation starts and matches neither branch, so clicks
                // during a running animation are ignored.
                if(fragment.bottomBoxState == BottomBoxState.EXPANDED) {
                    fragment.bottomBoxState = BottomBoxState.RUNNING;
                    ((MapPlayerBinding)fragment.binding2).secondImage.setImageResource(DrawableResources.ic_action_collapse);
                    ((MapPlayerBinding)fragment.binding2).overlayLayout.startAnimation(fragment.animOut);
                    IdokepPreferences.INSTANCE.setShowMapBottomBox(false);
                } else if(fragment.bottomBoxState == BottomBoxState.COLLAPSED) {
                    fragment.bottomBoxState = BottomBoxState.RUNNING;
                    ((MapPlayerBinding)fragment.binding2).overlayLayout.setVisibility(View.VISIBLE);
                    ((MapPlayerBinding)fragment.binding2).secondImage.setImageResource(DrawableResources.ic_action_expand);
                    ((MapPlayerBinding)fragment.binding2).overlayLayout.startAnimation(fragment.animIn);
                    IdokepPreferences.INSTANCE.setShowMapBottomBox(true);
                }
                break;
            default:
                // Without a map list, the fragment asks the domain store to refresh domain 15001;
                // with one, it reloads the active map, passing true.
                if(fragment.mapList == null) {
                    fragment.domainStore.refresh(15001, false);
                } else {
                    fragment.loadMap(fragment.activeMap, true, fragment.currentData);
                }
                break;
        }
    }
}
