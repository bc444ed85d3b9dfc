/*
 * Holds a flat table of named int identifiers as public static fields on an abstract class, read
 * as StringResources.name without any instance. Nothing here computes or changes them: each field
 * takes its value from its own initializer when the class is initialized, which the first read of
 * any field triggers, and the initializers run from top to bottom. The fields are neither final
 * nor volatile, so any code can reassign one and later readers see the new value, with visibility
 * across threads left to the Java memory model. Values rise with the character order of the names,
 * so fields sharing a prefix form close numeric runs.
 */
package hu.gallaren.idokep.resources;

/**
 * Declared abstract with no constructor written, so the class gets the implicit no-argument
 * constructor and can only be instantiated through a subclass; every member is static, so nothing
 * needs an instance. Because the fields are not final, they are not compile-time constants. Other
 * classes therefore read the current field value at run time instead of a copy fixed when they
 * were compiled. For the same reason, these fields cannot appear as case labels in a switch.
 */
public abstract class StringResources {
	/**
	 * Declared first although its value, 2132017200, falls between balaton (2132017199) and
	 * banner_ad_unit_id_dashboard (2132017201) further down. A field's place in the declaration
	 * list has no bearing on its value, which comes only from its own initializer.
	 */
	public static int banner_ad_unit_id = 2132017200;

	/**
	 * Starts the exo_controls fields, twenty-six in all, declared out of numeric order. Together
	 * they take every value from 2132017324 to 2132017349 once each: cc_disabled holds the bottom
	 * value and this field the top. The whole run sits between exit (2132017323) and
	 * exo_download_completed (2132017350).
	 */
	public static int exo_controls_vr_description = 2132017349;
	/**
	 * Its value 2132017785 lies between preference_title_widget_small (2132017784) and
	 * prefs_key_login (2132017786), both declared far below, which matches where this name falls
	 * in character order.
	 */
	public static int preferences_privacy_policy = 2132017785;

	/**
	 * 2132017796 is one above privacy_policy_summary (2132017795) and one below privacy_policy_url
	 * (2132017797). The three share a prefix and form a consecutive run, even though this one is
	 * declared apart from the other two.
	 */
	public static int privacy_policy_title = 2132017796;
	/**
	 * The three repeat fields hold consecutive values 2132017338, 2132017339 and 2132017340,
	 * following the character order of their suffixes all, off and one.
	 */
	public static int exo_controls_repeat_all_description = 2132017338;

	public static int exo_controls_repeat_off_description = 2132017339;

	public static int exo_controls_repeat_one_description = 2132017340;

	/**
	 * Declared before shuffle_off yet one higher: on is 2132017346 and off is 2132017345, because
	 * off sorts before on.
	 */
	public static int exo_controls_shuffle_on_description = 2132017346;

	public static int exo_controls_shuffle_off_description = 2132017345;

	/**
	 * Same inversion as the shuffle pair: exit at 2132017329 is declared before enter at
	 * 2132017328, since enter sorts first.
	 */
	public static int exo_controls_fullscreen_exit_description = 2132017329;

	public static int exo_controls_fullscreen_enter_description = 2132017328;

	/**
	 * 2132017324 is the lowest value of the exo_controls run because cc_disabled sorts first among
	 * its suffixes; cc_enabled follows at 2132017325.
	 */
	public static int exo_controls_cc_disabled_description = 2132017324;

	public static int exo_controls_cc_enabled_description = 2132017325;

	public static int exo_controls_settings_description = 2132017343;

	public static int exo_controls_stop_description = 2132017347;

	public static int exo_controls_previous_description = 2132017337;

	public static int exo_controls_seek_bar_description = 2132017342;

	public static int exo_controls_pause_description = 2132017334;

	public static int exo_controls_overflow_show_description = 2132017333;

	public static int exo_controls_overflow_hide_description = 2132017332;

	public static int exo_controls_rewind_description = 2132017341;

	public static int exo_controls_play_description = 2132017335;

	public static int exo_controls_next_description = 2132017331;

	public static int exo_controls_fastforward_description = 2132017327;

	/**
	 * hide (2132017330) and show (2132017344) are fourteen apart. The thirteen values between them
	 * go to the suffixes that sort between the two, from next through settings.
	 */
	public static int exo_controls_hide = 2132017330;

	public static int exo_controls_show = 2132017344;

	public static int exo_controls_time_placeholder = 2132017348;

	/**
	 * custom_playback_speed at 2132017326 and playback_speed at 2132017336 are ten apart. Shared
	 * words in a name do not group fields; the values follow the whole name's character order, c
	 * before p.
	 */
	public static int exo_controls_custom_playback_speed = 2132017326;

	public static int exo_controls_playback_speed = 2132017336;

	/**
	 * With exo_item_list at 2132017359 just below, the exo_track fields span 2132017360 to
	 * 2132017377, and 2132017370 and 2132017371 belong to no field in the class. This block is
	 * declared roughly in falling order: surround_7_point_1 is 2132017375, surround_5_point_1 is
	 * 2132017374, surround is 2132017373 and stereo is 2132017372.
	 */
	public static int exo_track_surround_7_point_1 = 2132017375;

	public static int exo_track_surround_5_point_1 = 2132017374;

	public static int exo_track_surround = 2132017373;

	public static int exo_track_stereo = 2132017372;

	/**
	 * 2132017359 sits just above exo_download_removing (2132017358) and just below
	 * exo_track_bitrate (2132017360), since item sorts between download and track.
	 */
	public static int exo_item_list = 2132017359;

	/**
	 * selection_auto, selection_none and selection_title_audio hold the consecutive values
	 * 2132017367, 2132017368 and 2132017369, though they are declared apart from one another.
	 */
	public static int exo_track_selection_auto = 2132017367;

	/**
	 * unknown (2132017376) and unknown_name (2132017377) are the two highest exo values. A name
	 * that extends a shorter one sorts right after it, so their values are adjacent.
	 */
	public static int exo_track_unknown = 2132017376;

	public static int exo_track_mono = 2132017361;

	public static int exo_track_bitrate = 2132017360;

	public static int exo_track_resolution = 2132017362;

	public static int exo_track_selection_none = 2132017368;

	/**
	 * The four role fields are declared in falling order: supplementary 2132017366, commentary
	 * 2132017365, closed_captions 2132017364 and alternate 2132017363.
	 */
	public static int exo_track_role_supplementary = 2132017366;

	public static int exo_track_role_commentary = 2132017365;

	public static int exo_track_role_closed_captions = 2132017364;

	public static int exo_track_role_alternate = 2132017363;

	public static int exo_track_unknown_name = 2132017377;

	public static int exo_track_selection_title_audio = 2132017369;

	/**
	 * The nine exo_download fields are declared in falling order and run without a break from
	 * 2132017358 here down to 2132017350 for completed.
	 */
	public static int exo_download_removing = 2132017358;

	public static int exo_download_paused_for_wifi = 2132017357;

	public static int exo_download_paused_for_network = 2132017356;

	public static int exo_download_paused = 2132017355;

	public static int exo_download_notification_channel_name = 2132017354;

