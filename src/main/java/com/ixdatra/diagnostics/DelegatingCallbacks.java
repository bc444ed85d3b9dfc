/*
 * Routes three unrelated callbacks through one class, and each callback casts the stored target to
 * the type it expects. A preference click opens a slider dialog in the hosting activity. A string
 * of epoch seconds is formatted as a time. A map's camera-idle event syncs camera markers with the
 * visible region. The id byte is stored but none of the three methods reads it, so a target of the
 * wrong type makes the cast throw ClassCastException.
 */
package com.ixdatra.diagnostics;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.media.session.g;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.github.mikephil.charting.formatter.b;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.gallaren.idokep.data.repository.NetworkUsage;
import hu.gallaren.idokep.data.repository.camera.domain.Camera2;
import hu.gallaren.idokepv3.fragment.CameraMapFragment;
import hu.gallaren.idokepv3.maps.TemperatureDialogView;
import hu.gallaren.idokepv3.settings.INSliderPreference;
import hu.gallaren.idokepv3.settings.NetworkSliderDialogFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;



// Shared callback implementation; the target object decides which callback is served.
public final class DelegatingCallbacks implements GoogleMap.OnCameraIdleListener, b, Preference.OnPreferenceClickListener {
   public final byte id;
   public final Object target;

   public DelegatingCallbacks(Object target, byte id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      // Throws ClassCastException if this instance was built with a target that is not an
      // INSliderPreference.
      INSliderPreference sliderPreference = (INSliderPreference)this.target;
      Object companion = NetworkSliderDialogFragment.Companion;
      NetworkUsage networkType = sliderPreference.networkType;
      int refreshInterval = sliderPreference.refreshInterval;
      CharSequence titleText = sliderPreference.getTitle();
      String title;
      if (titleText != null) {
         title = titleText.toString();
      } else {
         title = null;
      }

      // A preference with no title gets an empty string, so the dialog always receives a non-null
      // title argument.
      if (title == null) {
         title = "";
      }

      // These getClass calls throw NullPointerException if the companion or network type is null,
      // before any dialog is built.
      companion.getClass();
      networkType.getClass();
      NetworkSliderDialogFragment dialog = new NetworkSliderDialogFragment();
      Bundle arguments = new Bundle();
      // The enum is stored by ordinal, so reading it back depends on NetworkUsage keeping its
      // constant order.
      arguments.putInt("networkType", networkType.ordinal());
      arguments.putInt("refreshInterval", refreshInterval);
      arguments.putString("title", title);
      dialog.setArguments(arguments);
      // The preference is set as a field, outside the arguments bundle, so it is not part of the
      // saved arguments.
      dialog.sliderPreference = sliderPreference;
      Context context = sliderPreference.getContext();
      context.getClass();

      // Walk the context wrappers until the hosting activity is found.
      while(context instanceof ContextWrapper) {
         if (context instanceof FragmentActivity) {
            dialog.show(((FragmentActivity)context).getSupportFragmentManager(), "Dialog");
            return true;
         }

         Context baseContext = ((ContextWrapper)context).getBaseContext();
         baseContext.getClass();
         context = baseContext;
      }

      // Reached when unwrapping ends at a Context that is not a ContextWrapper without meeting a
      // FragmentActivity, so the dialog is never shown.
      throw new IllegalStateException("no activity");
   }

   @Override
   public String o(String value) {
      // Reads the value as whole seconds since the epoch and scales it to milliseconds for Date,
      // so "3600" becomes 3600000 ms, one hour after the epoch, formatted with the target's
      // timeFormat. A non-numeric value throws NumberFormatException.
      return ((TemperatureDialogView)this.target).timeFormat.format(new Date(Long.parseLong(value) * 1000L));
   }

   @Override
   public void onCameraIdle() {
      CameraMapFragment fragment = (CameraMapFragment)this.target;
      List cameras = fragment.cameras;
      HashMap markerCameras = fragment.markerCameras;
      HashMap cameraMarkers = fragment.cameraMarkers;
      // Nothing happens until both the map view and the camera list exist, and the method also
      // stops below if the map object is missing.
      if (fragment.mapView != null && cameras != null) {
         GoogleMap map = fragment.googleMap;
         if (map == null) {
            return;
         }

         // Show markers for cameras inside the visible region and drop the others.
         LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
         Iterator iterator = cameras.iterator();

         while(iterator.hasNext()) {
            Camera2 camera = (Camera2)iterator.next();
            float latitude = camera.latitude;
            float longitude = camera.longitude;
            String cameraId = camera.cameraId;
            // The float coordinates are widened to double for the bounds test and the marker
            // position.
            if (bounds.contains(new LatLng((double)latitude, (double)longitude))) {
               // cameraMarkers is keyed by camera id, so a camera already shown is not added again
               // on repeated idle events.
               if (!cameraMarkers.containsKey(cameraId)) {
                  GoogleMap googleMap = fragment.googleMap;
                  MarkerOptions options = new MarkerOptions();
                  LatLng position = new LatLng((double)camera.latitude, (double)camera.longitude);
                  cameraMarkers.put(cameraId, googleMap.addMarker(options.position(position).icon(fragment.I(camera.orientation, false, !TextUtils.isEmpty(camera.liveUrl))).title(camera.title)));
                  // markerCameras is the reverse map from marker to camera, and both maps are
                  // updated together so each stays the inverse of the other.
                  markerCameras.put((Marker)cameraMarkers.get(cameraId), camera);
               }
            } else if (cameraMarkers.containsKey(cameraId)) {
               Marker marker = (Marker)cameraMarkers.get(cameraId);
               marker.remove();
               cameraMarkers.remove(cameraId);
               markerCameras.remove(marker);
            }
         }

      }
   }

}
