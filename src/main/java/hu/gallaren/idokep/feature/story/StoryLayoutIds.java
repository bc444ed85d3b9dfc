/*
 * Holds a fixed table of int identifiers, one public static field per layout-style name, with no
 * methods or computation: code elsewhere reads the numbers directly.
 */
package hu.gallaren.idokep.feature.story;

/**
 * Abstract and without instance members, so it cannot be instantiated directly and serves only as
 * a namespace. The fields are not final, so none is a compile-time constant: none can be a switch
 * case label, callers read the live field rather than an inlined copy, and an assignment anywhere
 * changes the value every later reader sees.
 */
public abstract class StoryLayoutIds {
    /**
     * Values rise strictly from this field, 2131558400, to the last, 2131558657, in the same order
     * as the field names sort by character. So no two names share a number, and each value maps
     * back to exactly one name. The abc_ entries take the 28 consecutive values 2131558400 to
     * 2131558427.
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
     * The sequence jumps here from 2131558427 to 2131558465, so none of the 37 values in between
     * belongs to any field of this class.
     */
    public static int custom_dialog = 2131558465;
    /**
     * The 15 design_ entries are consecutive, 2131558467 to 2131558481, and 2131558466 is skipped
     * before them.
     */
    public static int design_bottom_navigation_item = 2131558467;
    public static int design_bottom_sheet_dialog = 2131558468;
    public static int design_layout_snackbar = 2131558469;
    public static int design_layout_snackbar_include = 2131558470;
    public static int design_layout_tab_icon = 2131558471;
    public static int design_layout_tab_text = 2131558472;
    public static int design_menu_item_action_area = 2131558473;
    public static int design_navigation_item = 2131558474;
    public static int design_navigation_item_header = 2131558475;
    public static int design_navigation_item_separator = 2131558476;
    public static int design_navigation_item_subheader = 2131558477;
    public static int design_navigation_menu = 2131558478;
    public static int design_navigation_menu_item = 2131558479;
    public static int design_text_input_end_icon = 2131558480;
    public static int design_text_input_start_icon = 2131558481;
    /**
     * The exo_ entries run from 2131558494 to 2131558499 and resume at 2131558504, so 2131558500
     * to 2131558503 have no name here.
     */
    public static int exo_legacy_player_control_view = 2131558494;
    public static int exo_list_divider = 2131558495;
    public static int exo_player_control_ffwd_button = 2131558496;
    public static int exo_player_control_rewind_button = 2131558497;
    public static int exo_player_control_view = 2131558498;
    public static int exo_player_view = 2131558499;
    public static int exo_styled_settings_list = 2131558504;
    public static int exo_styled_settings_list_item = 2131558505;
    public static int exo_styled_sub_settings_list_item = 2131558506;
    public static int exo_track_selection_dialog = 2131558507;
    public static int expand_button = 2131558508;
    /**
     * fragment_story is the only field between 2131558508 and 2131558534, and the only name in the
     * table that mentions a story.
     */
    public static int fragment_story = 2131558522;
    public static int image_frame = 2131558534;
    /**
     * The two ime_ values directly follow image_frame: 2131558534, 2131558535, 2131558536.
     */
    public static int ime_base_split_test_activity = 2131558535;
    public static int ime_secondary_split_test_activity = 2131558536;
    /**
     * The 11 m3 entries are consecutive, 2131558558 to 2131558568. The m3expressive_ names sort
     * after the m3_ ones because the underscore precedes the letter e.
     */
    public static int m3_alert_dialog = 2131558558;
    public static int m3_alert_dialog_actions = 2131558559;
    public static int m3_alert_dialog_title = 2131558560;
    public static int m3_auto_complete_simple_item = 2131558561;
    public static int m3_button_group_overflow_button = 2131558562;
    public static int m3_navigation_menu_divider = 2131558563;
    public static int m3_navigation_menu_subheader = 2131558564;
    public static int m3_overflow_linear_layout_overflow_button = 2131558565;
    public static int m3_side_sheet_dialog = 2131558566;
    public static int m3expressive_alert_dialog = 2131558567;
    public static int m3expressive_alert_dialog_title = 2131558568;
    /**
     * The 14 material_ entries continue straight on from 2131558568 and cover 2131558569 to
     * 2131558582.
     */
    public static int material_chip_input_combo = 2131558569;
    public static int material_clock_display = 2131558570;
    public static int material_clock_display_divider = 2131558571;
    public static int material_clock_period_toggle = 2131558572;
    public static int material_clock_period_toggle_land = 2131558573;
    public static int material_clockface_textview = 2131558574;
    public static int material_clockface_view = 2131558575;
    public static int material_radial_view_group = 2131558576;
    public static int material_textinput_timepicker = 2131558577;
    public static int material_time_chip = 2131558578;
    public static int material_time_input = 2131558579;
    public static int material_timepicker = 2131558580;
    public static int material_timepicker_dialog = 2131558581;
    public static int material_timepicker_textinput_display = 2131558582;
    /**
     * The 32 mtrl_ entries are consecutive, 2131558584 to 2131558615, and 2131558583 is skipped
     * before them.
     */
    public static int mtrl_alert_dialog = 2131558584;
    public static int mtrl_alert_dialog_actions = 2131558585;
    public static int mtrl_alert_dialog_title = 2131558586;
    public static int mtrl_alert_select_dialog_item = 2131558587;
    public static int mtrl_alert_select_dialog_multichoice = 2131558588;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558589;
    public static int mtrl_auto_complete_simple_item = 2131558590;
    public static int mtrl_calendar_day = 2131558591;
    public static int mtrl_calendar_day_of_week = 2131558592;
    public static int mtrl_calendar_days_of_week = 2131558593;
    public static int mtrl_calendar_horizontal = 2131558594;
    public static int mtrl_calendar_month = 2131558595;
    public static int mtrl_calendar_month_labeled = 2131558596;
    public static int mtrl_calendar_month_navigation = 2131558597;
    public static int mtrl_calendar_months = 2131558598;
    public static int mtrl_calendar_vertical = 2131558599;
    public static int mtrl_calendar_year = 2131558600;
    public static int mtrl_layout_snackbar = 2131558601;
    public static int mtrl_layout_snackbar_include = 2131558602;
    public static int mtrl_navigation_rail_item = 2131558603;
    public static int mtrl_picker_actions = 2131558604;
    public static int mtrl_picker_dialog = 2131558605;
    public static int mtrl_picker_fullscreen = 2131558606;
    public static int mtrl_picker_header_dialog = 2131558607;
    public static int mtrl_picker_header_fullscreen = 2131558608;
    public static int mtrl_picker_header_selection_text = 2131558609;
    public static int mtrl_picker_header_title_text = 2131558610;
    public static int mtrl_picker_header_toggle = 2131558611;
    public static int mtrl_picker_text_input_date = 2131558612;
    public static int mtrl_picker_text_input_date_range = 2131558613;
    public static int mtrl_search_bar = 2131558614;
    public static int mtrl_search_view = 2131558615;
    /**
     * The six notification_ values are not contiguous: 2131558616, 2131558617, 2131558624,
     * 2131558625, 2131558629 and 2131558630.
     */
    public static int notification_action = 2131558616;
    public static int notification_action_tombstone = 2131558617;
    public static int notification_template_custom_big = 2131558624;
    public static int notification_template_icon_group = 2131558625;
    public static int notification_template_part_chronometer = 2131558629;
    public static int notification_template_part_time = 2131558630;
    /**
     * The 16 preference entries are consecutive, 2131558632 to 2131558647.
     */
    public static int preference = 2131558632;
    public static int preference_category = 2131558633;
    public static int preference_category_material = 2131558634;
    public static int preference_dialog_edittext = 2131558635;
    public static int preference_dropdown = 2131558636;
    public static int preference_dropdown_material = 2131558637;
    public static int preference_information = 2131558638;
    public static int preference_information_material = 2131558639;
    public static int preference_list_fragment = 2131558640;
    public static int preference_material = 2131558641;
    public static int preference_recyclerview = 2131558642;
    public static int preference_widget_checkbox = 2131558643;
    public static int preference_widget_seekbar = 2131558644;
    public static int preference_widget_seekbar_material = 2131558645;
    public static int preference_widget_switch = 2131558646;
    public static int preference_widget_switch_compat = 2131558647;
    /**
     * The three select_dialog_ values are consecutive, 2131558651 to 2131558653.
     */
    public static int select_dialog_item_material = 2131558651;
    public static int select_dialog_multichoice_material = 2131558652;
    public static int select_dialog_singlechoice_material = 2131558653;
    /**
     * This is the largest value in the table, and at 2131558657 it is below Integer.MAX_VALUE,
     * 2147483647, so every entry fits a signed int. The range spans 258 values but holds 142
     * fields, which leaves 116 values in it without a name.
     */
    public static int support_simple_spinner_dropdown_item = 2131558657;
}