	public static int exo_download_failed = 2132017353;

	public static int exo_download_downloading = 2132017352;

	public static int exo_download_description = 2132017351;

	public static int exo_download_completed = 2132017350;

	/**
	 * The abc fields, twenty-seven of them, are declared in rising order with no gaps from
	 * 2132017153 to 2132017179. Because abc sorts before every other name here, 2132017153 is the
	 * lowest value in the class.
	 */
	public static int abc_action_bar_home_description = 2132017153;

	public static int abc_action_bar_up_description = 2132017154;

	public static int abc_action_menu_overflow_description = 2132017155;

	public static int abc_action_mode_done = 2132017156;

	public static int abc_activity_chooser_view_see_all = 2132017157;

	public static int abc_activitychooserview_choose_application = 2132017158;

	/**
	 * capital_off (2132017159) comes before capital_on (2132017160) because off sorts first; the
	 * same holds for the state_off and state_on pair further down.
	 */
	public static int abc_capital_off = 2132017159;

	public static int abc_capital_on = 2132017160;

	/**
	 * The nine shortcut label fields from alt to sym take 2132017161 through 2132017169, and
	 * abc_prepend_shortcut_label follows at 2132017170.
	 */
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

	/**
	 * The five searchview description fields run consecutively from clear at 2132017172 to voice
	 * at 2132017176.
	 */
	public static int abc_searchview_description_clear = 2132017172;

	public static int abc_searchview_description_query = 2132017173;

	public static int abc_searchview_description_search = 2132017174;

	public static int abc_searchview_description_submit = 2132017175;

	public static int abc_searchview_description_voice = 2132017176;

	public static int abc_shareactionprovider_share_with = 2132017177;

	public static int abc_shareactionprovider_share_with_application = 2132017178;

	/**
	 * 2132017179 ends the abc run. accept follows at 2132017182, so 2132017180 and 2132017181
	 * belong to no field here.
	 */
	public static int abc_toolbar_collapse_description = 2132017179;

	/**
	 * Declared among the a names although its value, 2132017740, sits between
	 * mtrl_timepicker_confirm (2132017738) and nav_rail_collapsed_a11y_label (2132017746), where
	 * my falls in character order.
	 */
	public static int my_station = 2132017740;

	/**
	 * From this field to the end of the class, fields are declared in rising value order. accept,
	 * afternoon, ago, ago_one and agreement_title_0 take 2132017182 to 2132017186.
	 */
	public static int accept = 2132017182;

	public static int afternoon = 2132017183;

	/**
	 * ago (2132017184) and ago_one (2132017185) are adjacent. The same base and _one pattern holds
	 * for days at 2132017283 and 2132017284 and for hour at 2132017433 and 2132017434.
	 */
	public static int ago = 2132017184;

	public static int ago_one = 2132017185;

	public static int agreement_title_0 = 2132017186;

	public static int alert = 2132017187;

	/**
	 * The capital letters do not disturb the order here. alertURL (2132017188) follows alert
	 * (2132017187) and precedes androidx_compose_foundation_autofill (2132017189), because the
	 * names differ at their second letter, l before n.
	 */
	public static int alertURL = 2132017188;

	public static int androidx_compose_foundation_autofill = 2132017189;

	public static int androidx_compose_ui_autofill = 2132017190;

	/**
	 * appbar_scrolling_view_behavior takes 2132017193 after androidx_compose_ui_autofill at
	 * 2132017190, so 2132017191 and 2132017192 belong to no field here.
	 */
	public static int appbar_scrolling_view_behavior = 2132017193;

	public static int archive = 2132017194;

	public static int ask_reminder = 2132017195;

	public static int attach_photo = 2132017196;

	public static int author = 2132017197;

	public static int back = 2132017198;

	/**
	 * balaton at 2132017199 is immediately followed in value by banner_ad_unit_id, declared at the
	 * top of the class with 2132017200.
	 */
	public static int balaton = 2132017199;

	/**
	 * The dashboard, huawei and webcam variants take 2132017201 to 2132017203, directly after the
	 * plain banner_ad_unit_id. big_widget then jumps to 2132017207.
	 */
	public static int banner_ad_unit_id_dashboard = 2132017201;

	public static int banner_ad_unit_id_huawei = 2132017202;

	public static int banner_ad_unit_id_webcam = 2132017203;

	public static int big_widget = 2132017207;

	/**
	 * bottom_sheet_behavior (2132017209) comes before the bottomsheet fields (2132017210 to
	 * 2132017219) because the underscore sorts before the letter s.
	 */
	public static int bottom_sheet_behavior = 2132017209;

	public static int bottomsheet_action_collapse = 2132017210;

	public static int bottomsheet_action_collapse_description = 2132017211;

	public static int bottomsheet_action_expand = 2132017212;

	public static int bottomsheet_action_expand_description = 2132017213;

	public static int bottomsheet_action_expand_halfway = 2132017214;

	public static int bottomsheet_action_half_expand_description = 2132017215;

	public static int bottomsheet_drag_handle_content_description = 2132017216;

	public static int bottomsheet_state_collapsed = 2132017217;

	public static int bottomsheet_state_expanded = 2132017218;

	public static int bottomsheet_state_half_expanded = 2132017219;

	/**
	 * btn_report_cognition holds 2132017220 and call_notification_answer_action 2132017231,
	 * leaving ten values between them held by no field here.
	 */
	public static int btn_report_cognition = 2132017220;

	/**
	 * The seven call_notification fields take 2132017231 through 2132017237 in character order of
	 * their suffixes.
	 */
	public static int call_notification_answer_action = 2132017231;

	public static int call_notification_answer_video_action = 2132017232;

	public static int call_notification_decline_action = 2132017233;

	public static int call_notification_hang_up_action = 2132017234;

	public static int call_notification_incoming_text = 2132017235;

	public static int call_notification_ongoing_text = 2132017236;

	public static int call_notification_screening_text = 2132017237;

	public static int camera_failed = 2132017238;

	public static int cancel = 2132017239;

	public static int card_title_gallery = 2132017240;

	public static int channel_local = 2132017241;

	public static int channel_push = 2132017242;

	public static int channel_video_upload = 2132017243;

	public static int character_counter_content_description = 2132017244;

	public static int character_counter_overflowed_content_description = 2132017245;

	public static int character_counter_pattern = 2132017246;

	public static int clear_text_end_icon_content_description = 2132017247;

	public static int close_drawer = 2132017249;

	public static int close_sheet = 2132017250;

	/**
	 * The cognition fields take 2132017251 to 2132017255. cogntion_sending_error follows at
	 * 2132017256, because cognition sorts before cogntion at the fifth letter.
	 */
	public static int cognition_info_title = 2132017251;

	public static int cognition_photo_selector_dialog_message = 2132017252;

	public static int cognition_sending_success = 2132017253;

	public static int cognition_snow_info = 2132017254;

	public static int cognition_thundering_info = 2132017255;

	public static int cogntion_sending_error = 2132017256;

	/**
	 * continue_ at 2132017278 follows cogntion_sending_error at 2132017256, leaving twenty-one
	 * values between them held by no field here.
	 */
	public static int continue_ = 2132017278;

