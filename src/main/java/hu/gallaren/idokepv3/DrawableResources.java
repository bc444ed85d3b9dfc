/*
 * Maps each listed name to a distinct integer, so other code can read a fixed name instead of a
 * bare number. Every member is a public static int field of one abstract class, read as
 * DrawableResources.name, and no object is ever needed. Values start at 2131230923, and each field
 * holds one more than the field before it. A field's value therefore equals 2131230923 plus its
 * zero-based position in the listing. Nothing here computes, checks or reads the values: they are
 * set once when the class is initialized and stay as written unless other code assigns them.
 */
package hu.gallaren.idokepv3;

/**
 * Declared abstract although it has no abstract members, so it cannot be created with new and
 * serves only as a holder for its static fields. None of the fields is final, so none is a
 * compile-time constant. They cannot be used as switch case labels, the compiler does not copy
 * their values into callers, and any code with access can overwrite one, after which every later
 * read sees the new number.
 */
public abstract class DrawableResources {
  /**
   * Base of the sequence. Position arithmetic: abc_btn_check_material is the fourth field,
   * position 3, so its value is 2131230923 + 3 = 2131230926, which is what it holds. Every value
   * is written out by hand, so inserting a field shifts nothing by itself, and keeping the numbers
   * distinct means choosing one no other field uses.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230923;

  public static int abc_action_bar_item_background_material = 2131230924;

  public static int abc_btn_borderless_material = 2131230925;

  public static int abc_btn_check_material = 2131230926;

  public static int abc_btn_check_material_anim = 2131230927;

  /**
   * The _000 and _015 names sit next to each other and differ by one (2131230928, 2131230929). The
   * radio pair below repeats this at 2131230934 and 2131230935, and the switch pair with _00001
   * and _00012 follows at 2131230936 and 2131230937.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230928;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230929;

  public static int abc_btn_colored_material = 2131230930;

  public static int abc_btn_default_mtrl_shape = 2131230931;

  public static int abc_btn_radio_material = 2131230932;

  public static int abc_btn_radio_material_anim = 2131230933;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230934;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230935;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230936;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230937;

  public static int abc_cab_background_internal_bg = 2131230938;

  public static int abc_cab_background_top_material = 2131230939;

  public static int abc_cab_background_top_mtrl_alpha = 2131230940;

  public static int abc_control_background_material = 2131230941;

  public static int abc_dialog_material_background = 2131230942;

  public static int abc_edit_text_material = 2131230943;

  public static int abc_ic_ab_back_material = 2131230944;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230945;

  public static int abc_ic_clear_material = 2131230946;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230947;

  public static int abc_ic_go_search_api_material = 2131230948;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230949;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230950;

  public static int abc_ic_menu_overflow_material = 2131230951;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230952;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230953;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230954;

  public static int abc_ic_search_api_material = 2131230955;

  public static int abc_ic_voice_search_api_material = 2131230956;

  public static int abc_item_background_holo_dark = 2131230957;

  public static int abc_item_background_holo_light = 2131230958;

  public static int abc_list_divider_material = 2131230959;

  public static int abc_list_divider_mtrl_alpha = 2131230960;

  public static int abc_list_focused_holo = 2131230961;

  public static int abc_list_longpressed_holo = 2131230962;

  public static int abc_list_pressed_holo_dark = 2131230963;

  public static int abc_list_pressed_holo_light = 2131230964;

  public static int abc_list_selector_background_transition_holo_dark = 2131230965;

  public static int abc_list_selector_background_transition_holo_light = 2131230966;

  public static int abc_list_selector_disabled_holo_dark = 2131230967;

  public static int abc_list_selector_disabled_holo_light = 2131230968;

  public static int abc_list_selector_holo_dark = 2131230969;

  public static int abc_list_selector_holo_light = 2131230970;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230971;

  public static int abc_popup_background_mtrl_mult = 2131230972;

  public static int abc_ratingbar_indicator_material = 2131230973;

  public static int abc_ratingbar_material = 2131230974;

  public static int abc_ratingbar_small_material = 2131230975;

  /**
   * Same two-entry shape as the check and radio pairs above: the _000 and _005 scrubber names hold
   * 2131230977 and 2131230978.
   */
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230976;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230977;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230978;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230979;

  public static int abc_scrubber_track_mtrl_alpha = 2131230980;

  public static int abc_seekbar_thumb_material = 2131230981;

  public static int abc_seekbar_tick_mark_material = 2131230982;

  public static int abc_seekbar_track_material = 2131230983;

  public static int abc_spinner_mtrl_am_alpha = 2131230984;

  public static int abc_spinner_textfield_background_material = 2131230985;

  public static int abc_star_black_48dp = 2131230986;

  public static int abc_star_half_black_48dp = 2131230987;

  public static int abc_switch_thumb_material = 2131230988;

  public static int abc_switch_track_mtrl_alpha = 2131230989;

  public static int abc_tab_indicator_material = 2131230990;

  public static int abc_tab_indicator_mtrl_alpha = 2131230991;

  public static int abc_text_cursor_material = 2131230992;

  public static int abc_text_select_handle_left_mtrl = 2131230993;

  public static int abc_text_select_handle_middle_mtrl = 2131230994;

  public static int abc_text_select_handle_right_mtrl = 2131230995;

  public static int abc_textfield_activated_mtrl_alpha = 2131230996;

  public static int abc_textfield_default_mtrl_alpha = 2131230997;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230998;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230999;

  public static int abc_textfield_search_material = 2131231000;

  /**
   * Last of the abc_ block, which runs from 2131230923 to 2131231001, 79 consecutive values.
   */
  public static int abc_vector_test = 2131231001;

  /**
   * Three admob_ names take 2131231002 to 2131231004, and the next prefix continues directly at
   * 2131231005, so prefixes do not start on round numbers or leave spare values between them.
   */
  public static int admob_close_button_black_circle_white_cross = 2131231002;

  public static int admob_close_button_white_circle_black_cross = 2131231003;

  public static int admob_close_button_white_cross = 2131231004;

  public static int adoceansdk_close_interstitial_button = 2131231005;

  public static int android_tablet = 2131231006;

  public static int avd_hide_password = 2131231007;

  public static int avd_show_password = 2131231008;

  public static int background_item_selected = 2131231009;

  public static int balaton = 2131231010;

  public static int bg_balaton_dashboard = 2131231011;

  /**
   * The six bg_big_widget_ names occupy 2131231012 to 2131231017. big_widget_sandstorm_night,
   * which lacks the bg_ prefix, sits much later at 2131231087, so names that look related are not
   * guaranteed adjacent values.
   */
  public static int bg_big_widget_felhos_ejszaka = 2131231012;

  public static int bg_big_widget_felhos_nappal = 2131231013;

  public static int bg_big_widget_gyengen_ejszaka = 2131231014;

  public static int bg_big_widget_gyengen_nappal = 2131231015;

  public static int bg_big_widget_sandstorm = 2131231016;

  public static int bg_big_widget_transparent = 2131231017;

  public static int bg_camera_info = 2131231018;

  public static int bg_clickable = 2131231019;

  public static int bg_clickable_dark_card_more = 2131231020;

  public static int bg_clickable_white_card_more = 2131231021;

  public static int bg_cognition_map = 2131231022;

  public static int bg_cognition_map_dark = 2131231023;

  /**
   * From here ten base names are each followed directly by a second variant, twenty fields from
   * 2131231024 to 2131231043. The k-th base, counting from 0, holds 2131231024 + 2k and its
   * variant one more. For example, bg_dashboard_zapor at k = 9 gives 2131231042, and its _low form
   * gives 2131231043.
   */
  public static int bg_dashboard_borult = 2131231024;

  public static int bg_dashboard_borult_low = 2131231025;

  public static int bg_dashboard_derult = 2131231026;

  public static int bg_dashboard_derult_low = 2131231027;

  public static int bg_dashboard_erosen_felhos = 2131231028;

  public static int bg_dashboard_erosen_felhos_low = 2131231029;

  public static int bg_dashboard_gyengen_felhos = 2131231030;

  public static int bg_dashboard_gyengen_felhos_low = 2131231031;

  public static int bg_dashboard_kozepesen_felhos = 2131231032;

  public static int bg_dashboard_kozepesen_felhos_low = 2131231033;

  public static int bg_dashboard_para_kod = 2131231034;

  public static int bg_dashboard_para_kod_low = 2131231035;

  public static int bg_dashboard_para_porvihar = 2131231036;

  /**
   * The one pair in the dashboard run whose second member ends in _light rather than _low. It
   * still takes the slot right after its base, 2131231037 after 2131231036.
   */
  public static int bg_dashboard_para_porvihar_light = 2131231037;

  public static int bg_dashboard_snow = 2131231038;

  public static int bg_dashboard_snow_low = 2131231039;

  public static int bg_dashboard_szitalas = 2131231040;

  public static int bg_dashboard_szitalas_low = 2131231041;

  public static int bg_dashboard_zapor = 2131231042;

  public static int bg_dashboard_zapor_low = 2131231043;

  public static int bg_extra_map_dialog = 2131231044;

  public static int bg_extra_map_dialog_dark = 2131231045;

  public static int bg_layout_cognition_dashboard = 2131231046;

  public static int bg_list_selector = 2131231047;

  public static int bg_list_selector_night = 2131231048;

  /**
   * Three related names in a row: the plain name at 2131231049, then _normal and _pressed. The
   * register and video button groups below have the same three-step shape, except that the video
   * group ends in _selected.
   */
  public static int bg_login_button = 2131231049;

  public static int bg_login_button_normal = 2131231050;

  public static int bg_login_button_pressed = 2131231051;

  public static int bg_progress_anim = 2131231052;

  public static int bg_radar_map = 2131231053;

  public static int bg_region_selector = 2131231054;

  public static int bg_register_button = 2131231055;

  public static int bg_register_button_normal = 2131231056;

  public static int bg_register_button_pressed = 2131231057;

  /**
   * Ten bg_resizable_widget_ names, 2131231058 to 2131231067, with no second variant per name,
   * unlike the dashboard run.
   */
  public static int bg_resizable_widget_borult = 2131231058;

