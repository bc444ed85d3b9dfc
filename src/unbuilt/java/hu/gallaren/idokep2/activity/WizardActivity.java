/*
 * Shows the setup wizard as a single untabbed WizardFragment page, with slidingEnabled turned off
 * before the base creation runs; createIntent builds a plain intent carrying no extras.
 */
package hu.gallaren.idokep2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import hu.gallaren.idokep2.fragment.WizardFragment;

import java.util.ArrayList;

public class WizardActivity extends INBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		slidingEnabled = false;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final int getMenuResId() {
		return -1;
	}

	@Override
	protected final ArrayList createFragments() {
		ArrayList list = new ArrayList();
		list.add(new WizardFragment());
		return list;
	}

	@Override
	protected final boolean hasTabs() {
		return false;
	}

	public static Intent createIntent(Context context) {
		return new Intent(context, WizardActivity.class);
	}
}