	public static int create_photo = 2132017281;

	public static int days = 2132017283;

	public static int days_one = 2132017284;

	public static int default_error_message = 2132017286;

	public static int default_popup_window_title = 2132017287;

	/**
	 * default_popup_window_title is 2132017287 and default_widget_large 2132017289, so 2132017288
	 * is unused here; default_widget_small follows at 2132017290.
	 */
	public static int default_widget_large = 2132017289;

	public static int default_widget_small = 2132017290;

	public static int degree = 2132017292;

	public static int deny = 2132017293;

	public static int description_gallery_dialog = 2132017294;

	/**
	 * The three description_push fields take 2132017295 to 2132017297 in the order morning, news,
	 * thunderstorm_nearby. The key_push fields (2132017453 to 2132017455) and title_push fields
	 * (2132018057 to 2132018059) repeat that order and spacing.
	 */
	public static int description_push_morning = 2132017295;

	public static int description_push_news = 2132017296;

	public static int description_push_thunderstorm_nearby = 2132017297;

	public static int description_radar_map = 2132017298;

	public static int description_sky_map = 2132017299;

	public static int description_time_map = 2132017300;

	public static int description_wizard_data = 2132017301;

	public static int description_wizard_location = 2132017302;

	public static int description_wizard_login = 2132017303;

	public static int description_wizard_update = 2132017304;

	public static int detected_location = 2132017306;

	public static int download = 2132017308;

	public static int dropdown_menu = 2132017309;

	public static int empty_cognition_error = 2132017310;

	public static int empty_email = 2132017311;

	public static int empty_username = 2132017312;

	/**
	 * The nine error fields run consecutively from 2132017313 to 2132017321.
	 */
	public static int error = 2132017313;

	public static int error_a11y_label = 2132017314;

	public static int error_icon_content_description = 2132017315;

	public static int error_login = 2132017316;

	public static int error_no_background_location = 2132017317;

	public static int error_password_reminder = 2132017318;

	public static int error_registration = 2132017319;

	public static int error_temperature_dialog_not_automat = 2132017320;

	public static int error_video_upload = 2132017321;

	public static int every_network = 2132017322;

	/**
	 * exit at 2132017323 is the last value before the exo block that starts at 2132017324.
	 */
	public static int exit = 2132017323;

	/**
	 * expansion_description_1 takes 2132017379, two above exo_track_unknown_name (2132017377), so
	 * 2132017378 belongs to no field here.
	 */
	public static int expansion_description_1 = 2132017379;

	public static int expansion_description_2 = 2132017380;

	public static int expansion_mobile_network_warning = 2132017381;

	public static int expansion_time_remaining = 2132017382;

	public static int exposed_dropdown_menu_content_description = 2132017383;

	public static int fab_transformation_scrim_behavior = 2132017384;

	public static int fab_transformation_sheet_behavior = 2132017385;

	public static int finish = 2132017391;

	/**
	 * The five fishingindex fields take 2132017394 to 2132017398 by spelling, not by rank. A
	 * numeric comparison between them does not track their suffixes' wording: bad (2132017396) is
	 * below below_average (2132017397).
	 */
	public static int fishingindex_above_average = 2132017394;

	public static int fishingindex_average = 2132017395;

	public static int fishingindex_bad = 2132017396;

	public static int fishingindex_below_average = 2132017397;

	public static int fishingindex_perfect = 2132017398;

	public static int forecast_balaton = 2132017399;

	public static int forget_password = 2132017400;

	public static int forgotten_password = 2132017401;

	/**
	 * Weekday values rise as friday (2132017413), monday (2132017656), saturday (2132017832),
	 * sunday (2132017927), thursday (2132018043), tuesday (2132018080), wednesday (2132018093).
	 * Stepping through the values therefore does not step through the week.
	 */
	public static int friday = 2132017413;

	public static int gcm_push_type = 2132017416;

	public static int gcm_sender_id = 2132017417;

	public static int gdpr_message = 2132017418;

	public static int google_maps_key = 2132017423;

	public static int header_more_information = 2132017425;

	public static int hide_bottom_view_on_scroll_behavior = 2132017426;

	public static int hide_password = 2132017427;

	public static int hint_email = 2132017429;

	public static int hint_password = 2132017430;

	public static int hint_username = 2132017431;

	public static int hint_username_or_email = 2132017432;

	/**
	 * hour (2132017433) and hour_one (2132017434) follow the same base and _one pairing as ago and
	 * days.
	 */
	public static int hour = 2132017433;

	public static int hour_one = 2132017434;

	public static int icon_content_description = 2132017435;

	public static int idokep_app_name = 2132017436;

	public static int image_processing = 2132017437;

	public static int image_selection_error = 2132017438;

	public static int in_progress = 2132017439;

	public static int indeterminate = 2132017440;

	public static int item_view_role_description = 2132017441;

	/**
	 * The key fields, twenty-six of them, run without a break from 2132017442 here to 2132017467
	 * for key_widget_small_transparent.
	 */
	public static int key_app_language = 2132017442;

	public static int key_dashboard_fullscreen_card = 2132017443;

	public static int key_dashboard_map_animation = 2132017444;

	public static int key_dashboard_map_radar = 2132017445;

	public static int key_dashboard_map_sky = 2132017446;

	public static int key_dashboard_map_temperature = 2132017447;

	/**
	 * key_network fields take 2132017448 to 2132017451 and key_timeout fields take 2132017458 to
	 * 2132017461, with the same four suffixes in the same order, each ten apart. For example,
	 * camera goes from 2132017448 to 2132017458.
	 */
	public static int key_network_camera = 2132017448;

	public static int key_network_forecast = 2132017449;

	public static int key_network_localweather = 2132017450;

	public static int key_network_news = 2132017451;

	public static int key_notification_lockscreen = 2132017452;

	public static int key_push_morning = 2132017453;

	public static int key_push_news = 2132017454;

	public static int key_push_thunderstorm_nearby = 2132017455;

	public static int key_show_weather_notification = 2132017456;

	public static int key_tablet = 2132017457;

	/**
	 * key_timeout_camera at 2132017458 is ten above key_network_camera, and title_domain_camera at
	 * 2132018051 starts a third run with the same four suffixes.
	 */
	public static int key_timeout_camera = 2132017458;

	public static int key_timeout_forecast = 2132017459;

	public static int key_timeout_localweather = 2132017460;

	public static int key_timeout_news = 2132017461;

	public static int key_widget_big_transparent = 2132017462;

	public static int key_widget_large = 2132017463;

	public static int key_widget_resizable_contents = 2132017464;

	public static int key_widget_resizable_transparent = 2132017465;

	public static int key_widget_small = 2132017466;

	public static int key_widget_small_transparent = 2132017467;

	public static int language_change = 2132017468;

	public static int language_change_description = 2132017469;

	public static int language_locale = 2132017470;

	/**
	 * large_widget takes 2132017471 and live 2132017481, so the nine values between them belong to
	 * no field here.
	 */
	public static int large_widget = 2132017471;

