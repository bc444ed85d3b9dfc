/*
 * Holds 303 named int constants whose values rise by exactly one per field, from 2131558400 on the
 * first to 2131558702 on the last, so each value is 2131558400 plus the field's zero-based
 * position in the declaration. The class is abstract, declares no methods and keeps no other
 * state; other code reads the fields statically and compares them as plain ints. Every field is
 * public static int without final, so values are read at run time rather than inlined, cannot
 * serve as switch case labels, and can be overwritten by any code. Its range does not overlap the
 * ranges held by the other four constant classes shown alongside it.
 */
package hu.gallaren.idokepv3;

/**
 * Layout resources.
 */
public abstract class LayoutResources {
    /**
     * Offset 0 sets the base 2131558400. Each value is written as a literal, so moving a line does
     * not renumber anything, but adding a field means choosing a value not already used here; a
     * repeated value would make two names compare equal with ==.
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
     * The abc_ fields above fill offsets 0 through 27, so this first activity_ field sits at
     * offset 28, giving 2131558400 + 28 = 2131558428; the eight activity_ fields end at
     * 2131558435.
     */
    public static int activity_dashboard = 2131558428;
    public static int activity_fullscreen_ad = 2131558429;
    public static int activity_main_testing = 2131558430;
    public static int activity_toolbar_base = 2131558431;
    public static int activity_user_handler = 2131558432;
    public static int activity_webcam = 2131558433;
    public static int activity_webcam_settings = 2131558434;
    public static int activity_wizard = 2131558435;
    public static int banner_ad = 2131558436;
    public static int banner_ad_dashboard_slider = 2131558437;
    public static int bonuspack_bubble = 2131558438;
    public static int browser_actions_context_menu_page = 2131558439;
    public static int browser_actions_context_menu_row = 2131558440;
    /**
     * The card_ fields span 24 values, 2131558441 to 2131558464. Both _tablet variants sit
     * directly after their plain names, so card_cognition_creator is 2131558442 and its tablet
     * form 2131558443, and card_current_weather is 2131558449 and its tablet form 2131558450.
     */
    public static int card_alerts = 2131558441;
    public static int card_cognition_creator = 2131558442;
    public static int card_cognition_creator_tablet = 2131558443;
    public static int card_cognition_header = 2131558444;
    public static int card_cognition_loading = 2131558445;
    public static int card_cognition_sent = 2131558446;
    public static int card_composite = 2131558447;
    public static int card_composite_divider = 2131558448;
    public static int card_current_weather = 2131558449;
    public static int card_current_weather_tablet = 2131558450;
    public static int card_dressing = 2131558451;
    public static int card_full_screen_weather = 2131558452;
    public static int card_gallery = 2131558453;
    public static int card_gyroscope_ad = 2131558454;
    public static int card_maps = 2131558455;
    public static int card_news = 2131558456;
    public static int card_next_days = 2131558457;
    public static int card_notification_permission = 2131558458;
    public static int card_other_information = 2131558459;
    public static int card_rain = 2131558460;
    public static int card_story = 2131558461;
    public static int card_upcoming_weather = 2131558462;
    public static int card_webcam = 2131558463;
    public static int card_zooming_ad = 2131558464;
    public static int custom_dialog = 2131558465;
    public static int default_player_ui = 2131558466;
    /**
     * The 15 design_ fields take 2131558467 through 2131558481; design_text_input_end_icon and
     * design_text_input_start_icon are adjacent values that differ only by the end and start in
     * their names.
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
     * The dialog_ and divider_ fields run from 2131558482 to 2131558492, seven dialog_ values
     * followed by four divider_ values; divider_dark and divider_light are consecutive at
     * 2131558490 and 2131558491.
     */
    public static int dialog_extra_temperature_map = 2131558482;
    public static int dialog_extra_time_map = 2131558483;
    public static int dialog_forgot_password = 2131558484;
    public static int dialog_location = 2131558485;
    public static int dialog_photo_select = 2131558486;
    public static int dialog_resizable_widget_contents = 2131558487;
    public static int dialog_slider_preference = 2131558488;
    public static int divider_alerts = 2131558489;
    public static int divider_dark = 2131558490;
    public static int divider_light = 2131558491;
    public static int divider_other_information = 2131558492;
    public static int drag_item_recycler_view = 2131558493;
    /**
     * The 14 exo_ fields take 2131558494 through 2131558507; the styled variants from 2131558500
     * onward follow the unstyled ones, so for example exo_player_view is 2131558499 while
     * exo_styled_player_view is 2131558503.
     */
    public static int exo_legacy_player_control_view = 2131558494;
    public static int exo_list_divider = 2131558495;
    public static int exo_player_control_ffwd_button = 2131558496;
    public static int exo_player_control_rewind_button = 2131558497;
    public static int exo_player_control_view = 2131558498;
    public static int exo_player_view = 2131558499;
    public static int exo_styled_player_control_ffwd_button = 2131558500;
    public static int exo_styled_player_control_rewind_button = 2131558501;
    public static int exo_styled_player_control_view = 2131558502;
    public static int exo_styled_player_view = 2131558503;
    public static int exo_styled_settings_list = 2131558504;
    public static int exo_styled_settings_list_item = 2131558505;
    public static int exo_styled_sub_settings_list_item = 2131558506;
    public static int exo_track_selection_dialog = 2131558507;
    public static int expand_button = 2131558508;
    /**
     * The 22 fragment_ fields span 2131558509 to 2131558530; as a worked check, fragment_webview
     * is 2131558528, offset 128 from the base, matching its position as the 129th field.
     */
    public static int fragment_cameras = 2131558509;
    public static int fragment_cognition = 2131558510;
    public static int fragment_content_recycler_view = 2131558511;
    public static int fragment_domain_base = 2131558512;
    public static int fragment_login = 2131558513;
    public static int fragment_maps = 2131558514;
    public static int fragment_my_weather_station = 2131558515;
    public static int fragment_news = 2131558516;
    public static int fragment_register = 2131558517;
    public static int fragment_station_air_pressure = 2131558518;
    public static int fragment_station_humidity = 2131558519;
    public static int fragment_station_rain = 2131558520;
    public static int fragment_station_sky_image = 2131558521;
    public static int fragment_story = 2131558522;
    public static int fragment_tablet_news = 2131558523;
    public static int fragment_user_agreement = 2131558524;
    public static int fragment_video_player_view = 2131558525;
    public static int fragment_weather_station_temperature = 2131558526;
    public static int fragment_webcam = 2131558527;
    public static int fragment_webview = 2131558528;
    public static int fragment_wind_station = 2131558529;
    public static int fragment_wizard_base = 2131558530;
    public static int header_item_news = 2131558531;
    public static int hsdp_service_prism_with_loading_indicator = 2131558532;
    public static int hsdp_shim_activity = 2131558533;
    public static int image_frame = 2131558534;
    public static int ime_base_split_test_activity = 2131558535;
    public static int ime_secondary_split_test_activity = 2131558536;
    public static int infowindow_camera = 2131558537;
    /**
     * The 14 item_ fields run from 2131558538 to 2131558551, with the item_card_ ones first and
     * the four item_wizard_ ones last at 2131558548 through 2131558551.
     */
    public static int item_card_cognition_skycode = 2131558538;
    public static int item_card_maps = 2131558539;
    public static int item_card_next_days = 2131558540;
    public static int item_card_upcoming_weather = 2131558541;
    public static int item_card_upcoming_weather_sunrise = 2131558542;
    public static int item_card_webcam = 2131558543;
    public static int item_city_search = 2131558544;
    public static int item_layout_news = 2131558545;
    public static int item_map_region = 2131558546;
    public static int item_resizable_widget_content = 2131558547;
    public static int item_wizard_data_download = 2131558548;
    public static int item_wizard_location = 2131558549;
    public static int item_wizard_login = 2131558550;
    public static int item_wizard_tablet = 2131558551;
    public static int layout_alert = 2131558552;
    public static int layout_dashboard_map_slider_ad = 2131558553;
    public static int layout_dialog_image_show = 2131558554;
    public static int layout_fragment_tab = 2131558555;
    public static int layout_news = 2131558556;
    public static int layout_season_report_values = 2131558557;
    /**
     * The nine m3_ fields (2131558558 to 2131558566) come before the two m3expressive_ fields
     * (2131558567 and 2131558568) because the underscore sorts ahead of a letter in these names.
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
    public static int menu_item = 2131558583;
    /**
     * The 32 mtrl_ fields take 2131558584 through 2131558615, the largest run under a single
     * prefix here; the mtrl_calendar_ and mtrl_picker_ subgroups sit inside it at 2131558591 to
     * 2131558600 and 2131558604 to 2131558613.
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
     * The 15 notification_ fields span 2131558616 to 2131558630, and the 16 preference fields that
     * follow, from preference at 2131558632, run up to preference_widget_switch_compat at
     * 2131558647.
     */
    public static int notification_action = 2131558616;
    public static int notification_action_tombstone = 2131558617;
    public static int notification_media_action = 2131558618;
    public static int notification_media_cancel_action = 2131558619;
    public static int notification_template_big_media = 2131558620;
    public static int notification_template_big_media_custom = 2131558621;
    public static int notification_template_big_media_narrow = 2131558622;
    public static int notification_template_big_media_narrow_custom = 2131558623;
    public static int notification_template_custom_big = 2131558624;
    public static int notification_template_icon_group = 2131558625;
    public static int notification_template_lines_media = 2131558626;
    public static int notification_template_media = 2131558627;
    public static int notification_template_media_custom = 2131558628;
    public static int notification_template_part_chronometer = 2131558629;
    public static int notification_template_part_time = 2131558630;
    public static int player_menu = 2131558631;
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
    public static int progress_image_layout = 2131558648;
    public static int progress_image_layout_low = 2131558649;
    public static int sdk_loading_panel = 2131558650;
    public static int select_dialog_item_material = 2131558651;
    public static int select_dialog_multichoice_material = 2131558652;
    public static int select_dialog_singlechoice_material = 2131558653;
    public static int spinner_dropdown_item_map = 2131558654;
    public static int spinner_item_heading = 2131558655;
    public static int spinner_item_map = 2131558656;
    public static int support_simple_spinner_dropdown_item = 2131558657;
    /**
     * toolbar is 2131558658, offset 258, so it is the 259th field; subtracting the base this way
     * is how any value here maps back to its declaration position.
     */
    public static int toolbar = 2131558658;
    public static int view_video_player = 2131558659;
    public static int view_weather_station_chart = 2131558660;
    /**
     * The six ixdatra_ fields, 2131558661 through 2131558666, are declared after
     * view_weather_station_chart and before the widget_ fields rather than at their place in name
     * order, which shows the values follow declaration position and not sorted names.
     */
    public static int ixdatra_activity_diagnostics = 2131558661;
    public static int ixdatra_dialog_consent = 2131558662;
    public static int ixdatra_item_adapter = 2131558663;
    public static int ixdatra_item_field = 2131558664;
    public static int ixdatra_item_partner = 2131558665;
    public static int ixdatra_item_section = 2131558666;
    /**
     * The seven widget_large_ fields take 2131558667 through 2131558673, and widget_new_big
     * follows at 2131558674 before the resizable group begins.
     */
    public static int widget_large_base_actualweather = 2131558667;
    public static int widget_large_base_clock = 2131558668;
    public static int widget_large_base_manual = 2131558669;
    public static int widget_large_fish = 2131558670;
    public static int widget_large_forecast = 2131558671;
    public static int widget_large_lake = 2131558672;
    public static int widget_large_snow_ski_truck = 2131558673;
    public static int widget_new_big = 2131558674;
    public static int widget_resizable_core = 2131558675;
    /**
     * The ten widget_resizable_item_ fields run from 2131558676 to 2131558685;
     * widget_resizable_item_forecast_3 at 2131558679 sorts before
     * widget_resizable_item_forecast_36 at 2131558680 because one name is a prefix of the other.
     */
    public static int widget_resizable_item_balaton_temperature = 2131558676;
    public static int widget_resizable_item_empty = 2131558677;
    public static int widget_resizable_item_fishing_index = 2131558678;
    public static int widget_resizable_item_forecast_3 = 2131558679;
    public static int widget_resizable_item_forecast_36 = 2131558680;
    public static int widget_resizable_item_sky_large = 2131558681;
    public static int widget_resizable_item_sky_small = 2131558682;
    public static int widget_resizable_item_snow = 2131558683;
    public static int widget_resizable_item_temperature = 2131558684;
    public static int widget_resizable_item_water_temperature = 2131558685;
    /**
     * The twelve widget_resizable_wN_hM fields follow the formula 2131558686 + 4 × (N − 2) + (M −
     * 1) for N from 2 to 4 and M from 1 to 4; for example w3_h1 gives 2131558686 + 4 + 0 =
     * 2131558690, and w4_h4 gives 2131558686 + 8 + 3 = 2131558697.
     */
    public static int widget_resizable_w2_h1 = 2131558686;
    public static int widget_resizable_w2_h2 = 2131558687;
    public static int widget_resizable_w2_h3 = 2131558688;
    public static int widget_resizable_w2_h4 = 2131558689;
    public static int widget_resizable_w3_h1 = 2131558690;
    public static int widget_resizable_w3_h2 = 2131558691;
    public static int widget_resizable_w3_h3 = 2131558692;
    public static int widget_resizable_w3_h4 = 2131558693;
    public static int widget_resizable_w4_h1 = 2131558694;
    public static int widget_resizable_w4_h2 = 2131558695;
    public static int widget_resizable_w4_h3 = 2131558696;
    public static int widget_resizable_w4_h4 = 2131558697;
    /**
     * The five widget_small_new_ fields close the class at 2131558698 through 2131558702, the last
     * one being the base plus 302, the highest value among the 303 fields.
     */
    public static int widget_small_new_base = 2131558698;
    public static int widget_small_new_fish = 2131558699;
    public static int widget_small_new_forecast = 2131558700;
    public static int widget_small_new_lake = 2131558701;
    public static int widget_small_new_skitrack = 2131558702;
}
