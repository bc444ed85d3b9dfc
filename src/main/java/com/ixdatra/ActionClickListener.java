package com.ixdatra;

import android.view.View;

// Forwards a click to one of two ConsentBanner handlers, chosen by the action code.
public final class ActionClickListener implements View.OnClickListener {

	public final byte action;

	public final ConsentBanner target;

	public ActionClickListener(final ConsentBanner consentBanner, final byte action) {
		this.action = action;
		this.target = consentBanner;
	}

	@Override
	public final void onClick(final View view) {
		byte action = this.action;
		ConsentBanner target = this.target;

		// Only code 0 reaches the primary handler. Every other value, not just 1, goes to the
		// secondary handler.
		switch (action) {
		case 0:
			ConsentBanner.onPrimaryActionClick(target, view);
			return;

		default:
			ConsentBanner.onSecondaryActionClick(target, view);
			return;
		}

	}
}