	/**
	 * live (2132017481) and live_radar (2132017482) are adjacent. location_error_manual_set
	 * follows at 2132017483.
	 */
	public static int live = 2132017481;

	public static int live_radar = 2132017482;

	public static int location_error_manual_set = 2132017483;

	public static int location_permission_description = 2132017484;

	public static int location_permission_error = 2132017485;

	public static int location_permission_info_description = 2132017486;

	public static int location_permission_info_title = 2132017487;

	public static int login = 2132017488;

	public static int login_as = 2132017489;

	public static int login_error_broadcast = 2132017490;

	public static int login_register_description = 2132017491;

	public static int logout = 2132017492;

	/**
	 * The m3 fields run from 2132017493 to 2132017511, and the m3c fields follow directly from
	 * 2132017512. The underscore in m3_ sorts before the c in m3c.
	 */
	public static int m3_exceed_max_badge_text_suffix = 2132017493;

	public static int m3_loading_indicator_content_description = 2132017494;

	public static int m3_overflow_linear_layout_button_content_description = 2132017495;

	public static int m3_overflow_linear_layout_button_tooltip_text = 2132017496;

	public static int m3_ref_typeface_brand_medium = 2132017497;

	public static int m3_ref_typeface_brand_regular = 2132017498;

	public static int m3_ref_typeface_plain_medium = 2132017499;

	public static int m3_ref_typeface_plain_regular = 2132017500;

	public static int m3_sys_motion_easing_emphasized = 2132017501;

	public static int m3_sys_motion_easing_emphasized_accelerate = 2132017502;

	public static int m3_sys_motion_easing_emphasized_decelerate = 2132017503;

	public static int m3_sys_motion_easing_emphasized_path_data = 2132017504;

	public static int m3_sys_motion_easing_legacy = 2132017505;

	public static int m3_sys_motion_easing_legacy_accelerate = 2132017506;

	public static int m3_sys_motion_easing_legacy_decelerate = 2132017507;

	public static int m3_sys_motion_easing_linear = 2132017508;

	public static int m3_sys_motion_easing_standard = 2132017509;

	public static int m3_sys_motion_easing_standard_accelerate = 2132017510;

	public static int m3_sys_motion_easing_standard_decelerate = 2132017511;

	/**
	 * The m3c fields run without a break from 2132017512 here to 2132017577 for
	 * m3c_wide_navigation_rail_pane_title, sixty-six values in all.
	 */
	public static int m3c_bottom_sheet_collapse_description = 2132017512;

	public static int m3c_bottom_sheet_dismiss_description = 2132017513;

	public static int m3c_bottom_sheet_drag_handle_description = 2132017514;

	public static int m3c_bottom_sheet_expand_description = 2132017515;

	public static int m3c_bottom_sheet_pane_title = 2132017516;

	public static int m3c_date_input_headline = 2132017517;

	public static int m3c_date_input_headline_description = 2132017518;

	public static int m3c_date_input_invalid_for_pattern = 2132017519;

	public static int m3c_date_input_invalid_not_allowed = 2132017520;

	public static int m3c_date_input_invalid_year_range = 2132017521;

	public static int m3c_date_input_label = 2132017522;

	public static int m3c_date_input_no_input_description = 2132017523;

	public static int m3c_date_input_title = 2132017524;

	public static int m3c_date_picker_headline = 2132017525;

	public static int m3c_date_picker_headline_description = 2132017526;

	public static int m3c_date_picker_navigate_to_year_description = 2132017527;

	public static int m3c_date_picker_no_selection_description = 2132017528;

	public static int m3c_date_picker_scroll_to_earlier_years = 2132017529;

	public static int m3c_date_picker_scroll_to_later_years = 2132017530;

	public static int m3c_date_picker_switch_to_calendar_mode = 2132017531;

	public static int m3c_date_picker_switch_to_day_selection = 2132017532;

	public static int m3c_date_picker_switch_to_input_mode = 2132017533;

	public static int m3c_date_picker_switch_to_next_month = 2132017534;

	public static int m3c_date_picker_switch_to_previous_month = 2132017535;

	public static int m3c_date_picker_switch_to_year_selection = 2132017536;

	public static int m3c_date_picker_title = 2132017537;

	public static int m3c_date_picker_today_description = 2132017538;

	public static int m3c_date_picker_year_picker_pane_title = 2132017539;

	public static int m3c_date_range_input_invalid_range_input = 2132017540;

	public static int m3c_date_range_input_title = 2132017541;

	public static int m3c_date_range_picker_day_in_range = 2132017542;

	public static int m3c_date_range_picker_end_headline = 2132017543;

	public static int m3c_date_range_picker_scroll_to_next_month = 2132017544;

	public static int m3c_date_range_picker_scroll_to_previous_month = 2132017545;

	public static int m3c_date_range_picker_start_headline = 2132017546;

	public static int m3c_date_range_picker_title = 2132017547;

	public static int m3c_dialog = 2132017548;

	public static int m3c_dropdown_menu_collapsed = 2132017549;

	public static int m3c_dropdown_menu_expanded = 2132017550;

	public static int m3c_dropdown_menu_toggle = 2132017551;

	public static int m3c_floating_toolbar_collapse = 2132017552;

	public static int m3c_floating_toolbar_expand = 2132017553;

	public static int m3c_search_bar_search = 2132017554;

	public static int m3c_snackbar_dismiss = 2132017555;

	public static int m3c_snackbar_pane_title = 2132017556;

	public static int m3c_suggestions_available = 2132017557;

	public static int m3c_time_input_dialog_title = 2132017558;

	/**
	 * am at 2132017559 and pm at 2132017571 are twelve apart, because the hour, minute and
	 * period_toggle fields sort between them.
	 */
	public static int m3c_time_picker_am = 2132017559;

	public static int m3c_time_picker_dialog_title = 2132017560;

	public static int m3c_time_picker_hour = 2132017561;

	public static int m3c_time_picker_hour_24h_suffix = 2132017562;

	public static int m3c_time_picker_hour_selection = 2132017563;

	public static int m3c_time_picker_hour_suffix = 2132017564;

	public static int m3c_time_picker_hour_text_field = 2132017565;

	public static int m3c_time_picker_minute = 2132017566;

	public static int m3c_time_picker_minute_selection = 2132017567;

	public static int m3c_time_picker_minute_suffix = 2132017568;

	public static int m3c_time_picker_minute_text_field = 2132017569;

	public static int m3c_time_picker_period_toggle_description = 2132017570;

	public static int m3c_time_picker_pm = 2132017571;

	public static int m3c_time_picker_toggle_keyboard = 2132017572;

	public static int m3c_time_picker_toggle_touch = 2132017573;

	public static int m3c_tooltip_long_press_label = 2132017574;

	public static int m3c_tooltip_pane_description = 2132017575;

	public static int m3c_wide_navigation_rail_close_rail = 2132017576;

	public static int m3c_wide_navigation_rail_pane_title = 2132017577;

	/**
	 * The three manual_push_registration fields take 2132017578 to 2132017580, and the map fields
	 * follow from 2132017581.
	 */
	public static int manual_push_registration_key = 2132017578;

	public static int manual_push_registration_summary = 2132017579;

