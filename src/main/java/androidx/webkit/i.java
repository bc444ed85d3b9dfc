/*
 * Holds a profile boundary interface object as a single final value.
 */
package androidx.webkit;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public final class i {
    public final ProfileBoundaryInterface a;

    public i(ProfileBoundaryInterface profileBoundaryInterface) {
        this.a = profileBoundaryInterface;
    }
}
