/*
 * Clears the error shown on the registration form's agreement text as soon as the linked compound
 * button becomes checked.
 */
package hu.gallaren.idokepv3.fragment;

import android.widget.CompoundButton;

import hu.gallaren.idokepv3.databinding.RegisterFormBinding;

public final class CheckedErrorClearListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment fragment;

    public CheckedErrorClearListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking leaves any existing error in place.
        if (isChecked) {
            ((RegisterFormBinding) this.fragment.binding).txtAgreement.setError(null);
        }
    }
}