	public static int manual_push_registration_title = 2132017580;

	public static int map_download_error = 2132017581;

	public static int map_legend_sky = 2132017582;

	public static int map_legend_temperature = 2132017583;

	/**
	 * map_refresh takes 2132017585 after map_legend_temperature at 2132017583, so 2132017584 is
	 * unused here.
	 */
	public static int map_refresh = 2132017585;

	/**
	 * The material fields start at 2132017590, so 2132017586 to 2132017589 belong to no field
	 * here; the run ends at material_timepicker_text_input_mode_tooltip, 2132017616.
	 */
	public static int material_clock_display_divider = 2132017590;

	public static int material_clock_toggle_content_description = 2132017591;

	public static int material_hour_24h_suffix = 2132017592;

	public static int material_hour_selection = 2132017593;

	public static int material_hour_suffix = 2132017594;

	public static int material_minute_selection = 2132017595;

	public static int material_minute_suffix = 2132017596;

	public static int material_motion_easing_accelerated = 2132017597;

	public static int material_motion_easing_decelerated = 2132017598;

	public static int material_motion_easing_emphasized = 2132017599;

	public static int material_motion_easing_linear = 2132017600;

	public static int material_motion_easing_standard = 2132017601;

	public static int material_slider_range_end = 2132017602;

	public static int material_slider_range_start = 2132017603;

	public static int material_slider_value = 2132017604;

	public static int material_timepicker_am = 2132017605;

	public static int material_timepicker_clock_mode_description = 2132017606;

	public static int material_timepicker_clock_mode_tooltip = 2132017607;

	public static int material_timepicker_hour = 2132017608;

	public static int material_timepicker_hour_error = 2132017609;

	public static int material_timepicker_hour_error_24h = 2132017610;

	public static int material_timepicker_minute = 2132017611;

	public static int material_timepicker_minute_error = 2132017612;

	public static int material_timepicker_pm = 2132017613;

	public static int material_timepicker_select_time = 2132017614;

	public static int material_timepicker_text_input_mode_description = 2132017615;

	public static int material_timepicker_text_input_mode_tooltip = 2132017616;

	/**
	 * medical_meteorology (2132017617) and menu_medical_meteorology (2132017632) are fifteen apart
	 * despite the shared words. traffic_meteorology sits far off at 2132018079.
	 */
	public static int medical_meteorology = 2132017617;

	/**
	 * The thirty-seven menu fields run without a break from 2132017618 here to 2132017654 for
	 * menu_wind_map.
	 */
	public static int menu_broadcast = 2132017618;

	public static int menu_browse = 2132017619;

	public static int menu_budapest_region = 2132017620;

	public static int menu_cameras = 2132017621;

	public static int menu_central_transdanubia = 2132017622;

	public static int menu_cloud_map = 2132017623;

	public static int menu_cognitions = 2132017624;

	public static int menu_forecast = 2132017625;

	public static int menu_lake_balaton = 2132017626;

	public static int menu_latest_news = 2132017627;

	public static int menu_latest_photos = 2132017628;

	public static int menu_lightning_map = 2132017629;

	public static int menu_long_term_forecast = 2132017630;

	public static int menu_maps = 2132017631;

	public static int menu_medical_meteorology = 2132017632;

	public static int menu_minute_by_minute = 2132017633;

	public static int menu_my_weather = 2132017634;

	public static int menu_news = 2132017635;

	public static int menu_northern_great_plain = 2132017636;

	public static int menu_northern_hungary = 2132017637;

	public static int menu_pollen_report = 2132017638;

	public static int menu_previous_cognitions = 2132017639;

	public static int menu_radar = 2132017640;

	public static int menu_satellite_map = 2132017641;

	public static int menu_settings = 2132017642;

	public static int menu_short_term_forecast = 2132017643;

	public static int menu_skymap = 2132017644;

	public static int menu_smog_map = 2132017645;

	public static int menu_snow_map = 2132017646;

	public static int menu_snow_report = 2132017647;

	public static int menu_southern_great_plain = 2132017648;

	public static int menu_southern_transdanubia = 2132017649;

	public static int menu_submit_photo = 2132017650;

	public static int menu_temperature_map = 2132017651;

	public static int menu_uv_map = 2132017652;

	public static int menu_western_transdanubia = 2132017653;

	public static int menu_wind_map = 2132017654;

	public static int missing_login = 2132017655;

	/**
	 * missing_login, monday and morning take 2132017655 to 2132017657. The three morning_push
	 * fields follow at 2132017658 to 2132017660.
	 */
	public static int monday = 2132017656;

	public static int morning = 2132017657;

	public static int morning_push = 2132017658;

	public static int morning_push_enable_info_text = 2132017659;

	public static int morning_push_new = 2132017660;

	/**
	 * The mtrl fields start at 2132017667, so 2132017661 to 2132017666 belong to no field here.
	 * They end with mtrl_timepicker_confirm at 2132017738.
	 */
	public static int mtrl_badge_numberless_content_description = 2132017667;

	public static int mtrl_button_collapsed_content_description = 2132017668;

	public static int mtrl_button_expanded_content_description = 2132017669;

	public static int mtrl_button_overflow_icon_content_description = 2132017670;

	public static int mtrl_button_snackbar_close_content_description = 2132017671;

	public static int mtrl_checkbox_button_icon_path_checked = 2132017672;

	public static int mtrl_checkbox_button_icon_path_group_name = 2132017673;

	public static int mtrl_checkbox_button_icon_path_indeterminate = 2132017674;

	public static int mtrl_checkbox_button_icon_path_name = 2132017675;

	public static int mtrl_checkbox_button_path_checked = 2132017676;

	public static int mtrl_checkbox_button_path_group_name = 2132017677;

	public static int mtrl_checkbox_button_path_name = 2132017678;

	public static int mtrl_checkbox_button_path_unchecked = 2132017679;

	public static int mtrl_checkbox_state_description_checked = 2132017680;

	public static int mtrl_checkbox_state_description_indeterminate = 2132017681;

	public static int mtrl_checkbox_state_description_unchecked = 2132017682;

	public static int mtrl_chip_close_icon_content_description = 2132017683;

	public static int mtrl_exceed_max_badge_number_content_description = 2132017684;

	public static int mtrl_exceed_max_badge_number_suffix = 2132017685;

	/**
	 * The mtrl_picker fields span 2132017686 to 2132017728, between
	 * mtrl_exceed_max_badge_number_suffix and mtrl_switch_thumb_group_name.
	 */
	public static int mtrl_picker_a11y_next_month = 2132017686;

	public static int mtrl_picker_a11y_prev_month = 2132017687;

	public static int mtrl_picker_announce_current_range_selection = 2132017688;

	public static int mtrl_picker_announce_current_selection = 2132017689;

	public static int mtrl_picker_announce_current_selection_none = 2132017690;

	public static int mtrl_picker_cancel = 2132017691;

	public static int mtrl_picker_confirm = 2132017692;

	public static int mtrl_picker_date_header_selected = 2132017693;

	public static int mtrl_picker_date_header_title = 2132017694;