  public static int bg_resizable_widget_derult = 2131231059;

  public static int bg_resizable_widget_erosen_felhos = 2131231060;

  public static int bg_resizable_widget_esos = 2131231061;

  public static int bg_resizable_widget_gyengen_felhos = 2131231062;

  public static int bg_resizable_widget_havas = 2131231063;

  public static int bg_resizable_widget_kod = 2131231064;

  public static int bg_resizable_widget_kozepesen_felhos = 2131231065;

  public static int bg_resizable_widget_porvihar = 2131231066;

  public static int bg_resizable_widget_zapor_zivatar = 2131231067;

  /**
   * Six story names from 2131231068 to 2131231073. Each _animated name comes directly after the
   * shorter name it starts with, because of where it falls in the listing.
   */
  public static int bg_story_highlighted_and_unread = 2131231068;

  public static int bg_story_highlighted_and_unread_animated = 2131231069;

  public static int bg_story_state_all_read = 2131231070;

  public static int bg_story_state_highlighted = 2131231071;

  public static int bg_story_state_unread = 2131231072;

  public static int bg_story_unread_animated = 2131231073;

  public static int bg_tab = 2131231074;

  public static int bg_tab_night = 2131231075;

  public static int bg_transparent = 2131231076;

  public static int bg_userhandler_edittext = 2131231077;

  public static int bg_video_button = 2131231078;

  public static int bg_video_button_normal = 2131231079;

  public static int bg_video_button_selected = 2131231080;

  /**
   * A single bg_widget_ weather entry at 2131231081. In the refresh trio that follows, _selector
   * comes last at 2131231084, after _default and _pressed.
   */
  public static int bg_widget_erosen_felhos = 2131231081;

  public static int bg_widget_refresh_default = 2131231082;

  public static int bg_widget_refresh_pressed = 2131231083;

  public static int bg_widget_refresh_selector = 2131231084;

  public static int bg_wizard = 2131231085;

  public static int bg_wizard_night = 2131231086;

  public static int big_widget_sandstorm_night = 2131231087;

  public static int bonuspack_bubble = 2131231088;

  public static int borult = 2131231089;

  public static int borult_ejjel_widget = 2131231090;

  /**
   * Four checkbox names hold 2131231091 to 2131231094. Each name containing _to_ directly follows
   * the name it begins with: checked 2131231091, checked_to_unchecked 2131231092. The radio group
   * below has the same four-entry shape at 2131231099 to 2131231102.
   */
  public static int btn_checkbox_checked_mtrl = 2131231091;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231092;

  public static int btn_checkbox_unchecked_mtrl = 2131231093;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231094;

  public static int btn_cognition = 2131231095;

  public static int btn_cognition_send = 2131231096;

  public static int btn_moreinfo = 2131231097;

  public static int btn_my_station = 2131231098;

  public static int btn_radio_off_mtrl = 2131231099;

  public static int btn_radio_off_to_on_mtrl_animation = 2131231100;

  public static int btn_radio_on_mtrl = 2131231101;

  public static int btn_radio_on_to_off_mtrl_animation = 2131231102;

  public static int btn_start = 2131231103;

  public static int center = 2131231104;

  public static int cognition_bubble_bottom = 2131231105;

  public static int cognition_bubble_top = 2131231106;

  public static int common_full_open_on_phone = 2131231107;

  /**
   * Two parallel sets of nine names follow in the same suffix order: _icon_ from 2131231108 to
   * 2131231116 and _text_ from 2131231117 to 2131231125. Matching names differ by exactly 9:
   * common_google_signin_btn_icon_dark is 2131231108 and common_google_signin_btn_text_dark is
   * 2131231117.
   */
  public static int common_google_signin_btn_icon_dark = 2131231108;

  public static int common_google_signin_btn_icon_dark_focused = 2131231109;

  public static int common_google_signin_btn_icon_dark_normal = 2131231110;

  public static int common_google_signin_btn_icon_dark_normal_background = 2131231111;

  public static int common_google_signin_btn_icon_disabled = 2131231112;

  public static int common_google_signin_btn_icon_light = 2131231113;

  public static int common_google_signin_btn_icon_light_focused = 2131231114;

  public static int common_google_signin_btn_icon_light_normal = 2131231115;

  public static int common_google_signin_btn_icon_light_normal_background = 2131231116;

  public static int common_google_signin_btn_text_dark = 2131231117;

  public static int common_google_signin_btn_text_dark_focused = 2131231118;

  public static int common_google_signin_btn_text_dark_normal = 2131231119;

  public static int common_google_signin_btn_text_dark_normal_background = 2131231120;

  public static int common_google_signin_btn_text_disabled = 2131231121;

  public static int common_google_signin_btn_text_light = 2131231122;

  public static int common_google_signin_btn_text_light_focused = 2131231123;

  public static int common_google_signin_btn_text_light_normal = 2131231124;

  public static int common_google_signin_btn_text_light_normal_background = 2131231125;

  public static int dashboard_webcam_user_icon = 2131231126;

  public static int derult_ejjel_widget = 2131231127;

  public static int design_fab_background = 2131231128;

  public static int design_ic_visibility = 2131231129;

  public static int design_ic_visibility_off = 2131231130;

  public static int design_password_eye = 2131231131;

  public static int design_snackbar_background = 2131231132;

  public static int dialog_temperature_station_button_selector = 2131231133;

  public static int divider_news = 2131231134;

  public static int drop_shadow_bottom = 2131231135;

  public static int drop_shadow_top = 2131231136;

  public static int eros_havazas = 2131231137;

  public static int erosen_felhos = 2131231138;

  public static int erosen_felhos_ejjel = 2131231139;

  public static int erosen_felhos_ejjel_widget = 2131231140;

  public static int eso = 2131231141;

  public static int esos_mintak_ejjel_widget = 2131231142;

  /**
   * Fourteen exo_controls_ names, 2131231143 to 2131231156. The exo_legacy_controls_ set further
   * down has the same fourteen suffixes in the same order, so each legacy value is its plain
   * counterpart plus 48: fastforward is 2131231143 here and 2131231191 there.
   */
  public static int exo_controls_fastforward = 2131231143;

  public static int exo_controls_fullscreen_enter = 2131231144;

  public static int exo_controls_fullscreen_exit = 2131231145;

  public static int exo_controls_next = 2131231146;

  public static int exo_controls_pause = 2131231147;

  public static int exo_controls_play = 2131231148;

  public static int exo_controls_previous = 2131231149;

  public static int exo_controls_repeat_all = 2131231150;

  public static int exo_controls_repeat_off = 2131231151;

  public static int exo_controls_repeat_one = 2131231152;

  public static int exo_controls_rewind = 2131231153;

  public static int exo_controls_shuffle_off = 2131231154;

  public static int exo_controls_shuffle_on = 2131231155;

  public static int exo_controls_vr = 2131231156;

  public static int exo_edit_mode_logo = 2131231157;

  /**
   * Seventeen exo_ic_ names hold 2131231158 to 2131231174, a set separate from the exo_icon_ names
   * that follow.
   */
  public static int exo_ic_audiotrack = 2131231158;

  public static int exo_ic_check = 2131231159;

  public static int exo_ic_chevron_left = 2131231160;

  public static int exo_ic_chevron_right = 2131231161;

  public static int exo_ic_default_album_image = 2131231162;

  public static int exo_ic_forward = 2131231163;

  public static int exo_ic_fullscreen_enter = 2131231164;

  public static int exo_ic_fullscreen_exit = 2131231165;

  public static int exo_ic_pause_circle_filled = 2131231166;

  public static int exo_ic_play_circle_filled = 2131231167;

  public static int exo_ic_rewind = 2131231168;

  public static int exo_ic_settings = 2131231169;

  public static int exo_ic_skip_next = 2131231170;

  public static int exo_ic_skip_previous = 2131231171;

  public static int exo_ic_speed = 2131231172;

  public static int exo_ic_subtitle_off = 2131231173;

  public static int exo_ic_subtitle_on = 2131231174;

  /**
   * Sixteen exo_icon_ names, 2131231175 to 2131231190. They share most suffixes with exo_controls_
   * but add circular_play at the front and stop near the end, so the gap between matching names is
   * not fixed. fastforward is 2131231176 against 2131231143, a gap of 33, while vr is 2131231190
   * against 2131231156, a gap of 34.
   */
  public static int exo_icon_circular_play = 2131231175;

  public static int exo_icon_fastforward = 2131231176;

  public static int exo_icon_fullscreen_enter = 2131231177;

  public static int exo_icon_fullscreen_exit = 2131231178;

  public static int exo_icon_next = 2131231179;

  public static int exo_icon_pause = 2131231180;

  public static int exo_icon_play = 2131231181;

  public static int exo_icon_previous = 2131231182;

  public static int exo_icon_repeat_all = 2131231183;

  public static int exo_icon_repeat_off = 2131231184;

  public static int exo_icon_repeat_one = 2131231185;

  public static int exo_icon_rewind = 2131231186;

  public static int exo_icon_shuffle_off = 2131231187;

  public static int exo_icon_shuffle_on = 2131231188;

  public static int exo_icon_stop = 2131231189;

  public static int exo_icon_vr = 2131231190;

  public static int exo_legacy_controls_fastforward = 2131231191;

  public static int exo_legacy_controls_fullscreen_enter = 2131231192;

  public static int exo_legacy_controls_fullscreen_exit = 2131231193;

  public static int exo_legacy_controls_next = 2131231194;

  public static int exo_legacy_controls_pause = 2131231195;

  public static int exo_legacy_controls_play = 2131231196;

  public static int exo_legacy_controls_previous = 2131231197;

  public static int exo_legacy_controls_repeat_all = 2131231198;

  public static int exo_legacy_controls_repeat_off = 2131231199;

  public static int exo_legacy_controls_repeat_one = 2131231200;

  public static int exo_legacy_controls_rewind = 2131231201;

  public static int exo_legacy_controls_shuffle_off = 2131231202;

