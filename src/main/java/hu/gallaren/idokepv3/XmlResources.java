/*
 * Sixteen int constants rise by one from 2132213760 to 2132213775 in declaration order; these are
 * the highest values in the five constant classes, yet they stay below Integer.MAX_VALUE and so
 * remain positive.
 */
package hu.gallaren.idokepv3;

/**
 * Xml resources.
 */
public abstract class XmlResources {
    public static int base_preferences = 2132213760;
    public static int dashboard_preferences = 2132213761;
    public static int file_provider = 2132213762;
    /**
     * The four idokep_widget_ provider fields hold consecutive values, 2132213763 through
     * 2132213766; a new field needs a value not already used in this range, or two names would
     * compare equal.
     */
    public static int idokep_widget_big_provider = 2132213763;
    public static int idokep_widget_large_provider = 2132213764;
    public static int idokep_widget_resizable_provider = 2132213765;
    public static int idokep_widget_small_new_provider = 2132213766;
    public static int image_share_filepaths = 2132213767;
    public static int locales_config = 2132213768;
    public static int m3_button_group_child_size_change = 2132213769;
    public static int m3_list_item_shape_state_list = 2132213770;
    public static int m3_split_button_inner_corner_size_state_list = 2132213771;
    public static int m3expressive_button_shape_state_list = 2132213772;
    public static int m3expressive_connected_buttons_inner_corner_size_state_list = 2132213773;
    public static int notification_preferences = 2132213774;
    public static int tracker_config = 2132213775;
}
