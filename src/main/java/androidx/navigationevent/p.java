/*
 * Holds a single public static, non-final int with a fixed initial value.
 */
package androidx.navigationevent;

public abstract class p {
    public static int view_tree_navigation_event_dispatcher_owner = 2131363009;
}