  public static int exo_legacy_controls_shuffle_on = 2131231203;

  /**
   * Closes the legacy set at 2131231204, exactly 48 above exo_controls_vr.
   */
  public static int exo_legacy_controls_vr = 2131231204;

  /**
   * Eight exo_notification_ names, 2131231205 to 2131231212. This is a smaller set than the
   * control groups, with no fullscreen, repeat or shuffle name among them.
   */
  public static int exo_notification_fastforward = 2131231205;

  public static int exo_notification_next = 2131231206;

  public static int exo_notification_pause = 2131231207;

  public static int exo_notification_play = 2131231208;

  public static int exo_notification_previous = 2131231209;

  public static int exo_notification_rewind = 2131231210;

  public static int exo_notification_small_icon = 2131231211;

  public static int exo_notification_stop = 2131231212;

  public static int exo_rounded_rectangle = 2131231213;

  /**
   * Twenty-four exo_styled_controls_ names, 2131231214 to 2131231237, the largest exo_ group.
   * Besides the shared control suffixes it has overflow, settings, speed, subtitle and two simple_
   * forms, so its offsets from other exo_ sets vary along the list.
   */
  public static int exo_styled_controls_audiotrack = 2131231214;

  public static int exo_styled_controls_check = 2131231215;

  public static int exo_styled_controls_fastforward = 2131231216;

  public static int exo_styled_controls_fullscreen_enter = 2131231217;

  public static int exo_styled_controls_fullscreen_exit = 2131231218;

  public static int exo_styled_controls_next = 2131231219;

  public static int exo_styled_controls_overflow_hide = 2131231220;

  public static int exo_styled_controls_overflow_show = 2131231221;

  public static int exo_styled_controls_pause = 2131231222;

  public static int exo_styled_controls_play = 2131231223;

  public static int exo_styled_controls_previous = 2131231224;

  public static int exo_styled_controls_repeat_all = 2131231225;

  public static int exo_styled_controls_repeat_off = 2131231226;

  public static int exo_styled_controls_repeat_one = 2131231227;

  public static int exo_styled_controls_rewind = 2131231228;

  public static int exo_styled_controls_settings = 2131231229;

  public static int exo_styled_controls_shuffle_off = 2131231230;

  public static int exo_styled_controls_shuffle_on = 2131231231;

  public static int exo_styled_controls_simple_fastforward = 2131231232;

  public static int exo_styled_controls_simple_rewind = 2131231233;

  public static int exo_styled_controls_speed = 2131231234;

  public static int exo_styled_controls_subtitle_off = 2131231235;

  public static int exo_styled_controls_subtitle_on = 2131231236;

  public static int exo_styled_controls_vr = 2131231237;

  public static int gallery_paging_left = 2131231238;

  public static int gallery_paging_right = 2131231239;

  /**
   * Two googleg_ names, placed apart from the common_google_signin_ names at 2131231108 to
   * 2131231125 because their prefix sorts later.
   */
  public static int googleg_disabled_color_18 = 2131231240;

  public static int googleg_standard_color_18 = 2131231241;

  public static int gyenge_eso = 2131231242;

  public static int gyengen_felhos1 = 2131231243;

  public static int gyengen_felhos_ejjel = 2131231244;

  public static int gyengen_felhos_ejjel_widget = 2131231245;

  public static int havas_ejjel_widget = 2131231246;

  public static int havaseso = 2131231247;

  public static int havazas = 2131231248;

  public static int hofuvas = 2131231249;

  public static int hofuvas_havazassal = 2131231250;

  public static int hold = 2131231251;

  public static int hoszallingozas = 2131231252;

  public static int hozapor = 2131231253;

  public static int hozapor_ejjel = 2131231254;

  public static int hozivatar = 2131231255;

  /**
   * Twenty-eight ic_ names with three-digit codes below 300 follow, from 2131231256 to 2131231283.
   * They include two with a trailing s, 043s and 062s, each placed right after its plain code. A
   * second block with the same codes plus 300 comes next.
   */
  public static int ic_010 = 2131231256;

  public static int ic_011 = 2131231257;

  public static int ic_021 = 2131231258;

  public static int ic_022 = 2131231259;

  public static int ic_023 = 2131231260;

  public static int ic_030 = 2131231261;

  public static int ic_040 = 2131231262;

  public static int ic_041 = 2131231263;

  public static int ic_042 = 2131231264;

  public static int ic_043 = 2131231265;

  public static int ic_043s = 2131231266;

  public static int ic_051 = 2131231267;

  public static int ic_052 = 2131231268;

  public static int ic_053 = 2131231269;

  public static int ic_061 = 2131231270;

  public static int ic_062 = 2131231271;

  public static int ic_062s = 2131231272;

  public static int ic_063 = 2131231273;

  public static int ic_065 = 2131231274;

  public static int ic_081 = 2131231275;

  public static int ic_083 = 2131231276;

  public static int ic_088 = 2131231277;

  public static int ic_090 = 2131231278;

  public static int ic_092 = 2131231279;

  public static int ic_095 = 2131231280;

  public static int ic_099 = 2131231281;

  public static int ic_100 = 2131231282;

  public static int ic_101 = 2131231283;

  /**
   * Each name in this block is a code from the block above plus 300, in the same order, so
   * matching names differ by 28. ic_010 is 2131231256 and ic_310 is 2131231284; ic_101 is
   * 2131231283 and ic_401 is 2131231311. The difference of 28 holds only while both blocks keep
   * their present length.
   */
  public static int ic_310 = 2131231284;

  public static int ic_311 = 2131231285;

  public static int ic_321 = 2131231286;

  public static int ic_322 = 2131231287;

  public static int ic_323 = 2131231288;

  public static int ic_330 = 2131231289;

  public static int ic_340 = 2131231290;

  public static int ic_341 = 2131231291;

  public static int ic_342 = 2131231292;

  public static int ic_343 = 2131231293;

  public static int ic_343s = 2131231294;

  public static int ic_351 = 2131231295;

  public static int ic_352 = 2131231296;

  public static int ic_353 = 2131231297;

  public static int ic_361 = 2131231298;

  public static int ic_362 = 2131231299;

  public static int ic_362s = 2131231300;

  public static int ic_363 = 2131231301;

  public static int ic_365 = 2131231302;

  public static int ic_381 = 2131231303;

  public static int ic_383 = 2131231304;

  public static int ic_388 = 2131231305;

  public static int ic_390 = 2131231306;

  public static int ic_392 = 2131231307;

  public static int ic_395 = 2131231308;

  public static int ic_399 = 2131231309;

  public static int ic_400 = 2131231310;

  public static int ic_401 = 2131231311;

  /**
   * Seven ic_action_ names, 2131231312 to 2131231318.
   */
  public static int ic_action_bargraph = 2131231312;

  public static int ic_action_collapse = 2131231313;

  public static int ic_action_expand = 2131231314;

  public static int ic_action_ic_gps_fixed_white_32dp = 2131231315;

  public static int ic_action_pause = 2131231316;

  public static int ic_action_play = 2131231317;

  public static int ic_action_refresh = 2131231318;

  /**
   * Three alert names, plain, _second and _third, at 2131231319 to 2131231321.
   */
  public static int ic_alert = 2131231319;

  public static int ic_alert_second = 2131231320;

  public static int ic_alert_third = 2131231321;

  public static int ic_arrow_back_black_24 = 2131231322;

  public static int ic_arrow_down_24dp = 2131231323;

  public static int ic_arrow_forward_blue_light_24dp = 2131231324;

  public static int ic_arrow_up = 2131231325;

  public static int ic_arrow_webcamera_white = 2131231326;

  public static int ic_balaton = 2131231327;

  /**
   * Six call names, 2131231328 to 2131231333, where each _low form directly follows its base:
   * ic_call_answer is 2131231328 and ic_call_answer_low is 2131231329.
   */
  public static int ic_call_answer = 2131231328;

  public static int ic_call_answer_low = 2131231329;

  public static int ic_call_answer_video = 2131231330;

  public static int ic_call_answer_video_low = 2131231331;

  public static int ic_call_decline = 2131231332;

  public static int ic_call_decline_low = 2131231333;

  public static int ic_caret_down = 2131231334;

  public static int ic_caret_up = 2131231335;

  public static int ic_clear_black_24 = 2131231336;

  public static int ic_clock_black_24dp = 2131231337;

  public static int ic_close_ad = 2131231338;

  public static int ic_cloud_map = 2131231339;

  public static int ic_cognition = 2131231340;

  public static int ic_cognition_bg = 2131231341;

  public static int ic_cognition_bg_pressed = 2131231342;

  public static int ic_cognition_poi = 2131231343;

  /**
   * ic_collapse at 2131231344 and ic_expand at 2131231346 are distinct from ic_action_collapse and
   * ic_action_expand at 2131231313 and 2131231314. Each name has its own value even when the words
   * match.
   */
  public static int ic_collapse = 2131231344;

  public static int ic_comment_black = 2131231345;

  public static int ic_expand = 2131231346;

  public static int ic_expand_less_22px = 2131231347;

  public static int ic_expand_more_22px = 2131231348;

  public static int ic_front = 2131231349;

  public static int ic_fullscreen_24dp = 2131231350;

  public static int ic_fullscreen_exit_24dp = 2131231351;

  public static int ic_gallery_dislike = 2131231352;

  public static int ic_gallery_like = 2131231353;

  public static int ic_idokep = 2131231354;

  public static int ic_idokep_ikon_maxpoi = 2131231355;

  public static int ic_idokep_ikon_minpoi = 2131231356;

  /**
   * The twelve progress names are ordered as text, not as numbers. _1 is 2131231357, then _10, _11
   * and _12 take 2131231358 to 2131231360, and only after them do _2 through _9 run from
   * 2131231361 to 2131231368. So _2 holds a larger value than _12, and stepping through the set by
   * value does not visit the suffixes in numeric order.
   */
  public static int ic_idokep_progress_1 = 2131231357;

  public static int ic_idokep_progress_10 = 2131231358;

