package androidx.activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import hu.gallaren.idokepv3.activity.DashboardActivity;

/**
 * The dashboard's back handling (kind 3): an open round menu drawer closes first; otherwise the
 * back press goes on to the navigation and the activity as usual.
 */
public final class o0 extends OnBackPressedCallback {
    public final Object owner;
    public final byte kind;

    public o0(Object owner, byte kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        DashboardActivity activity = (DashboardActivity) owner;
        DrawerLayout left = (DrawerLayout) activity.layoutHolder.e;
        DrawerLayout right = (DrawerLayout) activity.layoutHolder.f;
        if (left.isDrawerOpen(GravityCompat.START) || right.isDrawerOpen(GravityCompat.END)) {
            left.closeDrawers();
            right.closeDrawers();
            return;
        }
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