	public static int mtrl_picker_date_header_unselected = 2132017695;

	public static int mtrl_picker_day_of_week_column_header = 2132017696;

	public static int mtrl_picker_end_date_description = 2132017697;

	public static int mtrl_picker_invalid_format = 2132017698;

	public static int mtrl_picker_invalid_format_example = 2132017699;

	public static int mtrl_picker_invalid_format_use = 2132017700;

	public static int mtrl_picker_invalid_range = 2132017701;

	public static int mtrl_picker_navigate_to_current_year_description = 2132017702;

	public static int mtrl_picker_navigate_to_year_description = 2132017703;

	public static int mtrl_picker_next_month_tooltip = 2132017704;

	public static int mtrl_picker_out_of_range = 2132017705;

	public static int mtrl_picker_pane_title_calendar_view = 2132017706;

	public static int mtrl_picker_pane_title_year_view = 2132017707;

	public static int mtrl_picker_prev_month_tooltip = 2132017708;

	public static int mtrl_picker_range_header_only_end_selected = 2132017709;

	public static int mtrl_picker_range_header_only_start_selected = 2132017710;

	public static int mtrl_picker_range_header_selected = 2132017711;

	public static int mtrl_picker_range_header_title = 2132017712;

	public static int mtrl_picker_range_header_unselected = 2132017713;

	public static int mtrl_picker_save = 2132017714;

	public static int mtrl_picker_start_date_description = 2132017715;

	public static int mtrl_picker_text_input_date_hint = 2132017716;

	public static int mtrl_picker_text_input_date_range_end_hint = 2132017717;

	public static int mtrl_picker_text_input_date_range_start_hint = 2132017718;

	public static int mtrl_picker_text_input_day_abbr = 2132017719;

	public static int mtrl_picker_text_input_month_abbr = 2132017720;

	public static int mtrl_picker_text_input_year_abbr = 2132017721;

	public static int mtrl_picker_today_description = 2132017722;

	public static int mtrl_picker_toggle_to_calendar_input_mode = 2132017723;

	public static int mtrl_picker_toggle_to_calendar_input_mode_tooltip = 2132017724;

	public static int mtrl_picker_toggle_to_day_selection = 2132017725;

	public static int mtrl_picker_toggle_to_text_input_mode = 2132017726;

	public static int mtrl_picker_toggle_to_text_input_mode_tooltip = 2132017727;

	public static int mtrl_picker_toggle_to_year_selection = 2132017728;

	/**
	 * The mtrl_switch fields take 2132017729 to 2132017736. mtrl_timepicker_cancel and
	 * mtrl_timepicker_confirm then close the mtrl block at 2132017737 and 2132017738.
	 */
	public static int mtrl_switch_thumb_group_name = 2132017729;

	public static int mtrl_switch_thumb_path_checked = 2132017730;

	public static int mtrl_switch_thumb_path_morphing = 2132017731;

	public static int mtrl_switch_thumb_path_name = 2132017732;

	public static int mtrl_switch_thumb_path_pressed = 2132017733;

	public static int mtrl_switch_thumb_path_unchecked = 2132017734;

	public static int mtrl_switch_track_decoration_path = 2132017735;

	public static int mtrl_switch_track_path = 2132017736;

	public static int mtrl_timepicker_cancel = 2132017737;

	public static int mtrl_timepicker_confirm = 2132017738;

	/**
	 * nav_rail_collapsed_a11y_label at 2132017746 is six above my_station, and navigation_menu
	 * follows at 2132017748.
	 */
	public static int nav_rail_collapsed_a11y_label = 2132017746;

	public static int nav_rail_expanded_a11y_label = 2132017747;

	public static int navigation_menu = 2132017748;

	public static int never = 2132017749;

	public static int never_update = 2132017750;

	public static int new_story_available = 2132017751;

	public static int next = 2132017752;

	public static int next_36_hours = 2132017753;

	public static int no_more_gallery_item = 2132017754;

	public static int no_snow_data = 2132017755;

	public static int not_selected = 2132017756;

	/**
	 * not_valid_email takes 2132017758 after not_selected at 2132017756. one_map_error, only_wifi
	 * and page then follow at 2132017761, 2132017762 and 2132017764.
	 */
	public static int not_valid_email = 2132017758;

	public static int one_map_error = 2132017761;

	public static int only_wifi = 2132017762;

	public static int page = 2132017764;

	public static int password_empty = 2132017765;

	public static int password_reminder_sent = 2132017766;

	public static int password_toggle_content_description = 2132017767;

	public static int path_password_eye = 2132017768;

	public static int path_password_eye_mask_strike_through = 2132017769;

	public static int path_password_eye_mask_visible = 2132017770;

	public static int path_password_strike_through = 2132017771;

	public static int pause = 2132017772;

	public static int percent_sign = 2132017773;

	public static int permission_description_cognition_image = 2132017775;

	public static int permission_description_maps = 2132017776;

	public static int pollen_report = 2132017778;

	/**
	 * preference_category_dashboard is 2132017779 and preference_title_additional is 2132017781,
	 * so 2132017780 is unused here. The four preference_title fields take 2132017781 to
	 * 2132017784.
	 */
	public static int preference_category_dashboard = 2132017779;

	public static int preference_title_additional = 2132017781;

	public static int preference_title_large_widget = 2132017782;

	public static int preference_title_widget = 2132017783;

	public static int preference_title_widget_small = 2132017784;

	/**
	 * The nine prefs fields take 2132017786 to 2132017794, directly after
	 * preferences_privacy_policy at 2132017785.
	 */
	public static int prefs_key_login = 2132017786;

	public static int prefs_summary_login = 2132017787;

	public static int prefs_summary_notification_lockscreen = 2132017788;

	public static int prefs_summary_weather_notification = 2132017789;

	public static int prefs_title_dashboard_fullscreen_card = 2132017790;

	public static int prefs_title_dashboard_map = 2132017791;

	public static int prefs_title_login = 2132017792;

	public static int prefs_title_notification_lockscreen = 2132017793;

	public static int prefs_title_weather_notification = 2132017794;

	public static int privacy_policy_summary = 2132017795;

	public static int privacy_policy_url = 2132017797;

	/**
	 * rain_chart_data_title at 2132017800 follows privacy_policy_url at 2132017797, so 2132017798
	 * and 2132017799 belong to no field here.
	 */
	public static int rain_chart_data_title = 2132017800;

	public static int rainfall = 2132017801;

	public static int range_end = 2132017802;

	public static int range_start = 2132017803;

	/**
	 * The five rating_dialog fields take 2132017804 to 2132017808 in character order, email_body
	 * first.
	 */
	public static int rating_dialog_email_body = 2132017804;

	public static int rating_dialog_email_subject = 2132017805;

	public static int rating_dialog_message = 2132017806;

	public static int rating_dialog_negative_button = 2132017807;

	public static int rating_dialog_positive_button = 2132017808;

	public static int refreshed_at = 2132017809;

	public static int register = 2132017810;

	public static int register_agreement = 2132017811;

	public static int registration_email = 2132017812;

	public static int report = 2132017813;

