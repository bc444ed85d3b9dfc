/*
 * Maps each listed name to a distinct ten-digit int through a public static field, so other code
 * reads a value as IdResources.name. The class is abstract and declares no methods, so it serves
 * only as a table of values and cannot be instantiated directly. Fields are listed in
 * character-code order of their names, and the values rise strictly in that same order, with gaps
 * where numbers are skipped.
 */
package hu.gallaren.idokep.webcameralibrary;

/**
 * None of the fields is final, so none is a compile-time constant: Java does not copy the values
 * into other classes, each read loads the current field, and a field cannot be used as a switch
 * case label.
 */
public abstract class IdResources {
    /**
     * accessibility_action_clickable_span is 2131361808, one below accessibility_custom_action_0,
     * so it and the 32 entries after it form one unbroken run of 33 values ending at 2131361840.
     */
    public static int accessibility_action_clickable_span = 2131361808;
    /**
     * The custom action entries are numbered in name order, not by the digit in the name: _1 is
     * 2131361810, _10 is 2131361811 and _2 is 2131361821, so a value cannot be found by adding N
     * to the value of _0.
     */
    public static int accessibility_custom_action_0 = 2131361809;
    public static int accessibility_custom_action_1 = 2131361810;
    public static int accessibility_custom_action_10 = 2131361811;
    public static int accessibility_custom_action_11 = 2131361812;
    public static int accessibility_custom_action_12 = 2131361813;
    public static int accessibility_custom_action_13 = 2131361814;
    public static int accessibility_custom_action_14 = 2131361815;
    public static int accessibility_custom_action_15 = 2131361816;
    public static int accessibility_custom_action_16 = 2131361817;
    public static int accessibility_custom_action_17 = 2131361818;
    public static int accessibility_custom_action_18 = 2131361819;
    public static int accessibility_custom_action_19 = 2131361820;
    public static int accessibility_custom_action_2 = 2131361821;
    public static int accessibility_custom_action_20 = 2131361822;
    public static int accessibility_custom_action_21 = 2131361823;
    public static int accessibility_custom_action_22 = 2131361824;
    public static int accessibility_custom_action_23 = 2131361825;
    public static int accessibility_custom_action_24 = 2131361826;
    public static int accessibility_custom_action_25 = 2131361827;
    public static int accessibility_custom_action_26 = 2131361828;
    public static int accessibility_custom_action_27 = 2131361829;
    public static int accessibility_custom_action_28 = 2131361830;
    public static int accessibility_custom_action_29 = 2131361831;
    public static int accessibility_custom_action_3 = 2131361832;
    public static int accessibility_custom_action_30 = 2131361833;
    public static int accessibility_custom_action_31 = 2131361834;
    public static int accessibility_custom_action_4 = 2131361835;
    public static int accessibility_custom_action_5 = 2131361836;
    public static int accessibility_custom_action_6 = 2131361837;
    public static int accessibility_custom_action_7 = 2131361838;
    public static int accessibility_custom_action_8 = 2131361839;
    public static int accessibility_custom_action_9 = 2131361840;
    /**
     * After a gap where 2131361841 to 2131361844 are unused, the 17 action_ entries from
     * action_bar to action_text take every value from 2131361845 to 2131361861.
     */
    public static int action_bar = 2131361845;
    public static int action_bar_activity_content = 2131361846;
    public static int action_bar_container = 2131361847;
    public static int action_bar_root = 2131361848;
    public static int action_bar_spinner = 2131361849;
    public static int action_bar_subtitle = 2131361850;
    public static int action_bar_title = 2131361851;
    public static int action_container = 2131361852;
    public static int action_context_bar = 2131361853;
    public static int action_divider = 2131361854;
    public static int action_image = 2131361855;
    public static int action_menu_divider = 2131361856;
    public static int action_menu_presenter = 2131361857;
    public static int action_mode_bar = 2131361858;
    public static int action_mode_bar_stub = 2131361859;
    public static int action_mode_close_button = 2131361860;
    public static int action_text = 2131361861;
    /**
     * The numbering jumps here from 2131361861 to 2131361882, so names that sit next to each other
     * need not have neighbouring values.
     */
    public static int actions = 2131361882;
    public static int activity_chooser_view_content = 2131361883;
    public static int add = 2131361887;
    public static int alertTitle = 2131361893;
    public static int async = 2131361910;
    public static int blocking = 2131361931;
    public static int buttonPanel = 2131361973;
    /**
     * checkbox, checkbox_mobile_network, checked and chronometer hold four consecutive values,
     * 2131361998 to 2131362001.
     */
    public static int checkbox = 2131361998;
    public static int checkbox_mobile_network = 2131361999;
    public static int checked = 2131362000;
    public static int chronometer = 2131362001;
    public static int content = 2131362027;
    public static int contentPanel = 2131362028;
    public static int custom = 2131362044;
    public static int customPanel = 2131362045;
    public static int decor_content_parent = 2131362059;
    public static int default_activity_button = 2131362060;
    public static int dialog_button = 2131362068;
    public static int edit_query = 2131362104;
    public static int edit_text_id = 2131362105;
    public static int expand_activities_button = 2131362173;
    public static int expanded_menu = 2131362176;
    public static int forever = 2131362201;
    public static int fragment_container_view_tag = 2131362202;
    public static int group_divider = 2131362214;
    public static int hide_ime_id = 2131362221;
    public static int home = 2131362224;
    public static int icon = 2131362232;
    public static int icon_group = 2131362234;
    public static int image = 2131362239;
    public static int info = 2131362323;
    public static int italic = 2131362329;
    /**
     * line1 and line3 are adjacent at 2131362384 and 2131362385; no line2 field exists between
     * them.
     */
    public static int line1 = 2131362384;
    public static int line3 = 2131362385;
    public static int linearLayout = 2131362387;
    public static int listMode = 2131362389;
    public static int list_item = 2131362390;
    public static int message = 2131362431;
    public static int multiply = 2131362473;
    public static int none = 2131362500;
    public static int normal = 2131362503;
    /**
     * The three notification_ entries take 2131362506 to 2131362508 with no gap.
     */
    public static int notification_background = 2131362506;
    public static int notification_main_column = 2131362507;
    public static int notification_main_column_container = 2131362508;
    /**
     * off and on hold consecutive values, 2131362511 and 2131362512.
     */
    public static int off = 2131362511;
    public static int on = 2131362512;
    public static int parentPanel = 2131362546;
    public static int progress_circular = 2131362572;
    public static int progress_horizontal = 2131362577;
    /**
     * Three fields end in remaining_file_counter, with the prefixes progress_, txt_ and wrapper_;
     * they hold 2131362582, 2131362924 and 2131363065, so the prefix decides the value.
     */
    public static int progress_remaining_file_counter = 2131362582;
    public static int radio = 2131362589;
    public static int report_drawn = 2131362615;
    public static int right_icon = 2131362620;
    public static int right_side = 2131362621;
    public static int screen = 2131362634;
    public static int scrollIndicatorDown = 2131362636;
    public static int scrollIndicatorUp = 2131362637;
    public static int scrollView = 2131362638;
    /**
     * The ten search_ entries from search_badge to search_voice_btn fill 2131362641 to 2131362650
     * exactly.
     */
    public static int search_badge = 2131362641;
    public static int search_bar = 2131362642;
    public static int search_button = 2131362643;
    public static int search_close_btn = 2131362644;
    public static int search_edit_frame = 2131362645;
    public static int search_go_btn = 2131362646;
    public static int search_mag_icon = 2131362647;
    public static int search_plate = 2131362648;
    public static int search_src_text = 2131362649;
    public static int search_voice_btn = 2131362650;
    /**
     * seekbar_interval is 2131362655 and seekbar_resolution is 2131362657; 2131362656 has no field
     * here.
     */
    public static int seekbar_interval = 2131362655;
    public static int seekbar_resolution = 2131362657;
    public static int select_dialog_listview = 2131362659;
    public static int shortcut = 2131362668;
    public static int spacer = 2131362686;
    public static int special_effects_controller_view_tag = 2131362692;
    public static int spinner_heading = 2131362696;
    public static int split_action_bar = 2131362699;
    /**
     * src_atop, src_in and src_over are three consecutive values, 2131362704 to 2131362706.
     */
    public static int src_atop = 2131362704;
    public static int src_in = 2131362705;
    public static int src_over = 2131362706;
    public static int submenuarrow = 2131362722;
    public static int submit_area = 2131362723;
    public static int tabMode = 2131362731;
    /**
     * The 13 tag_ entries span 2131362732 to 2131362746, 15 numbers, because 2131362736 and
     * 2131362742 are skipped.
     */
    public static int tag_accessibility_actions = 2131362732;
    public static int tag_accessibility_clickable_spans = 2131362733;
    public static int tag_accessibility_heading = 2131362734;
    public static int tag_accessibility_pane_title = 2131362735;
    public static int tag_on_apply_window_listener = 2131362737;
    public static int tag_on_receive_content_listener = 2131362738;
    public static int tag_on_receive_content_mime_types = 2131362739;
    public static int tag_screen_reader_focusable = 2131362740;
    public static int tag_state_description = 2131362741;
    public static int tag_transition_group = 2131362743;
    public static int tag_unhandled_key_event_manager = 2131362744;
    public static int tag_unhandled_key_listeners = 2131362745;
    public static int tag_window_insets_animation_callback = 2131362746;
    /**
     * text and text2 are adjacent, 2131362753 and 2131362754, and the two textSpacer entries
     * follow at 2131362761 and 2131362762.
     */
    public static int text = 2131362753;
    public static int text2 = 2131362754;
    public static int textSpacerNoButtons = 2131362761;
    public static int textSpacerNoTitle = 2131362762;
    public static int time = 2131362790;
    /**
     * title here is 2131362792, while StringResources also has a field named title holding
     * 2132018045; code that imports both classes must qualify the name to get the intended value.
     */
    public static int title = 2131362792;
    public static int titleDividerNoCustom = 2131362793;
    public static int title_template = 2131362794;
    public static int toolbar = 2131362797;
    public static int topPanel = 2131362799;
    /**
     * The txt_ fields are not consecutive: txt_data_traffic is 2131362854 and txt_file_size is
     * 2131362863, nine higher.
     */
    public static int txt_data_traffic = 2131362854;
    public static int txt_file_size = 2131362863;
    public static int txt_heading_type = 2131362880;
    public static int txt_location = 2131362907;
    public static int txt_picture_taken = 2131362917;
    public static int txt_picture_uploaded = 2131362918;
    public static int txt_remaining_file_counter = 2131362924;
    public static int txt_spinner_title = 2131362932;
    public static int txt_timer = 2131362941;
    public static int txt_upload_progress = 2131362948;
    public static int txt_username = 2131362949;
    /**
     * The interval and resolution entries each have a _value partner one higher (2131362954 and
     * 2131362955, 2131362956 and 2131362957), and with retry and start the six
     * txt_webcam_settings_ fields fill 2131362954 to 2131362959.
     */
    public static int txt_webcam_settings_interval = 2131362954;
    public static int txt_webcam_settings_interval_value = 2131362955;
    public static int txt_webcam_settings_resolution = 2131362956;
    public static int txt_webcam_settings_resolution_value = 2131362957;
    public static int txt_webcam_settings_retry = 2131362958;
    public static int txt_webcam_settings_start = 2131362959;
    public static int txt_wifi_state = 2131362981;
    public static int unchecked = 2131362986;
    public static int uniform = 2131362988;
    public static int up = 2131362990;
    /**
     * The four view_tree_ entries skip 2131363009: the first is 2131363008 and the others run
     * 2131363010 to 2131363012.
     */
    public static int view_tree_lifecycle_owner = 2131363008;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363010;
    public static int view_tree_saved_state_registry_owner = 2131363011;
    public static int view_tree_view_model_store_owner = 2131363012;
    public static int visible_removing_fragment_view_tag = 2131363016;
    public static int wrap_content = 2131363034;
    public static int wrapper_activity = 2131363037;
    public static int wrapper_location = 2131363059;
    public static int wrapper_picture_taken = 2131363062;
    public static int wrapper_remaining_file_counter = 2131363065;
    public static int wrapper_shot_countdown = 2131363066;
    public static int wrapper_spinner_heading = 2131363069;
    /**
     * wrapper_upload_progess through wrapper_webcam_settings_statistic are six consecutive values,
     * 2131363071 to 2131363076, and the last field holds the highest value in the class.
     */
    public static int wrapper_upload_progess = 2131363071;
    public static int wrapper_uploaded_files = 2131363072;
    public static int wrapper_webcam = 2131363073;
    public static int wrapper_webcam_settings_interval = 2131363074;
    public static int wrapper_webcam_settings_resolution = 2131363075;
    public static int wrapper_webcam_settings_statistic = 2131363076;
}
