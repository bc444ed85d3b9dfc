/*
 * Five int constants, 2131689472 to 2131689476, one higher per declared field;
 * ixdatra_menu_diagnostics comes last, after menu_map, out of name order.
 */
package hu.gallaren.idokepv3;

/**
 * Menu resources.
 */
public abstract class MenuResources {
    public static int menu_dashboard = 2131689472;
    public static int menu_dashboard_bottom = 2131689473;
    public static int menu_dashboard_tablet = 2131689474;
    public static int menu_map = 2131689475;
    public static int ixdatra_menu_diagnostics = 2131689476;
}
