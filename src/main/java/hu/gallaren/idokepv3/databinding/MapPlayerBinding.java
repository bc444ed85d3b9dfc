/*
 * Groups the views of a screen built around a map and media playback into one object of final
 * public fields: a root FrameLayout, several linear layouts, plain, zoomable and subsampling image
 * views, an osmdroid MapView, a Media3 PlayerControlView, two kinds of seek bar and several text
 * views. Unlike the inflating bindings, it has no inflate method, so whoever finds these views
 * must pass every one of them to the constructor. getRoot is the only behaviour it adds.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;

import hu.gallaren.idokepv3.view.CustomZoomSurfaceView;
import hu.gallaren.idokepv3.view.IdokepSubsamplingScaleImageView;
import hu.gallaren.idokepv3.view.TouchImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.osmdroid.views.MapView;

// ==========================================
// MapPlayerBinding
// ==========================================
public final class MapPlayerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout controlsLayout;
    public final Button actionButton;
    public final CheckBox checkBox;
    /**
     * holder is typed as TemperatureCardBinding rather than as a widget class, so code that works
     * with it goes through that type's own members.
     */
    public final TemperatureCardBinding holder;
    public final com.google.android.datatransport.runtime.h dataHolder;
    public final LinearLayout infoLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final IdokepSubsamplingScaleImageView subsamplingImage;
    public final TouchImageView touchImage;
    public final ImageView thirdImage;
    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    public final FrameLayout overlayLayout;
    public final MapView mapView;
    public final PlayerControlView playerView;
    public final ImageView playIcon;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final ImageView zoomInImage;
    public final ImageView zoomOutImage;
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;
    /**
     * Two seek bar types sit side by side: discreteSeekBar comes from the discreteseekbar library
     * and seekBar is the framework SeekBar, so their listener and range methods differ.
     */
    public final DiscreteSeekBar discreteSeekBar;
    public final SeekBar seekBar;
    public final CustomZoomSurfaceView zoomSurface;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView valueText;
    public final TextView labelText;
    public final FrameLayout frameLayout;

    /**
     * Stores each argument in the field of the same name without null checks or lookups, so a null
     * passed here stays null until a caller dereferences that field. Many parameters share a type,
     * such as the LinearLayout and TextView runs, so a swapped argument compiles silently and
     * binds the wrong view; keep the order exactly as declared.
     */
    public MapPlayerBinding(FrameLayout rootView, LinearLayout controlsLayout, Button actionButton, CheckBox checkBox, TemperatureCardBinding holder, com.google.android.datatransport.runtime.h dataHolder, LinearLayout infoLayout, ImageView firstImage, ImageView secondImage, IdokepSubsamplingScaleImageView subsamplingImage, TouchImageView touchImage, ImageView thirdImage, LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout, FrameLayout overlayLayout, MapView mapView, PlayerControlView playerView, ImageView playIcon, LinearLayout topLayout, LinearLayout bottomLayout, ImageView zoomInImage, ImageView zoomOutImage, LinearLayout startLayout, LinearLayout endLayout, DiscreteSeekBar discreteSeekBar, SeekBar seekBar, CustomZoomSurfaceView zoomSurface, TextView titleText, TextView subtitleText, TextView timeText, TextView valueText, TextView labelText, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.holder = holder;
        this.dataHolder = dataHolder;
        this.infoLayout = infoLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.subsamplingImage = subsamplingImage;
        this.touchImage = touchImage;
        this.thirdImage = thirdImage;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.overlayLayout = overlayLayout;
        this.mapView = mapView;
        this.playerView = playerView;
        this.playIcon = playIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.zoomInImage = zoomInImage;
        this.zoomOutImage = zoomOutImage;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.discreteSeekBar = discreteSeekBar;
        this.seekBar = seekBar;
        this.zoomSurface = zoomSurface;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.frameLayout = frameLayout;
    }

    /**
     * Returns rootView, the outermost FrameLayout that the caller attaches; frameLayout is a
     * separate field and is not what is returned here.
     */
    @Override public android.view.View getRoot() { return rootView; }
}
