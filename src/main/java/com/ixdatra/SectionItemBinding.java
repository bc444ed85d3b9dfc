/*
 * Binds a section layout made of a title TextView and a LinearLayout named containerRows. inflate
 * creates the views without attaching them, adds them to parent only on request, then calls bind.
 * bind looks up both children and builds the instance, or throws NullPointerException naming the
 * missing ID.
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

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRows;

  @NonNull
  public final TextView textTitle;

  private SectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerRows,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerRows = containerRows;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ixdatra_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.containerRows;
      LinearLayout containerRows = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerRows == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so every field of the new instance is non-null.
      return new SectionItemBinding((LinearLayout) rootView, containerRows, textTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message identifies
    // the missing view by its resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