	/**
	 * The fifteen resizable_widget fields run from 2132017814 to 2132017828. content_1x1 takes
	 * 2132017816 to 2132017819, content_2x1 takes 2132017820 and 2132017821, and dialog takes
	 * 2132017822 to 2132017826.
	 */
	public static int resizable_widget = 2132017814;

	public static int resizable_widget_balaton = 2132017815;

	public static int resizable_widget_content_1x1_balaton = 2132017816;

	public static int resizable_widget_content_1x1_fishing = 2132017817;

	public static int resizable_widget_content_1x1_snow = 2132017818;

	public static int resizable_widget_content_1x1_water_temperature = 2132017819;

	public static int resizable_widget_content_2x1_36_hours = 2132017820;

	public static int resizable_widget_content_2x1_3_days = 2132017821;

	public static int resizable_widget_dialog_description = 2132017822;

	public static int resizable_widget_dialog_positive = 2132017823;

	public static int resizable_widget_dialog_title = 2132017824;

	public static int resizable_widget_dialog_title_1x1 = 2132017825;

	public static int resizable_widget_dialog_title_2x1 = 2132017826;

	public static int resizable_widget_tisza = 2132017827;

	public static int resizable_widget_velencei = 2132017828;

	public static int retry = 2132017829;

	/**
	 * saturday takes 2132017832, three above retry (2132017829).
	 */
	public static int saturday = 2132017832;

	public static int save_image = 2132017833;

	public static int search_location = 2132017834;

	public static int search_menu_title = 2132017835;

	public static int searchbar_scrolling_view_behavior = 2132017836;

	public static int searchview_clear_text_content_description = 2132017837;

	public static int searchview_navigation_content_description = 2132017838;

	public static int select_location = 2132017839;

	public static int select_photo = 2132017840;

	public static int select_picture = 2132017841;

	public static int select_skycode = 2132017842;

	public static int selected = 2132017843;

	/**
	 * settings_category_title_user at 2132017848 follows selected at 2132017843.
	 * settings_title_tablet_optimalization (2132017849) and tablet_optimalization (2132017938) are
	 * far apart despite the shared words.
	 */
	public static int settings_category_title_user = 2132017848;

	public static int settings_title_tablet_optimalization = 2132017849;

	public static int short_afternoon = 2132017850;

	public static int short_morning = 2132017851;

	public static int show_less = 2132017852;

	public static int show_location = 2132017853;

	public static int show_password = 2132017854;

	public static int show_stories = 2132017855;

	public static int side_sheet_accessibility_pane_title = 2132017856;

	public static int side_sheet_behavior = 2132017857;

	public static int sight_report_error = 2132017858;

	public static int sight_report_success = 2132017859;

	/**
	 * small_widget takes 2132017913 after sight_report_success at 2132017859, leaving a gap of
	 * fifty-three values held by no field here.
	 */
	public static int small_widget = 2132017913;

	public static int snackbar_pane_title = 2132017914;

	public static int snow_report = 2132017916;

	public static int state_empty = 2132017918;

	public static int state_off = 2132017919;

	public static int state_on = 2132017920;

	public static int station = 2132017922;

	public static int status_bar_notification_info_overflow = 2132017923;

	public static int story_download_error = 2132017924;

	public static int success_login = 2132017925;

	public static int sunday = 2132017927;

	public static int sunrise = 2132017928;

	public static int sunset = 2132017929;

	public static int swipte_to_see_other_stories = 2132017930;

	public static int switch_role = 2132017931;

	/**
	 * tab takes 2132017932 and the five tab fields follow at 2132017933 to 2132017937.
	 * tablet_optimalization comes next at 2132017938, since the underscore sorts before l.
	 */
	public static int tab = 2132017932;

	public static int tab_forecast = 2132017933;

	public static int tab_maps = 2132017934;

	public static int tab_news = 2132017935;

	public static int tab_observe = 2132017936;

	public static int tab_webcams = 2132017937;

	public static int tablet_optimalization = 2132017938;

	public static int temperature = 2132017939;

	public static int temperature_data_error = 2132017940;

	public static int template_percent = 2132017941;

	/**
	 * Each terms_of_use_title_n is exactly nine above terms_of_use_content_n, because the eight
	 * content fields, then intro at 2132017950, come before the titles. For example, content_1 is
	 * 2132017942 and title_1 is 2132017951.
	 */
	public static int terms_of_use_content_1 = 2132017942;

	public static int terms_of_use_content_2 = 2132017943;

	public static int terms_of_use_content_3 = 2132017944;

	public static int terms_of_use_content_4 = 2132017945;

	public static int terms_of_use_content_5 = 2132017946;

	public static int terms_of_use_content_6 = 2132017947;

	public static int terms_of_use_content_7 = 2132017948;

	public static int terms_of_use_content_8 = 2132017949;

	public static int terms_of_use_intro = 2132017950;

	public static int terms_of_use_title_1 = 2132017951;

	public static int terms_of_use_title_2 = 2132017952;

	public static int terms_of_use_title_3 = 2132017953;

	public static int terms_of_use_title_4 = 2132017954;

	public static int terms_of_use_title_5 = 2132017955;

	public static int terms_of_use_title_6 = 2132017956;

	public static int terms_of_use_title_7 = 2132017957;

	public static int terms_of_use_title_8 = 2132017958;

	/**
	 * The eleven text_alert fields take 2132017960 to 2132017970, with the bare text_alert lowest.
	 * 2132017959, between terms_of_use_title_8 and here, is unused.
	 */
	public static int text_alert = 2132017960;

	public static int text_alert_fog = 2132017961;

	public static int text_alert_frost = 2132017962;

	public static int text_alert_heat = 2132017963;

	public static int text_alert_hot = 2132017964;

	public static int text_alert_rain = 2132017965;

	public static int text_alert_sleet = 2132017966;

	public static int text_alert_snow = 2132017967;

	public static int text_alert_snowdrift = 2132017968;

	public static int text_alert_thunderstorm = 2132017969;

	public static int text_alert_wind = 2132017970;

	/**
	 * text_balaton_temperature takes 2132017971. The text_card fields then start at 2132017973, so
	 * 2132017972 belongs to no field here.
	 */
	public static int text_balaton_temperature = 2132017971;

	public static int text_card_cognition_creator_location = 2132017973;

	public static int text_card_cognition_creator_question = 2132017974;

	public static int text_card_cognition_header = 2132017975;

	public static int text_card_cognition_header_empty = 2132017976;

	public static int text_card_maps_footer = 2132017977;

	public static int text_card_maps_title = 2132017978;

	public static int text_card_news_footer = 2132017979;

	public static int text_card_news_title = 2132017980;

	public static int text_card_radar_title = 2132017981;

	public static int text_card_rain_chart_title = 2132017982;

	public static int text_card_webcam_footer = 2132017983;

	public static int text_card_webcam_title = 2132017984;

	public static int text_cognition = 2132017985;

	public static int text_cognition_creator_attach_video = 2132017986;

	public static int text_cognition_creator_broadcast = 2132017987;

	public static int text_cognition_creator_comment = 2132017988;

	public static int text_cognition_creator_start_broadcast = 2132017989;

