/*
 * Runs registration as a two-tab pager: page 0 holds the registration form and page 1 the user
 * agreement. The "show_sliding" extra from createIntent sets slidingEnabled before the base
 * creation runs. The two public methods move the pager only when it is not already on the wanted
 * page.
 */
package hu.gallaren.idokep2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hu.gallaren.idokep2.fragment.RegistrationFragment;
import hu.gallaren.idokep2.fragment.UserAgreementFragment;

import java.util.ArrayList;

public class RegistrationActivity extends INBaseActivity {

	private RegistrationFragment registrationFragment;
	private UserAgreementFragment userAgreementFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requires extras, so the activity must be started through createIntent, or getExtras
		// returns null.
		boolean showSliding = getIntent().getExtras().getBoolean("show_sliding");
		slidingEnabled = showSliding;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final int getMenuResId() {
		return -1;
	}

	@Override
	protected final ArrayList createFragments() {
		ArrayList list = new ArrayList();

		// New fragments are kept in fields on each call, so the fields always hold the ones in the
		// returned list.
		registrationFragment = new RegistrationFragment();
		userAgreementFragment = new UserAgreementFragment();
		list.add(registrationFragment);
		list.add(userAgreementFragment);

		return list;
	}

	@Override
	protected final boolean hasTabs() {
		return true;
	}

	/**
	 * Despite its name this only returns the pager to page 0, the registration form.
	 */
	public final void setupSlidingMenu() {
		if (viewPager.getCurrentItem() != 0)
			viewPager.setCurrentItem(0);
	}

	public final void showUserAgreementPage() {
		if (viewPager.getCurrentItem() != 1)
			viewPager.setCurrentItem(1);
	}

	public static Intent createIntent(Context context, boolean showSliding) {
		Intent intent = new Intent(context, RegistrationActivity.class);
		intent.putExtra("show_sliding", showSliding);
		return intent;
	}
}
