/*
 * Shows the user agreement screen inside RegistrationActivity. Any click on its back button calls
 * back into the activity's setupSlidingMenu.
 */
package hu.gallaren.idokep2.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.RegistrationActivity;

public class UserAgreementFragment extends INBaseFragment implements View.OnClickListener {
    private RegistrationActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a RegistrationActivity, or this cast throws ClassCastException.
        this.activity = (RegistrationActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_agreement_fragment, container, false);
        view.findViewById(R.id.userAgreementBackButton).setOnClickListener(this);
        return view;
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.userAgreement);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view given this listener, so the click's id is not checked.
        this.activity.setupSlidingMenu();
    }
}
