/*
 * Binds a list row layout holding two TextViews, textExtras and textId. inflate builds the row
 * from its layout resource, adds it to parent only when attachToParent is true, and passes it to
 * bind. bind resolves textExtras before textId, so a layout missing both reports textExtras.
 */
package com.ixdatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdatra.core.R;

public final class PartnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textExtras;

  @NonNull
  public final TextView textId;

  private PartnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textExtras,
      @NonNull TextView textId) {
    this.rootView = rootView;
    this.textExtras = textExtras;
    this.textId = textId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ixdatra_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartnerItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.textExtras;
      // The lookup searches below rootView and the result is cast without a type check, so an ID
      // on a view that is not a TextView throws ClassCastException here rather than yielding null.
      TextView textExtras = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExtras == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView textId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      return new PartnerItemBinding((LinearLayout) rootView, textExtras, textId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
