/*
 * Watches shared preferences and calls IxdatraManager.updateState when the "ixdatra-enabled" entry
 * changes. A null key or any other key is ignored.
 */
package hu.gallaren.idokepv3.ixdatra;

import android.content.SharedPreferences;

public final class IxdatraPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key != null && key.hashCode() == 559622059 && key.equals("ixdatra-enabled")) {
            IxdatraManager.updateState();
        }
    }
}
