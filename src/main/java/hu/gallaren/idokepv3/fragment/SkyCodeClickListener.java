/*
 * Dialog click listener that posts a SkyCodeEvent with the chosen item position plus one, so the
 * first item, at position 0, sends 1.
 */
package hu.gallaren.idokepv3.fragment;

import android.content.DialogInterface;

import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.event.SkyCodeEvent;

public final class SkyCodeClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IdokepApplication.getEventBus().post(new SkyCodeEvent(i + 1));
    }
}
