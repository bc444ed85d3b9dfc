/*
 * Three static int fields; the abc_ pair holds adjacent values, while is_tablet sits 22 above the
 * second of them.
 */
package hu.gallaren.idokep.webcameralibrary;

public abstract class BoolResources {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int is_tablet = 2131034135;
}