  public static int ic_idokep_progress_11 = 2131231359;

  public static int ic_idokep_progress_12 = 2131231360;

  public static int ic_idokep_progress_2 = 2131231361;

  public static int ic_idokep_progress_3 = 2131231362;

  public static int ic_idokep_progress_4 = 2131231363;

  public static int ic_idokep_progress_5 = 2131231364;

  public static int ic_idokep_progress_6 = 2131231365;

  public static int ic_idokep_progress_7 = 2131231366;

  public static int ic_idokep_progress_8 = 2131231367;

  public static int ic_idokep_progress_9 = 2131231368;

  public static int ic_info = 2131231369;

  public static int ic_keyboard_black_24dp = 2131231370;

  public static int ic_lightning_map = 2131231371;

  public static int ic_like_gallery = 2131231372;

  public static int ic_logo_white = 2131231373;

  public static int ic_m3_chip_check = 2131231374;

  public static int ic_m3_chip_checked_circle = 2131231375;

  public static int ic_m3_chip_close = 2131231376;

  public static int ic_map_camera = 2131231377;

  public static int ic_map_camera_arrow = 2131231378;

  public static int ic_map_camera_live = 2131231379;

  public static int ic_map_camera_selected = 2131231380;

  public static int ic_medicine_meteorology = 2131231381;

  public static int ic_menu_24dp = 2131231382;

  /**
   * ic_menu_cameras_active sits between ic_menu_cameras at 2131231383 and the seven region names
   * at 2131231385 to 2131231391. The matching menu_cameras_ set has no _active entry, so the
   * offset to a menu_ partner is 632 for the base name (2131231383 to 2131232015) but 631 for the
   * regions (2131231385 to 2131232016).
   */
  public static int ic_menu_cameras = 2131231383;

  public static int ic_menu_cameras_active = 2131231384;

  public static int ic_menu_cameras_budapest_region = 2131231385;

  public static int ic_menu_cameras_central_transdanubia = 2131231386;

  public static int ic_menu_cameras_northern_great_plain = 2131231387;

  public static int ic_menu_cameras_northern_hungary = 2131231388;

  public static int ic_menu_cameras_southern_great_plain = 2131231389;

  public static int ic_menu_cameras_southern_transdanubia = 2131231390;

  public static int ic_menu_cameras_western_transdanubia = 2131231391;

  public static int ic_menu_close = 2131231392;

  /**
   * The cognition names have the same shape: ic_menu_cognition at 2131231393 and _active at
   * 2131231394, then four more. menu_cognition starts at 2131232023, so the base offset is 630 and
   * each suffixed name is 629 from its partner, for example _broadcast at 2131231395 and
   * 2131232024.
   */
  public static int ic_menu_cognition = 2131231393;

  public static int ic_menu_cognition_active = 2131231394;

  public static int ic_menu_cognition_broadcast = 2131231395;

  public static int ic_menu_cognition_my_weather = 2131231396;

  public static int ic_menu_cognition_previous_cognitions = 2131231397;

  public static int ic_menu_cognition_submit_photo = 2131231398;

  public static int ic_menu_compass = 2131231399;

  /**
   * The forecast names repeat the shape: base at 2131231400, _active at 2131231401, and six
   * suffixed names from 2131231402 to 2131231407. Their menu_forecast_ partners run from
   * 2131232029 to 2131232034, 627 higher.
   */
  public static int ic_menu_forecast = 2131231400;

  public static int ic_menu_forecast_active = 2131231401;

  public static int ic_menu_forecast_lake_balaton = 2131231402;

  public static int ic_menu_forecast_long_term = 2131231403;

  public static int ic_menu_forecast_medical = 2131231404;

  public static int ic_menu_forecast_pollen = 2131231405;

  public static int ic_menu_forecast_short_term = 2131231406;

  public static int ic_menu_forecast_snow = 2131231407;

  public static int ic_menu_mapmode = 2131231408;

  /**
   * This maps set has eleven suffixed names, one more than menu_maps_, because
   * ic_menu_maps_rainfall at 2131231414 has no menu_maps_ partner. The offset therefore changes
   * partway through. _radar goes from 2131231413 to 2131232042, a gap of 629, while _satellite,
   * just past rainfall, goes from 2131231415 to 2131232043, a gap of 628.
   */
  public static int ic_menu_maps = 2131231409;

  public static int ic_menu_maps_active = 2131231410;

  public static int ic_menu_maps_cloud = 2131231411;

  public static int ic_menu_maps_lightning = 2131231412;

  public static int ic_menu_maps_radar = 2131231413;

  public static int ic_menu_maps_rainfall = 2131231414;

  public static int ic_menu_maps_satellite = 2131231415;

  public static int ic_menu_maps_skymap = 2131231416;

  public static int ic_menu_maps_smog = 2131231417;

  public static int ic_menu_maps_snow = 2131231418;

  public static int ic_menu_maps_temperature = 2131231419;

  public static int ic_menu_maps_uv = 2131231420;

  public static int ic_menu_maps_wind = 2131231421;

  public static int ic_menu_mylocation = 2131231422;

  /**
   * The news names follow the same pattern: ic_menu_news at 2131231423, _active at 2131231424, and
   * four suffixed names up to 2131231428. Their menu_news_ partners at 2131232051 to 2131232054
   * sit 626 higher.
   */
  public static int ic_menu_news = 2131231423;

  public static int ic_menu_news_active = 2131231424;

  public static int ic_menu_news_browse = 2131231425;

  public static int ic_menu_news_latest_news = 2131231426;

  public static int ic_menu_news_latest_photos = 2131231427;

  public static int ic_menu_news_minute_by_minute = 2131231428;

  public static int ic_menu_offline = 2131231429;

  public static int ic_menu_selected_bg = 2131231430;

  public static int ic_mtrl_arrow_circle = 2131231431;

  public static int ic_mtrl_checked_circle = 2131231432;

  public static int ic_mtrl_chip_checked_black = 2131231433;

  public static int ic_mtrl_chip_checked_circle = 2131231434;

  public static int ic_mtrl_chip_close_circle = 2131231435;

  public static int ic_next_gallery = 2131231436;

  public static int ic_pause_36dp = 2131231437;

  public static int ic_photo_camera = 2131231438;

  public static int ic_photo_camera_svg = 2131231439;

  public static int ic_play_36dp = 2131231440;

  public static int ic_pollen = 2131231441;

  public static int ic_radar_map = 2131231442;

  public static int ic_rainbow = 2131231443;

  public static int ic_refresh_white_48dp = 2131231444;

  public static int ic_satellite_map = 2131231445;

  public static int ic_search_black_24 = 2131231446;

  public static int ic_settings = 2131231447;

  public static int ic_skycode_selector = 2131231448;

  public static int ic_smog_map = 2131231449;

  public static int ic_snow = 2131231450;

  public static int ic_snow_map = 2131231451;

  public static int ic_stat_idokep_arculat_logo_large_negativ = 2131231452;

  public static int ic_temperature_map = 2131231453;

  public static int ic_time_map = 2131231454;

  public static int ic_traffic_meteorology = 2131231455;

  public static int ic_umbrella = 2131231456;

  public static int ic_umbrella_night = 2131231457;

  public static int ic_user_extra_map = 2131231458;

  public static int ic_uv_map = 2131231459;

  public static int ic_videocam = 2131231460;

  public static int ic_water_dashboard = 2131231461;

  public static int ic_wind_map = 2131231462;

  public static int ic_youtube_24dp = 2131231463;

  /**
   * Three idk_wizard_ names, 2131231464 to 2131231466, far from the wizard_page_ set near the end
   * of the listing because of their prefix.
   */
  public static int idk_wizard_location = 2131231464;

  public static int idk_wizard_refresh = 2131231465;

  public static int idk_wizard_user = 2131231466;

  /**
   * Start of 450 ika_ names in 30 groups of fifteen, each group keyed by a three-digit code and
   * numbered _01 to _15. No group has a gap, so a name's value is 2131231467 + 15 × group position
   * + (two-digit suffix − 1), with group position counted from 0 in listing order. ika_040_01 is
   * at position 8, giving 2131231467 + 120 = 2131231587, its stated value.
   */
  public static int ika_001_01 = 2131231467;

  public static int ika_001_02 = 2131231468;

  public static int ika_001_03 = 2131231469;

  public static int ika_001_04 = 2131231470;

  public static int ika_001_05 = 2131231471;

  public static int ika_001_06 = 2131231472;

  public static int ika_001_07 = 2131231473;

  public static int ika_001_08 = 2131231474;

  public static int ika_001_09 = 2131231475;

  public static int ika_001_10 = 2131231476;

  public static int ika_001_11 = 2131231477;

  public static int ika_001_12 = 2131231478;

  public static int ika_001_13 = 2131231479;

  public static int ika_001_14 = 2131231480;

  public static int ika_001_15 = 2131231481;

  /**
   * Second group, position 1: ika_002_01 = 2131231467 + 15 = 2131231482, one above ika_001_15.
   */
  public static int ika_002_01 = 2131231482;

  public static int ika_002_02 = 2131231483;

  public static int ika_002_03 = 2131231484;

  public static int ika_002_04 = 2131231485;

  public static int ika_002_05 = 2131231486;

  public static int ika_002_06 = 2131231487;

  public static int ika_002_07 = 2131231488;

  public static int ika_002_08 = 2131231489;

  public static int ika_002_09 = 2131231490;

  public static int ika_002_10 = 2131231491;

  public static int ika_002_11 = 2131231492;

  public static int ika_002_12 = 2131231493;

  public static int ika_002_13 = 2131231494;

  public static int ika_002_14 = 2131231495;

  public static int ika_002_15 = 2131231496;

  public static int ika_010_01 = 2131231497;

  public static int ika_010_02 = 2131231498;

  public static int ika_010_03 = 2131231499;

  public static int ika_010_04 = 2131231500;

  public static int ika_010_05 = 2131231501;

  public static int ika_010_06 = 2131231502;

  public static int ika_010_07 = 2131231503;

  public static int ika_010_08 = 2131231504;

