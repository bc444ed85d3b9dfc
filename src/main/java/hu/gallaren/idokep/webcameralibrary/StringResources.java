/*
 * Maps string names to ten-digit int values through public static, non-final fields of an abstract
 * class with no methods, so each value is read at run time by class name. Fields are listed in
 * name order and their values rise strictly down the list, with gaps between groups.
 */
package hu.gallaren.idokep.webcameralibrary;

public abstract class StringResources {
    /**
     * The 27 abc_ entries take every value from 2132017153 to 2132017179.
     */
    public static int abc_action_bar_home_description = 2132017153;
    public static int abc_action_bar_up_description = 2132017154;
    public static int abc_action_menu_overflow_description = 2132017155;
    public static int abc_action_mode_done = 2132017156;
    public static int abc_activity_chooser_view_see_all = 2132017157;
    public static int abc_activitychooserview_choose_application = 2132017158;
    public static int abc_capital_off = 2132017159;
    public static int abc_capital_on = 2132017160;
    public static int abc_menu_alt_shortcut_label = 2132017161;
    public static int abc_menu_ctrl_shortcut_label = 2132017162;
    public static int abc_menu_delete_shortcut_label = 2132017163;
    public static int abc_menu_enter_shortcut_label = 2132017164;
    public static int abc_menu_function_shortcut_label = 2132017165;
    public static int abc_menu_meta_shortcut_label = 2132017166;
    public static int abc_menu_shift_shortcut_label = 2132017167;
    public static int abc_menu_space_shortcut_label = 2132017168;
    public static int abc_menu_sym_shortcut_label = 2132017169;
    public static int abc_prepend_shortcut_label = 2132017170;
    public static int abc_search_hint = 2132017171;
    public static int abc_searchview_description_clear = 2132017172;
    public static int abc_searchview_description_query = 2132017173;
    public static int abc_searchview_description_search = 2132017174;
    public static int abc_searchview_description_submit = 2132017175;
    public static int abc_searchview_description_voice = 2132017176;
    public static int abc_shareactionprovider_share_with = 2132017177;
    public static int abc_shareactionprovider_share_with_application = 2132017178;
    public static int abc_toolbar_collapse_description = 2132017179;
    public static int app_name = 2132017192;
    /**
     * The seven call_notification_ entries fill 2132017231 to 2132017237 without a gap.
     */
    public static int call_notification_answer_action = 2132017231;
    public static int call_notification_answer_video_action = 2132017232;
    public static int call_notification_decline_action = 2132017233;
    public static int call_notification_hang_up_action = 2132017234;
    public static int call_notification_incoming_text = 2132017235;
    public static int call_notification_ongoing_text = 2132017236;
    public static int call_notification_screening_text = 2132017237;
    /**
     * permission_description_camera is 2132017774, 537 above the previous field, the widest jump
     * in the list.
     */
    public static int permission_description_camera = 2132017774;
    public static int retry = 2132017829;
    public static int search_menu_title = 2132017835;
    public static int status_bar_notification_info_overflow = 2132017923;
    public static int text_camera_heading_type = 2132017972;
    /**
     * The four text_error_ entries and the two text_file_size_ entries form six consecutive
     * values, 2132017993 to 2132017998; 2132017999 is then skipped.
     */
    public static int text_error_cannot_close_ftp = 2132017993;
    public static int text_error_cannot_login_to_ftp = 2132017994;
    public static int text_error_cannot_upload_file = 2132017995;
    public static int text_error_save_image = 2132017996;
    public static int text_file_size_kb = 2132017997;
    public static int text_file_size_mb = 2132017998;
    public static int text_hourly_data_traffic = 2132018000;
    public static int text_interval = 2132018001;
    public static int text_location = 2132018002;
    /**
     * text_location_available is 2132018003 but text_location_not_available is 2132018011, eight
     * higher, so these related names are not adjacent.
     */
    public static int text_location_available = 2132018003;
    public static int text_location_not_available = 2132018011;
    public static int text_logged_in = 2132018012;
    public static int text_logout = 2132018013;
    public static int text_new_picture_title = 2132018015;
    public static int text_picture_avarage_size = 2132018021;
    public static int text_resolution = 2132018023;
    /**
     * text_send_pictures_over_mobile_network through text_taken_picture_title are four consecutive
     * values, 2132018027 to 2132018030.
     */
    public static int text_send_pictures_over_mobile_network = 2132018027;
    public static int text_spinner_heading_title = 2132018028;
    public static int text_start = 2132018029;
    public static int text_taken_picture_title = 2132018030;
    public static int text_upload_progress_title = 2132018035;
    public static int text_uploaded_picture_title = 2132018036;
    /**
     * The three text_wifi_ entries are consecutive, 2132018039 to 2132018041.
     */
    public static int text_wifi_available = 2132018039;
    public static int text_wifi_connection_available = 2132018040;
    public static int text_wifi_no = 2132018041;
    /**
     * title here is 2132018045 while IdResources.title is 2131362792; the shared name alone does
     * not tell which value a reference gets, so qualify it by class.
     */
    public static int title = 2132018045;
    /**
     * The three toast_ entries take 2132018070 to 2132018072 with no gap.
     */
    public static int toast_cannot_restart_the_preview = 2132018070;
    public static int toast_no_permission_to_send_over_mobile_network = 2132018071;
    public static int toast_warning_for_image_romove = 2132018072;
    /**
     * The two txt_ entries close the list and hold its two highest values, 2132018081 and
     * 2132018082.
     */
    public static int txt_default_remaining_file_counter = 2132018081;
    public static int txt_remaining_file_title = 2132018082;
}