	public static int text_cognition_creator_take_a_picture = 2132017990;

	public static int text_cognition_creator_take_or_give_a_picture = 2132017991;

	public static int text_cognition_creator_write_a_comment = 2132017992;

	/**
	 * The three degree fields are not consecutive: first is 2132017999, second is 2132018024 and
	 * third is 2132018033. One cannot be derived from another by adding a fixed step.
	 */
	public static int text_first_degree = 2132017999;

	/**
	 * The seven text_location_dialog fields take 2132018004 to 2132018010, after a gap from
	 * text_first_degree at 2132017999.
	 */
	public static int text_location_dialog_by_city = 2132018004;

	public static int text_location_dialog_by_location = 2132018005;

	public static int text_location_dialog_cancel = 2132018006;

	public static int text_location_dialog_city_hint = 2132018007;

	public static int text_location_dialog_location_error = 2132018008;

	public static int text_location_dialog_ok = 2132018009;

	public static int text_location_dialog_title = 2132018010;

	public static int text_menu_location = 2132018014;

	public static int text_next_days = 2132018016;

	public static int text_no_need_to_refresh_data_up_to_date = 2132018017;

	public static int text_no_rain_in_the_near = 2132018018;

	public static int text_notification_permission_missing_1 = 2132018019;

	public static int text_notification_permission_missing_2 = 2132018020;

	public static int text_rain_x_axis_label = 2132018022;

	public static int text_second_degree = 2132018024;

	public static int text_select_a_skyimage = 2132018025;

	public static int text_send_cognition = 2132018026;

	public static int text_temperature_suffix = 2132018031;

	/**
	 * text_temperature_suffix (2132018031) and text_temperature_with_suffix (2132018032) are
	 * adjacent, with text_third_degree right after at 2132018033.
	 */
	public static int text_temperature_with_suffix = 2132018032;

	public static int text_third_degree = 2132018033;

	public static int text_unknown = 2132018034;

	public static int text_warning = 2132018037;

	public static int text_what_to_wear = 2132018038;

	public static int the_station_is_unavailable_currently_please_try_again = 2132018042;

	public static int thursday = 2132018043;

	public static int timelapse = 2132018044;

	/**
	 * The twenty-four title fields run without a break from 2132018046 here to 2132018069 for
	 * title_wizard_refresh.
	 */
	public static int title_air_pressure = 2132018046;

	public static int title_base_push = 2132018047;

	public static int title_base_refresh = 2132018048;

	public static int title_dashboard_settings = 2132018049;

	public static int title_default_settings = 2132018050;

	/**
	 * title_domain_camera to title_domain_news take 2132018051 to 2132018054, with the same suffix
	 * order as the key_network and key_timeout runs.
	 */
	public static int title_domain_camera = 2132018051;

	public static int title_domain_forecast = 2132018052;

	public static int title_domain_localweather = 2132018053;

	public static int title_domain_news = 2132018054;

	public static int title_humidity = 2132018055;

	public static int title_login = 2132018056;

	/**
	 * title_push_morning to title_push_thunderstorm_nearby take 2132018057 to 2132018059, matching
	 * the order of the key_push and description_push trios.
	 */
	public static int title_push_morning = 2132018057;

	public static int title_push_news = 2132018058;

	public static int title_push_thunderstorm_nearby = 2132018059;

	public static int title_rain = 2132018060;

	public static int title_refresh_intervals = 2132018061;

	public static int title_register = 2132018062;

	public static int title_settings = 2132018063;

	public static int title_sky_code = 2132018064;

	public static int title_story = 2132018065;

	public static int title_wind = 2132018066;

	public static int title_wizard_data = 2132018067;

	public static int title_wizard_location = 2132018068;

	public static int title_wizard_refresh = 2132018069;

	/**
	 * today_name takes 2132018073, and tomorrow_name follows at 2132018074.
	 */
	public static int today_name = 2132018073;

	public static int tomorrow_name = 2132018074;

	public static int too_large_video = 2132018075;

	public static int tooltip_description = 2132018076;

	public static int tooltip_label = 2132018077;

	/**
	 * traffic_meteorology at 2132018079 sits between tooltip_label (2132018077) and tuesday
	 * (2132018080).
	 */
	public static int traffic_meteorology = 2132018079;

	/**
	 * tuesday is 2132018080, above thursday (2132018043) and below wednesday (2132018093), in line
	 * with the weekday ordering noted at friday.
	 */
	public static int tuesday = 2132018080;

	/**
	 * The suffixes sort as text, so update_15_minutes (2132018084) and update_30_minutes
	 * (2132018085) precede update_less_than_10_minutes (2132018086). That puts the 10-minute entry
	 * highest.
	 */
	public static int update_15_minutes = 2132018084;

	public static int update_30_minutes = 2132018085;

	public static int update_less_than_10_minutes = 2132018086;

	public static int video_upload_in_progress_error = 2132018089;

	public static int video_upload_status = 2132018090;

	public static int watch_again = 2132018091;

	public static int wednesday = 2132018093;

	/**
	 * The five widget fields take 2132018094 to 2132018098 and mirror part of the key_widget run
	 * at 2132017462 to 2132017467.
	 */
	public static int widget_big_transparent = 2132018094;

	public static int widget_resizable_contents = 2132018095;

	public static int widget_resizable_contents_summary = 2132018096;

	public static int widget_resizable_transparent = 2132018097;

	public static int widget_small_transparent = 2132018098;

	/**
	 * The four wind fields take 2132018099 to 2132018102 in the order east, north, south, west, so
	 * their values do not follow a turn around the compass.
	 */
	public static int wind_east = 2132018099;

	public static int wind_north = 2132018100;

	public static int wind_south = 2132018101;

	public static int wind_west = 2132018102;

	public static int wizard_data_forecast = 2132018103;

	public static int wizard_data_local_weather = 2132018104;

	public static int wizard_data_news = 2132018105;

	public static int wizard_download_data = 2132018106;

	public static int wizard_maps = 2132018107;

	/**
	 * The wizard_page fields alternate description and title, so page n's description is
	 * 2132018108 plus 2 times (n minus 1), and its title is one higher. For example, page 3 gives
	 * 2132018112 and 2132018113.
	 */
	public static int wizard_page_1_description = 2132018108;

	public static int wizard_page_1_title = 2132018109;

	public static int wizard_page_2_description = 2132018110;

	public static int wizard_page_2_title = 2132018111;

	public static int wizard_page_3_description = 2132018112;

	public static int wizard_page_3_title = 2132018113;

	public static int wizard_page_4_description = 2132018114;

	public static int wizard_page_4_title = 2132018115;

	public static int wizard_page_5_description = 2132018116;

	public static int wizard_page_5_title = 2132018117;

	public static int wizard_play_services_error = 2132018118;

	public static int wizard_webcams = 2132018119;

	public static int write_storage_info_dialog_message = 2132018120;

	/**
	 * 2132018121 is the highest value in the class, since write sorts last among the names. The
	 * class's values therefore span 2132017153 to 2132018121.
	 */
	public static int write_storage_info_dialog_title = 2132018121;

}