  public static int ika_010_09 = 2131231505;

  public static int ika_010_10 = 2131231506;

  public static int ika_010_11 = 2131231507;

  public static int ika_010_12 = 2131231508;

  public static int ika_010_13 = 2131231509;

  public static int ika_010_14 = 2131231510;

  public static int ika_010_15 = 2131231511;

  public static int ika_011_01 = 2131231512;

  public static int ika_011_02 = 2131231513;

  public static int ika_011_03 = 2131231514;

  public static int ika_011_04 = 2131231515;

  public static int ika_011_05 = 2131231516;

  public static int ika_011_06 = 2131231517;

  public static int ika_011_07 = 2131231518;

  public static int ika_011_08 = 2131231519;

  public static int ika_011_09 = 2131231520;

  public static int ika_011_10 = 2131231521;

  public static int ika_011_11 = 2131231522;

  public static int ika_011_12 = 2131231523;

  public static int ika_011_13 = 2131231524;

  public static int ika_011_14 = 2131231525;

  public static int ika_011_15 = 2131231526;

  public static int ika_021_01 = 2131231527;

  public static int ika_021_02 = 2131231528;

  public static int ika_021_03 = 2131231529;

  public static int ika_021_04 = 2131231530;

  public static int ika_021_05 = 2131231531;

  public static int ika_021_06 = 2131231532;

  public static int ika_021_07 = 2131231533;

  public static int ika_021_08 = 2131231534;

  public static int ika_021_09 = 2131231535;

  public static int ika_021_10 = 2131231536;

  public static int ika_021_11 = 2131231537;

  public static int ika_021_12 = 2131231538;

  public static int ika_021_13 = 2131231539;

  public static int ika_021_14 = 2131231540;

  public static int ika_021_15 = 2131231541;

  public static int ika_022_01 = 2131231542;

  public static int ika_022_02 = 2131231543;

  public static int ika_022_03 = 2131231544;

  public static int ika_022_04 = 2131231545;

  public static int ika_022_05 = 2131231546;

  public static int ika_022_06 = 2131231547;

  public static int ika_022_07 = 2131231548;

  public static int ika_022_08 = 2131231549;

  public static int ika_022_09 = 2131231550;

  public static int ika_022_10 = 2131231551;

  public static int ika_022_11 = 2131231552;

  public static int ika_022_12 = 2131231553;

  public static int ika_022_13 = 2131231554;

  public static int ika_022_14 = 2131231555;

  public static int ika_022_15 = 2131231556;

  public static int ika_023_01 = 2131231557;

  public static int ika_023_02 = 2131231558;

  public static int ika_023_03 = 2131231559;

  public static int ika_023_04 = 2131231560;

  public static int ika_023_05 = 2131231561;

  public static int ika_023_06 = 2131231562;

  public static int ika_023_07 = 2131231563;

  public static int ika_023_08 = 2131231564;

  public static int ika_023_09 = 2131231565;

  public static int ika_023_10 = 2131231566;

  public static int ika_023_11 = 2131231567;

  public static int ika_023_12 = 2131231568;

  public static int ika_023_13 = 2131231569;

  public static int ika_023_14 = 2131231570;

  public static int ika_023_15 = 2131231571;

  public static int ika_030_01 = 2131231572;

  public static int ika_030_02 = 2131231573;

  public static int ika_030_03 = 2131231574;

  public static int ika_030_04 = 2131231575;

  public static int ika_030_05 = 2131231576;

  public static int ika_030_06 = 2131231577;

  public static int ika_030_07 = 2131231578;

  public static int ika_030_08 = 2131231579;

  public static int ika_030_09 = 2131231580;

  public static int ika_030_10 = 2131231581;

  public static int ika_030_11 = 2131231582;

  public static int ika_030_12 = 2131231583;

  public static int ika_030_13 = 2131231584;

  public static int ika_030_14 = 2131231585;

  public static int ika_030_15 = 2131231586;

  public static int ika_040_01 = 2131231587;

  public static int ika_040_02 = 2131231588;

  public static int ika_040_03 = 2131231589;

  public static int ika_040_04 = 2131231590;

  public static int ika_040_05 = 2131231591;

  public static int ika_040_06 = 2131231592;

  public static int ika_040_07 = 2131231593;

  public static int ika_040_08 = 2131231594;

  public static int ika_040_09 = 2131231595;

  public static int ika_040_10 = 2131231596;

  public static int ika_040_11 = 2131231597;

  public static int ika_040_12 = 2131231598;

  public static int ika_040_13 = 2131231599;

  public static int ika_040_14 = 2131231600;

  public static int ika_040_15 = 2131231601;

  public static int ika_041_01 = 2131231602;

  public static int ika_041_02 = 2131231603;

  public static int ika_041_03 = 2131231604;

  public static int ika_041_04 = 2131231605;

  public static int ika_041_05 = 2131231606;

  public static int ika_041_06 = 2131231607;

  public static int ika_041_07 = 2131231608;

  public static int ika_041_08 = 2131231609;

  public static int ika_041_09 = 2131231610;

  public static int ika_041_10 = 2131231611;

  public static int ika_041_11 = 2131231612;

  public static int ika_041_12 = 2131231613;

  public static int ika_041_13 = 2131231614;

  public static int ika_041_14 = 2131231615;

  public static int ika_041_15 = 2131231616;

  public static int ika_042_01 = 2131231617;

  public static int ika_042_02 = 2131231618;

  public static int ika_042_03 = 2131231619;

  public static int ika_042_04 = 2131231620;

  public static int ika_042_05 = 2131231621;

  public static int ika_042_06 = 2131231622;

  public static int ika_042_07 = 2131231623;

  public static int ika_042_08 = 2131231624;

  public static int ika_042_09 = 2131231625;

  public static int ika_042_10 = 2131231626;

  public static int ika_042_11 = 2131231627;

  public static int ika_042_12 = 2131231628;

  public static int ika_042_13 = 2131231629;

  public static int ika_042_14 = 2131231630;

  public static int ika_042_15 = 2131231631;

  public static int ika_043_01 = 2131231632;

  public static int ika_043_02 = 2131231633;

  public static int ika_043_03 = 2131231634;

  public static int ika_043_04 = 2131231635;

  public static int ika_043_05 = 2131231636;

  public static int ika_043_06 = 2131231637;

  public static int ika_043_07 = 2131231638;

  public static int ika_043_08 = 2131231639;

  public static int ika_043_09 = 2131231640;

  public static int ika_043_10 = 2131231641;

  public static int ika_043_11 = 2131231642;

  public static int ika_043_12 = 2131231643;

  public static int ika_043_13 = 2131231644;

  public static int ika_043_14 = 2131231645;

  public static int ika_043_15 = 2131231646;

  public static int ika_051_01 = 2131231647;

  public static int ika_051_02 = 2131231648;

  public static int ika_051_03 = 2131231649;

  public static int ika_051_04 = 2131231650;

  public static int ika_051_05 = 2131231651;

  public static int ika_051_06 = 2131231652;

  public static int ika_051_07 = 2131231653;

  public static int ika_051_08 = 2131231654;

  public static int ika_051_09 = 2131231655;

  public static int ika_051_10 = 2131231656;

  public static int ika_051_11 = 2131231657;

  public static int ika_051_12 = 2131231658;

  public static int ika_051_13 = 2131231659;

  public static int ika_051_14 = 2131231660;

  public static int ika_051_15 = 2131231661;

  public static int ika_052_01 = 2131231662;

  public static int ika_052_02 = 2131231663;

  public static int ika_052_03 = 2131231664;

  public static int ika_052_04 = 2131231665;

  public static int ika_052_05 = 2131231666;

  public static int ika_052_06 = 2131231667;

  public static int ika_052_07 = 2131231668;

  public static int ika_052_08 = 2131231669;

  public static int ika_052_09 = 2131231670;

  public static int ika_052_10 = 2131231671;

  public static int ika_052_11 = 2131231672;

  public static int ika_052_12 = 2131231673;

  public static int ika_052_13 = 2131231674;

  public static int ika_052_14 = 2131231675;

  public static int ika_052_15 = 2131231676;

  public static int ika_053_01 = 2131231677;

  public static int ika_053_02 = 2131231678;

  public static int ika_053_03 = 2131231679;

  public static int ika_053_04 = 2131231680;

  public static int ika_053_05 = 2131231681;

  public static int ika_053_06 = 2131231682;

  public static int ika_053_07 = 2131231683;

  public static int ika_053_08 = 2131231684;

  public static int ika_053_09 = 2131231685;

  public static int ika_053_10 = 2131231686;

  public static int ika_053_11 = 2131231687;

  public static int ika_053_12 = 2131231688;

  public static int ika_053_13 = 2131231689;

  public static int ika_053_14 = 2131231690;

  public static int ika_053_15 = 2131231691;

  public static int ika_061_01 = 2131231692;

  public static int ika_061_02 = 2131231693;

  public static int ika_061_03 = 2131231694;

  public static int ika_061_04 = 2131231695;

  public static int ika_061_05 = 2131231696;

  public static int ika_061_06 = 2131231697;

  public static int ika_061_07 = 2131231698;

  public static int ika_061_08 = 2131231699;

  public static int ika_061_09 = 2131231700;

  public static int ika_061_10 = 2131231701;

  public static int ika_061_11 = 2131231702;

  public static int ika_061_12 = 2131231703;

  public static int ika_061_13 = 2131231704;

  public static int ika_061_14 = 2131231705;

  public static int ika_061_15 = 2131231706;

  public static int ika_062_01 = 2131231707;

  public static int ika_062_02 = 2131231708;

  public static int ika_062_03 = 2131231709;

  public static int ika_062_04 = 2131231710;

  public static int ika_062_05 = 2131231711;

  public static int ika_062_06 = 2131231712;

  public static int ika_062_07 = 2131231713;

  public static int ika_062_08 = 2131231714;

  public static int ika_062_09 = 2131231715;

  public static int ika_062_10 = 2131231716;

  public static int ika_062_11 = 2131231717;

