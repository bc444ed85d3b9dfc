/*
 * Collects the views of a form in a ScrollView: save and cancel buttons, email and password
 * inputs, a logo image, and title and message texts. The final fields are set once by the
 * constructor with no null checks, so a binding made from partial views carries nulls. getRoot
 * returns the ScrollView for the caller to place.
 */
package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

// ==========================================
// ScrollFormBinding
// ==========================================
public final class ScrollFormBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;
    public final Button saveButton;
    public final Button cancelButton;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView messageText;

    public ScrollFormBinding(ScrollView rootView, Button saveButton, Button cancelButton, EditText emailInput, EditText passwordInput, ImageView logoImage, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override public View getRoot() { return rootView; }
}
