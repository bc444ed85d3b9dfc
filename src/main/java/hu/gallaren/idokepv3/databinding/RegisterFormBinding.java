package hu.gallaren.idokepv3.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

// ==========================================
// RegisterFormBinding
// ==========================================
public final class RegisterFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds the registration form's views with a ScrollView root. The three EditText parameters
     * are adjacent, so name, surname and email inputs depend only on the caller's argument order.
     */
    public final ScrollView rootView;
    public final Button submitButton;
    public final EditText nameInput;
    public final EditText surnameInput;
    public final EditText emailInput;
    public final ImageView avatarImage;
    public final CheckBox agreeCheckBox;
    public final TextView infoText;

    public RegisterFormBinding(ScrollView rootView, Button submitButton, EditText nameInput, EditText surnameInput, EditText emailInput, ImageView avatarImage, CheckBox agreeCheckBox, TextView infoText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.agreeCheckBox = agreeCheckBox;
        this.infoText = infoText;
    }

    @Override public View getRoot() { return rootView; }
}