  public static int ika_062_12 = 2131231718;

  public static int ika_062_13 = 2131231719;

  public static int ika_062_14 = 2131231720;

  public static int ika_062_15 = 2131231721;

  public static int ika_063_01 = 2131231722;

  public static int ika_063_02 = 2131231723;

  public static int ika_063_03 = 2131231724;

  public static int ika_063_04 = 2131231725;

  public static int ika_063_05 = 2131231726;

  public static int ika_063_06 = 2131231727;

  public static int ika_063_07 = 2131231728;

  public static int ika_063_08 = 2131231729;

  public static int ika_063_09 = 2131231730;

  public static int ika_063_10 = 2131231731;

  public static int ika_063_11 = 2131231732;

  public static int ika_063_12 = 2131231733;

  public static int ika_063_13 = 2131231734;

  public static int ika_063_14 = 2131231735;

  public static int ika_063_15 = 2131231736;

  /**
   * The 064 group, at position 18, has no ic_064 counterpart among the ic_ codes, while ic_043s
   * and ic_062s have no ika_ groups. So the two families cannot be indexed from each other's
   * values. First entry: 2131231467 + 270 = 2131231737.
   */
  public static int ika_064_01 = 2131231737;

  public static int ika_064_02 = 2131231738;

  public static int ika_064_03 = 2131231739;

  public static int ika_064_04 = 2131231740;

  public static int ika_064_05 = 2131231741;

  public static int ika_064_06 = 2131231742;

  public static int ika_064_07 = 2131231743;

  public static int ika_064_08 = 2131231744;

  public static int ika_064_09 = 2131231745;

  public static int ika_064_10 = 2131231746;

  public static int ika_064_11 = 2131231747;

  public static int ika_064_12 = 2131231748;

  public static int ika_064_13 = 2131231749;

  public static int ika_064_14 = 2131231750;

  public static int ika_064_15 = 2131231751;

  public static int ika_065_01 = 2131231752;

  public static int ika_065_02 = 2131231753;

  public static int ika_065_03 = 2131231754;

  public static int ika_065_04 = 2131231755;

  public static int ika_065_05 = 2131231756;

  public static int ika_065_06 = 2131231757;

  public static int ika_065_07 = 2131231758;

  public static int ika_065_08 = 2131231759;

  public static int ika_065_09 = 2131231760;

  public static int ika_065_10 = 2131231761;

  public static int ika_065_11 = 2131231762;

  public static int ika_065_12 = 2131231763;

  public static int ika_065_13 = 2131231764;

  public static int ika_065_14 = 2131231765;

  public static int ika_065_15 = 2131231766;

  public static int ika_081_01 = 2131231767;

  public static int ika_081_02 = 2131231768;

  public static int ika_081_03 = 2131231769;

  public static int ika_081_04 = 2131231770;

  public static int ika_081_05 = 2131231771;

  public static int ika_081_06 = 2131231772;

  public static int ika_081_07 = 2131231773;

  public static int ika_081_08 = 2131231774;

  public static int ika_081_09 = 2131231775;

  public static int ika_081_10 = 2131231776;

  public static int ika_081_11 = 2131231777;

  public static int ika_081_12 = 2131231778;

  public static int ika_081_13 = 2131231779;

  public static int ika_081_14 = 2131231780;

  public static int ika_081_15 = 2131231781;

  public static int ika_083_01 = 2131231782;

  public static int ika_083_02 = 2131231783;

  public static int ika_083_03 = 2131231784;

  public static int ika_083_04 = 2131231785;

  public static int ika_083_05 = 2131231786;

  public static int ika_083_06 = 2131231787;

  public static int ika_083_07 = 2131231788;

  public static int ika_083_08 = 2131231789;

  public static int ika_083_09 = 2131231790;

  public static int ika_083_10 = 2131231791;

  public static int ika_083_11 = 2131231792;

  public static int ika_083_12 = 2131231793;

  public static int ika_083_13 = 2131231794;

  public static int ika_083_14 = 2131231795;

  public static int ika_083_15 = 2131231796;

  public static int ika_088_01 = 2131231797;

  public static int ika_088_02 = 2131231798;

  public static int ika_088_03 = 2131231799;

  public static int ika_088_04 = 2131231800;

  public static int ika_088_05 = 2131231801;

  public static int ika_088_06 = 2131231802;

  public static int ika_088_07 = 2131231803;

  public static int ika_088_08 = 2131231804;

  public static int ika_088_09 = 2131231805;

  public static int ika_088_10 = 2131231806;

  public static int ika_088_11 = 2131231807;

  public static int ika_088_12 = 2131231808;

  public static int ika_088_13 = 2131231809;

  public static int ika_088_14 = 2131231810;

  public static int ika_088_15 = 2131231811;

  public static int ika_090_01 = 2131231812;

  public static int ika_090_02 = 2131231813;

  public static int ika_090_03 = 2131231814;

  public static int ika_090_04 = 2131231815;

  public static int ika_090_05 = 2131231816;

  public static int ika_090_06 = 2131231817;

  public static int ika_090_07 = 2131231818;

  public static int ika_090_08 = 2131231819;

  public static int ika_090_09 = 2131231820;

  public static int ika_090_10 = 2131231821;

  public static int ika_090_11 = 2131231822;

  public static int ika_090_12 = 2131231823;

  public static int ika_090_13 = 2131231824;

  public static int ika_090_14 = 2131231825;

  public static int ika_090_15 = 2131231826;

  public static int ika_092_01 = 2131231827;

  public static int ika_092_02 = 2131231828;

  public static int ika_092_03 = 2131231829;

  public static int ika_092_04 = 2131231830;

  public static int ika_092_05 = 2131231831;

  public static int ika_092_06 = 2131231832;

  public static int ika_092_07 = 2131231833;

  public static int ika_092_08 = 2131231834;

  public static int ika_092_09 = 2131231835;

  public static int ika_092_10 = 2131231836;

  public static int ika_092_11 = 2131231837;

  public static int ika_092_12 = 2131231838;

  public static int ika_092_13 = 2131231839;

  public static int ika_092_14 = 2131231840;

  public static int ika_092_15 = 2131231841;

  public static int ika_095_01 = 2131231842;

  public static int ika_095_02 = 2131231843;

  public static int ika_095_03 = 2131231844;

  public static int ika_095_04 = 2131231845;

  public static int ika_095_05 = 2131231846;

  public static int ika_095_06 = 2131231847;

  public static int ika_095_07 = 2131231848;

  public static int ika_095_08 = 2131231849;

  public static int ika_095_09 = 2131231850;

  public static int ika_095_10 = 2131231851;

  public static int ika_095_11 = 2131231852;

  public static int ika_095_12 = 2131231853;

  public static int ika_095_13 = 2131231854;

  public static int ika_095_14 = 2131231855;

  public static int ika_095_15 = 2131231856;

  public static int ika_099_01 = 2131231857;

  public static int ika_099_02 = 2131231858;

  public static int ika_099_03 = 2131231859;

  public static int ika_099_04 = 2131231860;

  public static int ika_099_05 = 2131231861;

  public static int ika_099_06 = 2131231862;

  public static int ika_099_07 = 2131231863;

  public static int ika_099_08 = 2131231864;

  public static int ika_099_09 = 2131231865;

  public static int ika_099_10 = 2131231866;

  public static int ika_099_11 = 2131231867;

  public static int ika_099_12 = 2131231868;

  public static int ika_099_13 = 2131231869;

  public static int ika_099_14 = 2131231870;

  public static int ika_099_15 = 2131231871;

  /**
   * The 100 group, at position 27: 2131231467 + 405 = 2131231872.
   */
  public static int ika_100_01 = 2131231872;

  public static int ika_100_02 = 2131231873;

  public static int ika_100_03 = 2131231874;

  public static int ika_100_04 = 2131231875;

  public static int ika_100_05 = 2131231876;

  public static int ika_100_06 = 2131231877;

  public static int ika_100_07 = 2131231878;

  public static int ika_100_08 = 2131231879;

  public static int ika_100_09 = 2131231880;

  public static int ika_100_10 = 2131231881;

  public static int ika_100_11 = 2131231882;

  public static int ika_100_12 = 2131231883;

  public static int ika_100_13 = 2131231884;

  public static int ika_100_14 = 2131231885;

  public static int ika_100_15 = 2131231886;

  public static int ika_101_01 = 2131231887;

  public static int ika_101_02 = 2131231888;

  public static int ika_101_03 = 2131231889;

  public static int ika_101_04 = 2131231890;

  public static int ika_101_05 = 2131231891;

  public static int ika_101_06 = 2131231892;

  public static int ika_101_07 = 2131231893;

  public static int ika_101_08 = 2131231894;

  public static int ika_101_09 = 2131231895;

  public static int ika_101_10 = 2131231896;

  public static int ika_101_11 = 2131231897;

  public static int ika_101_12 = 2131231898;

  public static int ika_101_13 = 2131231899;

  public static int ika_101_14 = 2131231900;

  public static int ika_101_15 = 2131231901;

  /**
   * The last group and the only one with a code of 300 or more, at position 29: 2131231467 + 435 =
   * 2131231902. Its _15 entry, 2131231916, closes the ika_ run.
   */
  public static int ika_340_01 = 2131231902;

  public static int ika_340_02 = 2131231903;

  public static int ika_340_03 = 2131231904;

  public static int ika_340_04 = 2131231905;

  public static int ika_340_05 = 2131231906;

  public static int ika_340_06 = 2131231907;

  public static int ika_340_07 = 2131231908;

  public static int ika_340_08 = 2131231909;

  public static int ika_340_09 = 2131231910;

  public static int ika_340_10 = 2131231911;

  public static int ika_340_11 = 2131231912;

  public static int ika_340_12 = 2131231913;

  public static int ika_340_13 = 2131231914;

  public static int ika_340_14 = 2131231915;

  public static int ika_340_15 = 2131231916;

  /**
   * This hide and show pair is one of three with the same suffixes. avd_hide_password and
   * avd_show_password hold 2131231007 and 2131231008, and the m3_avd_ pair holds 2131231934 and
   * 2131231935. The pairs are far apart because each prefix sorts to a different place.
   */
  public static int img_hide_password = 2131231917;

