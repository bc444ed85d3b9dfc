/*
 * Bundles the views of a registration form inside a ScrollView: a register button, email, password
 * and username inputs, a show-password image and text, and an agreement check box. There is no
 * inflate method, so the views arrive through the constructor and are kept as given, and getRoot
 * returns the ScrollView.
 */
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
    public final ScrollView rootView;
    public final Button btnRegister;
    public final EditText editEmail;
    public final EditText editPassword;
    public final EditText editUsername;
    public final ImageView imgShowPassword;
    /**
     * Typed as CheckBox despite the txt prefix, so callers read its state with isChecked rather
     * than through its text.
     */
    public final CheckBox txtAgreement;
    public final TextView txtShowPassword;

    public RegisterFormBinding(ScrollView rootView, Button btnRegister, EditText editEmail, EditText editPassword, EditText editUsername, ImageView imgShowPassword, CheckBox txtAgreement, TextView txtShowPassword) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editUsername = editUsername;
        this.imgShowPassword = imgShowPassword;
        this.txtAgreement = txtAgreement;
        this.txtShowPassword = txtShowPassword;
    }

    @Override public View getRoot() { return rootView; }
}
