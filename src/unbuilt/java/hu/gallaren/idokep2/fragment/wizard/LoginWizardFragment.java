/*
 * Lets the user sign in to a social account. The button opens a LoginDialog with this fragment as
 * its progress listener. onResult and onError both first hide the host's progress, which casts the
 * activity to INBaseActivity. A successful login hides the button, shows the success text, stores
 * the user through UserStore and shows a toast. A rejected login or an error only shows a failure
 * toast.
 */
package hu.gallaren.idokep2.fragment.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.activity.INBaseActivity;

import unnamed.ProgressListener;
import unnamed.User;
import unnamed.LoginDialog;
import unnamed.DialogUtils;
import unnamed.UserStore;

public class LoginWizardFragment extends BaseWizardFragment implements View.OnClickListener, ProgressListener {
	
	private Button loginButton;
	private TextView loginStatusText;

	@Override
	public final int getIconResId() {
		return R.drawable.socnet_user;
	}

	@Override
	public final int getTitleResId() {
		return R.string.wizard_login_caption;
	}

	@Override
	public final int getDescriptionResId() {
		return R.string.wizard_login_description;
	}

	@Override
	public final View createContentView(LayoutInflater inflater, LinearLayout parent) {
		View layout = inflater.inflate(R.layout.fragment_wizard_login_content, parent, false);

		loginButton = (Button) layout.findViewById(R.id.login_btn_social);
		loginStatusText = (TextView) layout.findViewById(R.id.login_text_success);
		loginButton.setOnClickListener(this);
		
		return layout;
	}
	
	@Override
	public final void onFinish() { }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_btn_social: {
				LoginDialog login = 
						LoginDialog.create((INBaseActivity)getActivity(), false, this);
				login.show();
				break;
			}
		}	
	}

	@Override
	public final void onError(Object reason) {
		((INBaseActivity)getActivity()).hideProgress();
		
		// Log in failed, show some toast
		DialogUtils.showToast(getActivity(), R.drawable.socnet_user_err, R.string.login_failed, Toast.LENGTH_LONG);
	}
	
	@Override
	public final void onResult(Object object) {
		((INBaseActivity)getActivity()).hideProgress();
		
		// A rejected login arrives here as a User with loggedIn false, not through onError.
		User user = (User) object;

		if (user.loggedIn) {
			// Hiding the button stops the page from starting a second login once one succeeds.
			loginButton.setVisibility(View.GONE);
			loginStatusText.setVisibility(View.VISIBLE);

			// Save user data
			UserStore.getInstance(this.getActivity()).save(user);

			DialogUtils.showToast(getActivity(), R.drawable.socnet_user_ok, R.string.login_success, Toast.LENGTH_LONG);			
		} else {
			DialogUtils.showToast(getActivity(), R.drawable.socnet_user_err, R.string.login_rejected, Toast.LENGTH_LONG);
		}
	}

}