  public static int img_show_password = 2131231918;

  public static int jegeso = 2131231919;

  public static int jegeso_zivatar = 2131231920;

  /**
   * Five kapasindex_ names with suffixes 1 to 5 hold 2131231921 to 2131231925, so here the value
   * is 2131231920 plus the suffix. Unlike the progress set, single-digit suffixes keep text order
   * and number order the same.
   */
  public static int kapasindex_1 = 2131231921;

  public static int kapasindex_2 = 2131231922;

  public static int kapasindex_3 = 2131231923;

  public static int kapasindex_4 = 2131231924;

  public static int kapasindex_5 = 2131231925;

  public static int kod = 2131231926;

  public static int kod_ejjel_widget = 2131231927;

  public static int kozepesen_felhos = 2131231928;

  public static int kozepesen_felhos_ejjel = 2131231929;

  public static int kozepesen_felhos_ejjel_widget = 2131231930;

  public static int location_point = 2131231931;

  public static int logo_play_prism_24dp = 2131231932;

  /**
   * The m3_ names run from 2131231933 to 2131231967 and include a focus_ring_ subgroup in the
   * middle.
   */
  public static int m3_action_bar_item_background = 2131231933;

  public static int m3_avd_hide_password = 2131231934;

  public static int m3_avd_show_password = 2131231935;

  public static int m3_bottom_sheet_drag_handle = 2131231936;

  public static int m3_default_action_bar_item_background = 2131231937;

  public static int m3_default_control_background = 2131231938;

  public static int m3_default_item_background = 2131231939;

  public static int m3_default_item_background_borderless = 2131231940;

  public static int m3_default_list_selector_background = 2131231941;

  /**
   * Twelve m3_focus_ring_ names, 2131231942 to 2131231953. Many echo an m3_ name without
   * focus_ring_: m3_default_item_background is 2131231939, while m3_focus_ring_item_background is
   * 2131231948.
   */
  public static int m3_focus_ring_action_bar_item_background = 2131231942;

  public static int m3_focus_ring_control_background = 2131231943;

  public static int m3_focus_ring_framework_button_background = 2131231944;

  public static int m3_focus_ring_framework_button_background_borderless = 2131231945;

  public static int m3_focus_ring_framework_button_background_shape = 2131231946;

  public static int m3_focus_ring_framework_checkbox_background = 2131231947;

  public static int m3_focus_ring_item_background = 2131231948;

  public static int m3_focus_ring_item_background_borderless = 2131231949;

  public static int m3_focus_ring_list_selector_background = 2131231950;

  public static int m3_focus_ring_toolbar_action_bar_item_background = 2131231951;

  public static int m3_focus_ring_toolbar_selectable_item_background = 2131231952;

  public static int m3_focus_ring_toolbar_selectable_item_background_borderless = 2131231953;

  public static int m3_ic_check_24px = 2131231954;

  public static int m3_overflow_item_checkbox = 2131231955;

  public static int m3_password_eye = 2131231956;

  public static int m3_popupmenu_background_overlay = 2131231957;

  public static int m3_radiobutton_ripple = 2131231958;

  public static int m3_selectable_item_background = 2131231959;

  public static int m3_selectable_item_background_borderless = 2131231960;

  public static int m3_selection_control_ripple = 2131231961;

  public static int m3_split_button_chevron_avd = 2131231962;

  public static int m3_tabs_background = 2131231963;

  public static int m3_tabs_line_indicator = 2131231964;

  public static int m3_tabs_rounded_line_indicator = 2131231965;

  public static int m3_tabs_transparent_background = 2131231966;

  public static int m3_toolbar_navigation_circle_background = 2131231967;

  /**
   * marker_default and marker_default_focused_base hold 2131231968 and 2131231969.
   */
  public static int marker_default = 2131231968;

  public static int marker_default_focused_base = 2131231969;

  public static int material_cursor_drawable = 2131231970;

  /**
   * Nine material_ic_ names, 2131231971 to 2131231979.
   */
  public static int material_ic_calendar_black_24dp = 2131231971;

  public static int material_ic_clear_black_24dp = 2131231972;

  public static int material_ic_edit_black_24dp = 2131231973;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231974;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231975;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231976;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231977;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231978;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231979;

  /**
   * Thirty-five material_shape_ names, 2131231980 to 2131232014, in text order of the full suffix.
   */
  public static int material_shape_arch = 2131231980;

  public static int material_shape_arrow = 2131231981;

  public static int material_shape_boom = 2131231982;

  public static int material_shape_bun = 2131231983;

  public static int material_shape_burst = 2131231984;

  public static int material_shape_circle = 2131231985;

  public static int material_shape_clover_4 = 2131231986;

  public static int material_shape_clover_8 = 2131231987;

  /**
   * Text order puts cookie_12 at 2131231988 ahead of cookie_4 at 2131231989, so the number in
   * these names does not rise with the value. The clover pair above, 4 then 8, happens to agree.
   */
  public static int material_shape_cookie_12 = 2131231988;

  public static int material_shape_cookie_4 = 2131231989;

  public static int material_shape_cookie_6 = 2131231990;

  public static int material_shape_cookie_7 = 2131231991;

  public static int material_shape_cookie_9 = 2131231992;

  public static int material_shape_diamond = 2131231993;

  public static int material_shape_fan = 2131231994;

  public static int material_shape_flower = 2131231995;

  public static int material_shape_gem = 2131231996;

  public static int material_shape_ghostish = 2131231997;

  public static int material_shape_heart = 2131231998;

  public static int material_shape_hexagon = 2131231999;

  public static int material_shape_oval = 2131232000;

  public static int material_shape_pentagon = 2131232001;

  public static int material_shape_pill = 2131232002;

  public static int material_shape_pixel_circle = 2131232003;

  public static int material_shape_pixel_triangle = 2131232004;

  public static int material_shape_puffy = 2131232005;

  public static int material_shape_puffy_diamond = 2131232006;

  public static int material_shape_semicircle = 2131232007;

  public static int material_shape_slanted_square = 2131232008;

  public static int material_shape_soft_boom = 2131232009;

  public static int material_shape_soft_burst = 2131232010;

  public static int material_shape_square = 2131232011;

  public static int material_shape_sunny = 2131232012;

  public static int material_shape_triangle = 2131232013;

  public static int material_shape_very_sunny = 2131232014;

  /**
   * Eight camera names: the base, then seven regions in the same order as their ic_menu_cameras_
   * partners, from 2131232015 to 2131232022.
   */
  public static int menu_cameras = 2131232015;

  public static int menu_cameras_budapest_region = 2131232016;

  public static int menu_cameras_central_transdanubia = 2131232017;

  public static int menu_cameras_northern_great_plain = 2131232018;

  public static int menu_cameras_northern_hungary = 2131232019;

  public static int menu_cameras_southern_great_plain = 2131232020;

  public static int menu_cameras_southern_transdanubia = 2131232021;

  public static int menu_cameras_western_transdanubia = 2131232022;

  public static int menu_cognition = 2131232023;

  public static int menu_cognition_broadcast = 2131232024;

  public static int menu_cognition_my_weather = 2131232025;

  public static int menu_cognition_previous_cognitions = 2131232026;

  public static int menu_cognition_submit_photo = 2131232027;

  public static int menu_forecast = 2131232028;

  public static int menu_forecast_lake_balaton = 2131232029;

  public static int menu_forecast_long_term = 2131232030;

  public static int menu_forecast_medical = 2131232031;

  public static int menu_forecast_pollen = 2131232032;

  public static int menu_forecast_short_term = 2131232033;

  public static int menu_forecast_snow = 2131232034;

  /**
   * Four guiding-arrow names in text order (bottom, left, right, top) at 2131232035 to 2131232038.
   * That order places them between the forecast and maps sets.
   */
  public static int menu_guiding_arrow_bottom = 2131232035;

  public static int menu_guiding_arrow_left = 2131232036;

  public static int menu_guiding_arrow_right = 2131232037;

  public static int menu_guiding_arrow_top = 2131232038;

  public static int menu_maps = 2131232039;

  public static int menu_maps_cloud = 2131232040;

  public static int menu_maps_lightning = 2131232041;

  public static int menu_maps_radar = 2131232042;

  public static int menu_maps_satellite = 2131232043;

  public static int menu_maps_skymap = 2131232044;

  public static int menu_maps_smog = 2131232045;

  public static int menu_maps_snow = 2131232046;

  public static int menu_maps_temperature = 2131232047;

  public static int menu_maps_uv = 2131232048;

  public static int menu_maps_wind = 2131232049;

  public static int menu_news = 2131232050;

  public static int menu_news_browse = 2131232051;

  public static int menu_news_latest_news = 2131232052;

  public static int menu_news_latest_photos = 2131232053;

  public static int menu_news_minute_by_minute = 2131232054;

  public static int menu_text_background = 2131232055;

  /**
   * The moreinfo_arrow pair holds 2131232056 and 2131232057. btn_moreinfo, with the same word, is
   * at 2131231097.
   */
  public static int moreinfo_arrow = 2131232056;

  public static int moreinfo_arrow_pressed = 2131232057;

  public static int mtrl_bottomsheet_drag_handle = 2131232058;

  /**
   * Ten mtrl_checkbox_button_ names, 2131232059 to 2131232068. The _icon_ forms sit between
   * mtrl_checkbox_button_checked_unchecked and mtrl_checkbox_button_unchecked_checked because icon
   * sorts between those words.
   */
  public static int mtrl_checkbox_button = 2131232059;

  public static int mtrl_checkbox_button_checked_unchecked = 2131232060;

  public static int mtrl_checkbox_button_icon = 2131232061;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232062;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232063;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232064;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232065;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232066;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232067;

  public static int mtrl_checkbox_button_unchecked_checked = 2131232068;

  public static int mtrl_close_24px = 2131232069;

  public static int mtrl_dialog_background = 2131232070;

