/*
 * Binding for a FrameLayout-rooted layout with two forms. The constructor taking a MapView records
 * variant 0, and the one taking a ProgressBar and WebView records variant 1. Only the root is
 * stored, and getRoot returns it for either variant.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class MapContainerBinding implements ViewBinding {
   /**
    * Set by whichever constructor ran; only getRoot reads it.
    */
   public final byte variant;
   public final FrameLayout root;

   public MapContainerBinding(FrameLayout root, MapView mapView) {
      this.variant = 0;
      this.root = root;
   }

   public MapContainerBinding(FrameLayout root, ProgressBar progressBar, WebView webView) {
      this.variant = 1;
      this.root = root;
   }

   @Override
   public final View getRoot() {
      switch(this.variant) {
      case 0:
         return this.root;
      default:
         return this.root;
      }
   }

}
