/*
 * Maps layout names to ten-digit int values through public static fields of an abstract class with
 * no methods. Fields run in name order and their values rise strictly. None is final, so none is a
 * compile-time constant and each read loads the field at run time.
 */
package hu.gallaren.idokep.webcameralibrary;

public abstract class LayoutResources {
    /**
     * The 28 abc_ entries occupy every value from 2131558400 to 2131558427.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * Past the abc_ run the values jump to 2131558431, and from here on gaps recur between
     * entries.
     */
    public static int activity_toolbar_base = 2131558431;
    /**
     * activity_webcam and activity_webcam_settings are adjacent, 2131558433 and 2131558434, with
     * 2131558432 unused just before them.
     */
    public static int activity_webcam = 2131558433;
    public static int activity_webcam_settings = 2131558434;
    public static int custom_dialog = 2131558465;
    /**
     * The two ime_ entries are adjacent at 2131558535 and 2131558536.
     */
    public static int ime_base_split_test_activity = 2131558535;
    public static int ime_secondary_split_test_activity = 2131558536;
    /**
     * The notification_ entries come in adjacent pairs: 2131558616 and 2131558617, 2131558624 and
     * 2131558625, 2131558629 and 2131558630.
     */
    public static int notification_action = 2131558616;
    public static int notification_action_tombstone = 2131558617;
    public static int notification_template_custom_big = 2131558624;
    public static int notification_template_icon_group = 2131558625;
    public static int notification_template_part_chronometer = 2131558629;
    public static int notification_template_part_time = 2131558630;
    /**
     * The three select_dialog_ entries take 2131558651 to 2131558653 consecutively.
     */
    public static int select_dialog_item_material = 2131558651;
    public static int select_dialog_multichoice_material = 2131558652;
    public static int select_dialog_singlechoice_material = 2131558653;
    public static int spinner_item_heading = 2131558655;
    public static int support_simple_spinner_dropdown_item = 2131558657;
}
