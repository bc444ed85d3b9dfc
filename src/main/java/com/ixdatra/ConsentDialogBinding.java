/*
 * Binds the consent dialog layout to typed references for its allow button, deny button and
 * message text. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each child by ID. bind either returns a fully populated instance or throws NullPointerException
 * naming the resource of the first child it could not find. The layout root is cast to
 * LinearLayout, so a layout with a different root type fails with ClassCastException.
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

public final class ConsentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAllow;

  @NonNull
  public final TextView buttonDeny;

  @NonNull
  public final TextView textMessage;

  private ConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAllow,
      @NonNull TextView buttonDeny, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonAllow = buttonAllow;
    this.buttonDeny = buttonDeny;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of
    // parent, which is what bind needs. parent only supplies layout params, and the root is added
    // by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ixdatra_dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonAllow;
      TextView buttonAllow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAllow == null) {
        break missingId;
      }

      id = R.id.buttonDeny;
      TextView buttonDeny = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ConsentDialogBinding((LinearLayout) rootView, buttonAllow, buttonDeny, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
