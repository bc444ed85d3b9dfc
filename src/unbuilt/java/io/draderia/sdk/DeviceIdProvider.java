/*
 * Reads a primary and a secondary id from IdSource for a context and returns them as DeviceIds,
 * with unusable values replaced by null.
 */
package io.draderia.sdk;

import android.content.Context;

public final class DeviceIdProvider {
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    public final DeviceIds getDeviceIds(Context context) {
        IdSource instance = IdSource.INSTANCE;
        String primary = instance.getPrimaryId(context);
        String secondary = instance.getSecondaryId(context);
        // A null id, or one for which j.Y returns true, becomes null, so callers never receive
        // that value as an id.
        String primaryId = primary == null || kotlin.text.j.Y(primary) ? null : primary;
        String secondaryId = secondary == null || kotlin.text.j.Y(secondary) ? null : secondary;
        return new DeviceIds(primaryId, secondaryId);
    }
}
