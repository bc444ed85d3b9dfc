/*
 * Binding shared by two layouts, chosen by the constructor. Variant 0 has a CardView root and is
 * built from views a caller supplies. Variant 1 has a FrameLayout root; bind builds it by looking
 * up 12 child views in a fixed order and throws a NullPointerException naming the first missing
 * ID. Fields use the common supertypes of both layouts' widgets, so code reading them must cast to
 * reach a concrete type. getRoot returns the stored root in both cases.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import hu.gallaren.idokepv3.ResourceIds;

public final class TemperatureCardBinding implements ViewBinding {

   // 0 for the card layout, 1 for the temperature map dialog layout
   public final byte variant;
   public final ImageView chartImage;
   /**
    * Typed ViewGroup so it can hold the card's LinearLayout or the dialog's LineChart.
    */
   public final ViewGroup temperatureChart;
   public final TextView errorText;
   /**
    * Typed TextView because the dialog passes a Button, a TextView subclass, and the card passes a
    * TextView.
    */
   public final TextView stationButton;
   /**
    * Typed View so it can take the card's LinearLayout or the dialog's ProgressBar. The two bubble
    * fields differ the same way, LinearLayout against ImageView.
    */
   public final View progressBar;
   public final View bottomBubble;
   public final View topBubble;
   public final LinearLayout dialogContent;
   public final TextView cityText;
   public final TextView timeText;
   public final TextView userNameText;
   public final TextView temperatureText;
   /**
    * FrameLayout fits both roots because CardView extends FrameLayout; getRoot casts back to
    * CardView for variant 0.
    */
   public final FrameLayout root;

   /**
    * Card-layout constructor. bind never calls it, so card bindings come only from callers that
    * already hold the views.
    */
   public TemperatureCardBinding(CardView root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView chartImage, TextView errorText, TextView cityText, TextView timeText, TextView userNameText, TextView temperatureText, TextView stationButton, LinearLayout dialogContent, RelativeLayout contentLayout, LinearLayout temperatureChart, LinearLayout progressBar, LinearLayout bottomBubble, LinearLayout topBubble) {
      this.variant = 0;
      this.root = root;
      this.chartImage = chartImage;
      this.errorText = errorText;
      this.cityText = cityText;
      this.timeText = timeText;
      this.userNameText = userNameText;
      this.temperatureText = temperatureText;
      this.stationButton = stationButton;
      this.dialogContent = dialogContent;
      this.temperatureChart = temperatureChart;
      this.progressBar = progressBar;
      this.bottomBubble = bottomBubble;
      this.topBubble = topBubble;
   }

   /**
    * Dialog-layout constructor used by bind; each argument goes into the field of the same name.
    */
   public TemperatureCardBinding(FrameLayout root, Button stationButton, ImageView chartImage, LineChart temperatureChart, TextView errorText, ProgressBar progressBar, ImageView bottomBubble, ImageView topBubble, LinearLayout dialogContent, TextView cityText, TextView timeText, TextView userNameText, TextView temperatureText) {
      this.variant = 1;
      this.root = root;
      this.stationButton = stationButton;
      this.chartImage = chartImage;
      this.temperatureChart = temperatureChart;
      this.errorText = errorText;
      this.progressBar = progressBar;
      this.bottomBubble = bottomBubble;
      this.topBubble = topBubble;
      this.dialogContent = dialogContent;
      this.cityText = cityText;
      this.timeText = timeText;
      this.userNameText = userNameText;
      this.temperatureText = temperatureText;
   }

   /**
    * Each lookup runs only after the one before it returned non-null. The root is not looked up
    * but cast to FrameLayout when the binding is built, and every binding returned here is variant
    * 1.
    */
   public static TemperatureCardBinding bind(View view) {
      int id = ResourceIds.btn_station;
      // findChildViewById searches the root's children and their descendants, and returns null for
      // a root that is not a ViewGroup. In that case this first lookup fails with btn_station in
      // the message.
      Button stationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (stationButton != null) {
         id = ResourceIds.chart_image;
         ImageView chartImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (chartImage != null) {
            id = ResourceIds.chart_temperature;
            // The view under chart_temperature must be a LineChart for this cast to succeed.
            LineChart temperatureChart = (LineChart) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (temperatureChart != null) {
               id = ResourceIds.error_temperature_data;
               TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
               if (errorText != null) {
                  id = ResourceIds.progress_temperature_data;
                  ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                  if (progressBar != null) {
                     id = ResourceIds.temperature_extra_map_bottom_bubble;
                     ImageView bottomBubble = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                     if (bottomBubble != null) {
                        id = ResourceIds.temperature_extra_map_top_bubble;
                        ImageView topBubble = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (topBubble != null) {
                           id = ResourceIds.temperature_map_dialog_content;
                           LinearLayout dialogContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                           if (dialogContent != null) {
                              id = ResourceIds.txt_temperature_extra_map_dialog_city;
                              TextView cityText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                              if (cityText != null) {
                                 id = ResourceIds.txt_temperature_extra_map_dialog_time;
                                 TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                 if (timeText != null) {
                                    id = ResourceIds.txt_temperature_extra_map_dialog_user_name;
                                    TextView userNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (userNameText != null) {
                                       id = ResourceIds.txt_temperature_extra_map_temperature;
                                       TextView temperatureText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                       if (temperatureText != null) {
                                          // Reached only when all 12 lookups succeeded. The
                                          // arguments follow the dialog constructor's order, which
                                          // matches the lookup order.
                                          return new TemperatureCardBinding((FrameLayout) view, stationButton, chartImage, temperatureChart, errorText, progressBar, bottomBubble, topBubble, dialogContent, cityText, timeText, userNameText, temperatureText);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the ID of the failed lookup. Example: if the station button, chart image
      // and chart are found but error_temperature_data is missing, id was last set to that ID and
      // the message names it.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      // Both branches return the same object. Variant 0 only casts it to CardView first, which
      // holds because that constructor takes a CardView.
      switch (this.variant) {
      case 0:
         return (CardView) this.root;
      default:
         return this.root;
      }
   }
}