  public static int mtrl_dropdown_arrow = 2131232071;

  public static int mtrl_ic_arrow_drop_down = 2131232072;

  public static int mtrl_ic_arrow_drop_up = 2131232073;

  public static int mtrl_ic_cancel = 2131232074;

  public static int mtrl_ic_check_mark = 2131232075;

  public static int mtrl_ic_checkbox_checked = 2131232076;

  public static int mtrl_ic_checkbox_unchecked = 2131232077;

  public static int mtrl_ic_error = 2131232078;

  public static int mtrl_ic_indeterminate = 2131232079;

  public static int mtrl_navigation_bar_item_background = 2131232080;

  public static int mtrl_popupmenu_background = 2131232081;

  public static int mtrl_popupmenu_background_overlay = 2131232082;

  /**
   * Ten mtrl_switch_thumb_ names, 2131232083 to 2131232092, followed by two switch track names.
   * Suffixes made of the same words in a different order are separate entries with separate
   * values: _checked_pressed is 2131232085 and _pressed_checked is 2131232088.
   */
  public static int mtrl_switch_thumb = 2131232083;

  public static int mtrl_switch_thumb_checked = 2131232084;

  public static int mtrl_switch_thumb_checked_pressed = 2131232085;

  public static int mtrl_switch_thumb_checked_unchecked = 2131232086;

  public static int mtrl_switch_thumb_pressed = 2131232087;

  public static int mtrl_switch_thumb_pressed_checked = 2131232088;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131232089;

  public static int mtrl_switch_thumb_unchecked = 2131232090;

  public static int mtrl_switch_thumb_unchecked_checked = 2131232091;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131232092;

  public static int mtrl_switch_track = 2131232093;

  public static int mtrl_switch_track_decoration = 2131232094;

  public static int mtrl_tabs_default_indicator = 2131232095;

  public static int napos = 2131232096;

  public static int navigation_empty_icon = 2131232097;

  public static int navto_small = 2131232098;

  public static int new_small_widget_modular_bg = 2131232099;

  public static int new_widget_forecast_bg = 2131232100;

  public static int next = 2131232101;

  /**
   * Twelve notification_ names, 2131232102 to 2131232113, followed by
   * notify_panel_notification_icon_bg at 2131232114.
   */
  public static int notification_action_background = 2131232102;

  public static int notification_bg = 2131232103;

  public static int notification_bg_low = 2131232104;

  public static int notification_bg_low_normal = 2131232105;

  public static int notification_bg_low_pressed = 2131232106;

  public static int notification_bg_normal = 2131232107;

  public static int notification_bg_normal_pressed = 2131232108;

  public static int notification_icon_background = 2131232109;

  public static int notification_oversize_large_icon_bg = 2131232110;

  public static int notification_template_icon_bg = 2131232111;

  public static int notification_template_icon_low_bg = 2131232112;

  public static int notification_tile_bg = 2131232113;

  public static int notify_panel_notification_icon_bg = 2131232114;

  public static int onos_eso = 2131232115;

  /**
   * Four osm_ names, 2131232116 to 2131232119.
   */
  public static int osm_ic_center_map = 2131232116;

  public static int osm_ic_follow_me = 2131232117;

  public static int osm_ic_follow_me_on = 2131232118;

  public static int osm_ic_ic_map_ortho = 2131232119;

  public static int person = 2131232120;

  public static int pin_grey = 2131232121;

  public static int pin_white = 2131232122;

  public static int play_btn = 2131232123;

  public static int porvihar = 2131232124;

  public static int porvihar_ejjel_widget = 2131232125;

  public static int preference_list_divider_material = 2131232126;

  public static int previous = 2131232127;

  public static int progress_bg = 2131232128;

  public static int round_navigation_white_48 = 2131232129;

  public static int shape_rounded_corners = 2131232130;

  public static int sharp_add_black_36 = 2131232131;

  public static int sharp_remove_black_36 = 2131232132;

  public static int sunrise = 2131232133;

  public static int sunset = 2131232134;

  public static int szaraz_zivatar = 2131232135;

  public static int szelcsend = 2131232136;

  /**
   * Seven szelnyil_ names hold 2131232137 to 2131232143 in text order of their suffixes. Comparing
   * two of these values tells only which name sorts first.
   */
  public static int szelnyil_elenk = 2131232137;

  public static int szelnyil_eros = 2131232138;

  public static int szelnyil_erosen_viharos = 2131232139;

  public static int szelnyil_gyenge = 2131232140;

  public static int szelnyil_mersekelt = 2131232141;

  public static int szelnyil_szelvihar = 2131232142;

  public static int szelnyil_viharos = 2131232143;

  public static int szitalas = 2131232144;

  public static int test_level_drawable = 2131232145;

  public static int toast_success_blue = 2131232146;

  public static int tooltip_frame_dark = 2131232147;

  public static int tooltip_frame_light = 2131232148;

  public static int twotone_navigation_black_48 = 2131232149;

  /**
   * Seven vpi__ names with a double underscore, 2131232150 to 2131232156.
   */
  public static int vpi__tab_indicator = 2131232150;

  public static int vpi__tab_selected_focused_holo = 2131232151;

  public static int vpi__tab_selected_holo = 2131232152;

  public static int vpi__tab_selected_pressed_holo = 2131232153;

  public static int vpi__tab_unselected_focused_holo = 2131232154;

  public static int vpi__tab_unselected_holo = 2131232155;

  public static int vpi__tab_unselected_pressed_holo = 2131232156;

  /**
   * The eight ixdatra_ names, 2131232157 to 2131232164, come after vpi__ and before widget_ in the
   * listing rather than in text order. Their values still continue the count, which shows that a
   * value follows a field's place in the listing, not its name.
   */
  public static int ixdatra_badge = 2131232157;

  public static int ixdatra_card = 2131232158;

  public static int ixdatra_code = 2131232159;

  public static int ixdatra_consent_button = 2131232160;

  public static int ixdatra_consent_button_normal = 2131232161;

  public static int ixdatra_consent_button_pressed = 2131232162;

  public static int ixdatra_divider = 2131232163;

  public static int ixdatra_logo = 2131232164;

  /**
   * Fourteen widget_ names numbered 01 to 14 hold 2131232165 to 2131232178, so here the value is
   * 2131232164 plus the two-digit number.
   */
  public static int widget_01_derult = 2131232165;

  public static int widget_02_gyengen_felhos = 2131232166;

  public static int widget_03_kozepesen_felhos = 2131232167;

  public static int widget_04_erosen_felhos = 2131232168;

  public static int widget_05_borult = 2131232169;

  public static int widget_06_zapor = 2131232170;

  public static int widget_07_zivatar = 2131232171;

  public static int widget_08_ho_zapor = 2131232172;

  public static int widget_09_ho = 2131232173;

  public static int widget_10_eso = 2131232174;

  public static int widget_11_hofuvas = 2131232175;

  public static int widget_12_kod = 2131232176;

  public static int widget_13_onos_eso = 2131232177;

  public static int widget_14_havas_eso = 2131232178;

  /**
   * Thirteen widget_3NN_e_ names, 301 to 313, follow at 2131232179 to 2131232191. For NN from 01
   * to 13, the 3NN name is 14 above widget_NN: widget_05_borult is 2131232169 and
   * widget_305_e_borult is 2131232183. widget_14_havas_eso has no 314 partner.
   */
  public static int widget_301_e_derult = 2131232179;

  public static int widget_302_e_gyengen_felhos = 2131232180;

  public static int widget_303_e_kozepesen_felhos = 2131232181;

  public static int widget_304_e_erosen_felhos = 2131232182;

  public static int widget_305_e_borult = 2131232183;

  public static int widget_306_e_zapor = 2131232184;

  public static int widget_307_e_zivatar = 2131232185;

  public static int widget_308_e_ho_zapor = 2131232186;

  public static int widget_309_e_ho = 2131232187;

  public static int widget_310_e_eso = 2131232188;

  public static int widget_311_e_hofuvas = 2131232189;

  public static int widget_312_e_kod = 2131232190;

  public static int widget_313_e_onos_eso = 2131232191;

  public static int widget_item_bg = 2131232192;

  /**
   * Four widget_preview_ names, 2131232193 to 2131232196, with _big_old directly after _big.
   */
  public static int widget_preview_big = 2131232193;

  public static int widget_preview_big_old = 2131232194;

  public static int widget_preview_resizable = 2131232195;

  public static int widget_preview_small = 2131232196;

  public static int wind_direction_needle = 2131232197;

  public static int wizard_button_selector = 2131232198;

  public static int wizard_button_selector_dark = 2131232199;

  /**
   * Ten wizard page names alternate between plain and _night forms. Page k, for k from 1 to 5,
   * holds 2131232200 + 2(k − 1), and its night form holds one more: page 3 gives 2131232204 and
   * wizard_page_3_night gives 2131232205.
   */
  public static int wizard_page_1 = 2131232200;

  public static int wizard_page_1_night = 2131232201;

  public static int wizard_page_2 = 2131232202;

  public static int wizard_page_2_night = 2131232203;

  public static int wizard_page_3 = 2131232204;

  public static int wizard_page_3_night = 2131232205;

  public static int wizard_page_4 = 2131232206;

  public static int wizard_page_4_night = 2131232207;

  public static int wizard_page_5 = 2131232208;

  public static int wizard_page_5_night = 2131232209;

  /**
   * zapor and zapor_ejjel take consecutive values, 2131232210 and 2131232211, as hozapor and
   * hozapor_ejjel do at 2131231253 and 2131231254.
   */
  public static int zapor = 2131232210;

  public static int zapor_ejjel = 2131232211;

  public static int zapor_zivatar_ejjel_widget = 2131232212;

  public static int zivatar = 2131232213;

  public static int zoom_in = 2131232214;

  /**
   * Last field. 2131232215 − 2131230923 = 1292, and there are 1293 fields, each one above the
   * field before it. So no value in the class is skipped or repeated. A field appended after this
   * one with 2131232216 would keep that property.
   */
  public static int zoom_out = 2131232215;
}
