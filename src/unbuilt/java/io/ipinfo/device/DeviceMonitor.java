/*
 * Keeps the given context and builds its updates value once, from a MapperSuspendLambda bound to
 * this monitor with kind 19.
 */
package io.ipinfo.device;

import android.content.Context;

import hu.gallaren.idokep.data.repository.cognition.mapper.MapperSuspendLambda;

public final class DeviceMonitor {
    public final Context context;
    public final kotlinx.coroutines.flow.c updates;

    public DeviceMonitor(Context context) {
        context.getClass();
        this.context = context;
        this.updates = kotlinx.coroutines.flow.m.e(new MapperSuspendLambda(this, null, (byte) 19));
    }
}
