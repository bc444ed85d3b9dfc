/*
 * Looks up the PackageInfo of the calling app's own package with the given flags, turning any
 * error into a null result so callers need only a null check.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfos {
    public static final PackageInfo getPackageInfo(Context context, int flags) {
        Object result;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            result = PackageInfoLoader.load(packageManager, packageName, flags);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // Any exception from the context calls or PackageInfoLoader.load has been wrapped as a
        // failure, so a failure gives null and anything else is returned as the PackageInfo.
        return (PackageInfo) (result instanceof kotlin.Result.Failure ? null : result);
    }
}
