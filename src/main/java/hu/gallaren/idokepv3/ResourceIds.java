/*
 * Declares 1290 public static int fields on an abstract class, so other code can name an integer
 * instead of writing out its literal. The class has no methods and no state beyond these fields.
 * The values run without a gap from 2131361792 to 2131363081, and each field is one above the
 * field listed before it. The fields appear in ASCII order of their names, so a field's position
 * in the list fixes its value. None of the fields is final or private, so each is a single mutable
 * static variable shared by every reader.
 */
package hu.gallaren.idokepv3;

/**
 * Resource ids of the app's views, navigation actions, destinations and view tags.
 */
public abstract class ResourceIds {

    /**
     * ALT takes the lowest value. Any field's value is 2131361792 plus its zero-based position in
     * the list. For example, settingsFragment sits at position 872, so it holds 2131361792 + 872 =
     * 2131362664, and zoom at position 1289 holds 2131363081.
     */
    static public int ALT = 2131361792;

    /**
     * Because the fields are static, code reads them as ResourceIds.BOTTOM_END without an
     * instance. The class is abstract, so it cannot be created directly with new.
     */
    static public int BOTTOM_END = 2131361793;

    static public int BOTTOM_START = 2131361794;

    /**
     * Without the final modifier these fields are not compile-time constants. The compiler cannot
     * inline them, and each read fetches the current value at run time. None of them can be a case
     * label in a switch, since case labels need constant expressions.
     */
    static public int CTRL = 2131361795;

    static public int FUNCTION = 2131361796;

    static public int META = 2131361797;

    /**
     * There is a single copy of each static field for the class, so an assignment to one of them
     * is the value that later reads of that field see. The class declares no synchronization, so
     * whether another thread sees such a write follows the ordinary Java memory model rules.
     */
    static public int NO_DEBUG = 2131361798;

    static public int SHIFT = 2131361799;

    /**
     * Every value appears exactly once, so an int compared with == against these fields matches at
     * most one name. Mapping a value back to a position is a subtraction: SHOW_ALL's 2131361800
     * minus 2131361792 gives index 8.
     */
    static public int SHOW_ALL = 2131361800;

    static public int SHOW_PATH = 2131361801;

    static public int SHOW_PROGRESS = 2131361802;

    static public int SYM = 2131361803;

    static public int TOP_END = 2131361804;

    static public int TOP_START = 2131361805;

    /**
     * above starts the names that begin with a lowercase letter. The fourteen all-uppercase names
     * sort first in ASCII, because 'A' to 'Z' (65 to 90) come before 'a' to 'z' (97 to 122). They
     * therefore hold 2131361792 through 2131361805, and above follows at 2131361806.
     */
    static public int above = 2131361806;

    static public int accelerate = 2131361807;

    static public int accessibility_action_clickable_span = 2131361808;

    /**
     * The thirty-two accessibility_custom_action_ fields hold 2131361809 through 2131361840. They
     * are ordered by their suffixes as strings, not as numbers.
     */
    static public int accessibility_custom_action_0 = 2131361809;

    static public int accessibility_custom_action_1 = 2131361810;

    /**
     * _10 comes right after _1 because a name that is a prefix of another sorts first. _19 still
     * comes before _2 because '1' sorts before '2'. So _2 holds 2131361821, twelve above _0's
     * 2131361809 rather than two.
     */
    static public int accessibility_custom_action_10 = 2131361811;

    static public int accessibility_custom_action_11 = 2131361812;

    static public int accessibility_custom_action_12 = 2131361813;

    static public int accessibility_custom_action_13 = 2131361814;

    static public int accessibility_custom_action_14 = 2131361815;

    static public int accessibility_custom_action_15 = 2131361816;

    static public int accessibility_custom_action_16 = 2131361817;

    static public int accessibility_custom_action_17 = 2131361818;

    static public int accessibility_custom_action_18 = 2131361819;

    static public int accessibility_custom_action_19 = 2131361820;

    static public int accessibility_custom_action_2 = 2131361821;

    static public int accessibility_custom_action_20 = 2131361822;

    static public int accessibility_custom_action_21 = 2131361823;

    static public int accessibility_custom_action_22 = 2131361824;

    static public int accessibility_custom_action_23 = 2131361825;

    static public int accessibility_custom_action_24 = 2131361826;

    static public int accessibility_custom_action_25 = 2131361827;

    static public int accessibility_custom_action_26 = 2131361828;

    static public int accessibility_custom_action_27 = 2131361829;

    static public int accessibility_custom_action_28 = 2131361830;

    static public int accessibility_custom_action_29 = 2131361831;

    /**
     * _3 at 2131361832 follows _29 for the same reason, and _30 and _31 follow it at 2131361833
     * and 2131361834. Then _4 through _9 close the run at 2131361835 through 2131361840.
     */
    static public int accessibility_custom_action_3 = 2131361832;

    static public int accessibility_custom_action_30 = 2131361833;

    static public int accessibility_custom_action_31 = 2131361834;

    static public int accessibility_custom_action_4 = 2131361835;

    static public int accessibility_custom_action_5 = 2131361836;

    static public int accessibility_custom_action_6 = 2131361837;

    static public int accessibility_custom_action_7 = 2131361838;

    static public int accessibility_custom_action_8 = 2131361839;

    static public int accessibility_custom_action_9 = 2131361840;

    /**
     * action0 at 2131361841 sorts ahead of actionDown because '0' (48) is below 'D' (68).
     */
    static public int action0 = 2131361841;

    static public int actionDown = 2131361842;

    static public int actionDownUp = 2131361843;

    /**
     * actionUp (2131361844) comes before action_bar (2131361845) because 'U' (85) is below '_'
     * (95). In the same way, action_text and every action_to_ name come before actions
     * (2131361882), since '_' is below 's' (115).
     */
    static public int actionUp = 2131361844;

    static public int action_bar = 2131361845;

    static public int action_bar_activity_content = 2131361846;

    static public int action_bar_container = 2131361847;

    static public int action_bar_root = 2131361848;

    static public int action_bar_spinner = 2131361849;

    static public int action_bar_subtitle = 2131361850;

    static public int action_bar_title = 2131361851;

    static public int action_container = 2131361852;

    static public int action_context_bar = 2131361853;

    static public int action_divider = 2131361854;

    static public int action_image = 2131361855;

    static public int action_menu_divider = 2131361856;

    static public int action_menu_presenter = 2131361857;

    static public int action_mode_bar = 2131361858;

    static public int action_mode_bar_stub = 2131361859;

    static public int action_mode_close_button = 2131361860;

    static public int action_text = 2131361861;

    /**
     * The twenty action_to_ fields hold 2131361862 through 2131361881. Each is a separate field
     * from the plain name it ends with. For example, action_to_airPressureStationFragment is
     * 2131361862 while airPressureStationFragment is 2131361892, so one cannot be used in place of
     * the other.
     */
    static public int action_to_airPressureStationFragment = 2131361862;

    static public int action_to_cameraFragment = 2131361863;

    static public int action_to_cognitionFragment = 2131361864;

    static public int action_to_cognitionTabletFragment = 2131361865;

    /**
     * action_to_dashboardFragment (2131361866) and dashboardFragment (2131362050) are another such
     * pair, 184 apart.
     */
    static public int action_to_dashboardFragment = 2131361866;

    static public int action_to_humidityStationFragment = 2131361867;

    static public int action_to_mapsFragment = 2131361868;

    static public int action_to_newsFragment = 2131361869;

    static public int action_to_newsTabletFragment = 2131361870;

    static public int action_to_rainStationFragment = 2131361871;

    static public int action_to_settingDashboardsFragment = 2131361872;

    static public int action_to_settingsFragment = 2131361873;

    static public int action_to_settingsNotificationFragment = 2131361874;

    static public int action_to_settingsRefreshingFragment = 2131361875;

    static public int action_to_skyImageStationFragment = 2131361876;

    static public int action_to_storyFragment = 2131361877;

    static public int action_to_temperatureStationFragment = 2131361878;

    static public int action_to_weatherStationFragment = 2131361879;

    static public int action_to_webViewFragment = 2131361880;

    static public int action_to_windStationFragment = 2131361881;

    static public int actions = 2131361882;

    static public int activity_chooser_view_content = 2131361883;

    static public int activity_dashboard_toolbar = 2131361884;

    static public int ad_nonconsent_video = 2131361885;

    static public int ad_view = 2131361886;

    static public int add = 2131361887;

    static public int adjacent = 2131361888;

    static public int adjust_height = 2131361889;

    static public int adjust_width = 2131361890;

    static public int advance = 2131361891;

    static public int airPressureStationFragment = 2131361892;

    static public int alertTitle = 2131361893;

    static public int aligned = 2131361894;

    static public int all = 2131361895;

    static public int allStates = 2131361896;

    static public int always = 2131361897;

    static public int alwaysAllow = 2131361898;

    static public int alwaysDisallow = 2131361899;

    static public int androidx_compose_ui_view_compose_view_context = 2131361900;

    static public int androidx_compose_ui_view_composition_context = 2131361901;

    static public int androidx_window_activity_scope = 2131361902;

    static public int animateToEnd = 2131361903;

    static public int animateToStart = 2131361904;

    static public int animated_line = 2131361905;

    static public int antiClockwise = 2131361906;

    static public int anticipate = 2131361907;

    static public int arc = 2131361908;

    static public int asConfigured = 2131361909;

    static public int async = 2131361910;

    static public int auto = 2131361911;

    static public int autoComplete = 2131361912;

    static public int autoCompleteToEnd = 2131361913;

    static public int autoCompleteToStart = 2131361914;

    static public int autoHide = 2131361915;

    static public int autoLimit = 2131361916;

    static public int auto_clear_focus_behavior_tag = 2131361917;

    static public int availableSpace = 2131361918;

    static public int axisRelative = 2131361919;

    static public int axis_y = 2131361920;

    static public int balaton_text = 2131361921;

    static public int barrier = 2131361922;

    static public int baseline = 2131361923;

    static public int beginOnFirstDraw = 2131361924;

    static public int beginning = 2131361925;

    static public int below = 2131361926;

    static public int bestChoice = 2131361927;

    static public int bg_progress_animation = 2131361928;

    static public int bg_progress_view = 2131361929;

    static public int bg_weather_station = 2131361930;

    static public int blocking = 2131361931;

    static public int bottom = 2131361932;

    static public int bottomAppBar = 2131361933;

    static public int bottomToTop = 2131361934;

    static public int bottom_bar_navigation = 2131361935;

    static public int bottom_container = 2131361936;

    static public int bottom_layout = 2131361937;

    static public int bounce = 2131361938;

    static public int bounceBoth = 2131361939;

    static public int bounceEnd = 2131361940;

    static public int bounceStart = 2131361941;

    static public int browser_actions_header_text = 2131361942;

    static public int browser_actions_menu_item_icon = 2131361943;

    static public int browser_actions_menu_item_text = 2131361944;

    static public int browser_actions_menu_items = 2131361945;

    static public int browser_actions_menu_view = 2131361946;

    /**
     * The btn_ names cover seventeen consecutive fields, from 2131361947 for btn_agreement_back
     * through 2131361963 for btn_traffic_collapse. No other name falls between them.
     */
    static public int btn_agreement_back = 2131361947;

    static public int btn_balaton_collapse = 2131361948;

    static public int btn_change_location = 2131361949;

    static public int btn_cognition_send = 2131361950;

    static public int btn_domain_base_retry = 2131361951;

    static public int btn_gallery_dislike = 2131361952;

    static public int btn_gallery_like = 2131361953;

    static public int btn_live = 2131361954;

    static public int btn_login = 2131361955;

    static public int btn_medical_collapse = 2131361956;

    static public int btn_play_webcamera = 2131361957;

    static public int btn_register = 2131361958;

    static public int btn_retry_map = 2131361959;

    static public int btn_season_report_collapse = 2131361960;

    static public int btn_station = 2131361961;

    static public int btn_timelapse = 2131361962;

    static public int btn_traffic_collapse = 2131361963;

    static public int bubble_description = 2131361964;

    static public int bubble_image = 2131361965;

    static public int bubble_moreinfo = 2131361966;

    static public int bubble_subdescription = 2131361967;

    static public int bubble_title = 2131361968;

    static public int buildLocationPacket = 2131361969;

    static public int buildMnsiPacket = 2131361970;

    static public int buttonAllow = 2131361971;

    static public int buttonDeny = 2131361972;

    static public int buttonPanel = 2131361973;

    static public int cache_measures = 2131361974;

    static public int callMeasure = 2131361975;

    static public int cameraFragment = 2131361976;

    static public int camera_navigation = 2131361977;

    static public int cancel = 2131361978;

    static public int cancel_action = 2131361979;

    static public int cancel_button = 2131361980;

    static public int carryVelocity = 2131361981;

    static public int center = 2131361982;

    static public int centerCrop = 2131361983;

    static public int centerInside = 2131361984;

    static public int center_horizontal = 2131361985;

    static public int center_vertical = 2131361986;

    /**
     * chain (2131361987), chain2 (2131361988) and chains (2131361989) show the ordering rules
     * together. The bare prefix chain comes first, then the digit, then the letter, since '2' is
     * 50 and 's' is 115.
     */
    static public int chain = 2131361987;

    static public int chain2 = 2131361988;

    static public int chains = 2131361989;

    static public int chart = 2131361990;

    static public int chart_area = 2131361991;

    static public int chart_card_rain = 2131361992;

    static public int chart_image = 2131361993;

    static public int chart_temperature = 2131361994;

    static public int check_location = 2131361995;

    static public int check_morning_push = 2131361996;

    static public int check_tablet = 2131361997;

    static public int checkbox = 2131361998;

    static public int checkbox_mobile_network = 2131361999;

    static public int checked = 2131362000;

    static public int chronometer = 2131362001;

    static public int circle_center = 2131362002;

    static public int clear_text = 2131362003;

    static public int clip_horizontal = 2131362004;

    static public int clip_vertical = 2131362005;

    static public int clockwise = 2131362006;

    static public int closest = 2131362007;

    static public int cognitionFragment = 2131362008;

    static public int cognitionTabletFragment = 2131362009;

    static public int cognition_navigation = 2131362010;

    static public int cognition_photo = 2131362011;

    static public int cognition_tablet_navigation = 2131362012;

    static public int collapseActionView = 2131362013;

    static public int commandScroll = 2131362014;

    static public int commands = 2131362015;

    static public int compose_prefetch_scheduler = 2131362016;

    static public int compose_view = 2131362017;

    static public int compose_view_saveable_id_tag = 2131362018;

    static public int compress = 2131362019;

    static public int confirm_button = 2131362020;

    static public int constraint = 2131362021;

    static public int consume_window_insets_tag = 2131362022;

    static public int container = 2131362023;

    static public int containerRows = 2131362024;

    static public int container_layout = 2131362025;

    static public int container_weather_station = 2131362026;

    static public int content = 2131362027;

    static public int contentPanel = 2131362028;

    static public int content_container = 2131362029;

    static public int content_frame = 2131362030;

    static public int content_wrapper = 2131362031;

    /**
     * contents_1x1 (2131362032) and contents_2x1 (2131362033) differ only in one digit. With
     * single-digit suffixes, string order and numeric order agree.
     */
    static public int contents_1x1 = 2131362032;

    static public int contents_2x1 = 2131362033;

    static public int contiguous = 2131362034;

    static public int continuousVelocity = 2131362035;

    static public int control_container = 2131362036;

    static public int controller_video = 2131362037;

    static public int controls_root = 2131362038;

    static public int coordinator = 2131362039;

    static public int cos = 2131362040;

    static public int counterclockwise = 2131362041;

    static public int cradle = 2131362042;

    static public int currentState = 2131362043;

    static public int custom = 2131362044;

    static public int customPanel = 2131362045;

    static public int custom_action_left_button = 2131362046;

    static public int custom_action_right_button = 2131362047;

    static public int cut = 2131362048;

    static public int dark = 2131362049;

    /**
     * dashboardFragment (2131362050) comes before dashboardSettingsFragment (2131362051), which
     * comes before dashboard_container (2131362052). Uppercase letters inside camelCase names sort
     * below '_', and '_' sorts below lowercase letters.
     */
    static public int dashboardFragment = 2131362050;

    static public int dashboardSettingsFragment = 2131362051;

    static public int dashboard_container = 2131362052;

    static public int dashboard_location = 2131362053;

    static public int dashboard_navigation = 2131362054;

    static public int dashboard_settings = 2131362055;

    static public int date_picker_actions = 2131362056;

    static public int decelerate = 2131362057;

    static public int decelerateAndComplete = 2131362058;

    static public int decor_content_parent = 2131362059;

    static public int default_activity_button = 2131362060;

    static public int deltaRelative = 2131362061;

    static public int dependency_ordering = 2131362062;

    static public int design_bottom_sheet = 2131362063;

    static public int design_menu_item_action_area = 2131362064;

    static public int design_menu_item_action_area_stub = 2131362065;

    static public int design_menu_item_text = 2131362066;

    static public int design_navigation_view = 2131362067;

    static public int dialog_button = 2131362068;

    static public int dialog_extra_temperature_map = 2131362069;

    static public int dialog_extra_time_map = 2131362070;

    static public int dimensions = 2131362071;

    static public int direct = 2131362072;

    static public int disableHome = 2131362073;

    static public int disableIntraAutoTransition = 2131362074;

    static public int disablePostScroll = 2131362075;

    static public int disableScroll = 2131362076;

    static public int disabled = 2131362077;

    static public int disjoint = 2131362078;

    static public int divider = 2131362079;

    static public int dragAnticlockwise = 2131362080;

    static public int dragClockwise = 2131362081;

    static public int dragDown = 2131362082;

    static public int dragEnd = 2131362083;

    static public int dragLeft = 2131362084;

    static public int dragRight = 2131362085;

    static public int dragStart = 2131362086;

    static public int dragUp = 2131362087;

    static public int drag_item_recycler_view = 2131362088;

    static public int draggable = 2131362089;

    static public int drawer_left = 2131362090;

    static public int drawer_right = 2131362091;

    static public int drop_shadow_bottom = 2131362092;

    static public int drop_shadow_top = 2131362093;

    static public int dropdown_menu = 2131362094;

    static public int easeIn = 2131362095;

    static public int easeInOut = 2131362096;

    static public int easeOut = 2131362097;

    static public int east = 2131362098;

    static public int edge = 2131362099;

    static public int edit_card_cognition_creator_comment = 2131362100;

    static public int edit_email = 2131362101;

    static public int edit_location_city = 2131362102;

    static public int edit_password = 2131362103;

    static public int edit_query = 2131362104;

    static public int edit_text_id = 2131362105;

    static public int edit_username = 2131362106;

    static public int elastic = 2131362107;

    static public int email = 2131362108;

    static public int embed = 2131362109;

    static public int end = 2131362110;

    static public int endToStart = 2131362111;

    static public int end_padder = 2131362112;

    static public int enterAlways = 2131362113;

    static public int enterAlwaysCollapsed = 2131362114;

    static public int entireSpace = 2131362115;

    static public int error_maps = 2131362116;

    static public int error_no_background_location = 2131362117;

    static public int error_temperature_data = 2131362118;

    static public int escape = 2131362119;

    static public int exitUntilCollapsed = 2131362120;

    /**
     * The exo_ names cover fifty-two consecutive fields, from exo_ad_overlay at 2131362121 through
     * exo_vr at 2131362172.
     */
    static public int exo_ad_overlay = 2131362121;

    static public int exo_artwork = 2131362122;

    static public int exo_audio_track = 2131362123;

    static public int exo_basic_controls = 2131362124;

    static public int exo_bottom_bar = 2131362125;

    static public int exo_buffering = 2131362126;

    static public int exo_center_controls = 2131362127;

    static public int exo_check = 2131362128;

    static public int exo_content_frame = 2131362129;

    static public int exo_controller = 2131362130;

    static public int exo_controller_placeholder = 2131362131;

    static public int exo_controls_background = 2131362132;

    static public int exo_duration = 2131362133;

    static public int exo_error_message = 2131362134;

    static public int exo_extra_controls = 2131362135;

    static public int exo_extra_controls_scroll_view = 2131362136;

    static public int exo_ffwd = 2131362137;

    static public int exo_ffwd_with_amount = 2131362138;

    static public int exo_fullscreen = 2131362139;

    static public int exo_icon = 2131362140;

    static public int exo_image = 2131362141;

    static public int exo_main_text = 2131362142;

    static public int exo_media_route_button_placeholder = 2131362143;

    static public int exo_minimal_controls = 2131362144;

    static public int exo_minimal_fullscreen = 2131362145;

    static public int exo_next = 2131362146;

    static public int exo_overflow_hide = 2131362147;

    static public int exo_overflow_show = 2131362148;

    static public int exo_overlay = 2131362149;

    static public int exo_pause = 2131362150;

    static public int exo_play = 2131362151;

    static public int exo_play_pause = 2131362152;

    static public int exo_playback_speed = 2131362153;

    static public int exo_position = 2131362154;

    static public int exo_prev = 2131362155;

    static public int exo_progress = 2131362156;

    static public int exo_progress_placeholder = 2131362157;

    static public int exo_repeat_toggle = 2131362158;

    static public int exo_rew = 2131362159;

    static public int exo_rew_with_amount = 2131362160;

    static public int exo_settings = 2131362161;

    static public int exo_settings_listview = 2131362162;

    static public int exo_shuffle = 2131362163;

    static public int exo_shutter = 2131362164;

    static public int exo_sub_text = 2131362165;

    static public int exo_subtitle = 2131362166;

    static public int exo_subtitles = 2131362167;

    static public int exo_text = 2131362168;

    static public int exo_time = 2131362169;

    static public int exo_top_controls = 2131362170;

    static public int exo_track_selection_view = 2131362171;

    static public int exo_vr = 2131362172;

    static public int expand_activities_button = 2131362173;

    static public int expand_button_container = 2131362174;

    static public int expand_collapse_button = 2131362175;

    static public int expanded_menu = 2131362176;

    static public int extra_map_bottom_bubble = 2131362177;

    static public int extra_map_top_bubble = 2131362178;

    static public int extra_views_container = 2131362179;

    static public int fade = 2131362180;

    static public int fill = 2131362181;

    static public int fill_horizontal = 2131362182;

    static public int fill_vertical = 2131362183;

    static public int filled = 2131362184;

    static public int fit = 2131362185;

    static public int fitCenter = 2131362186;

    static public int fitEnd = 2131362187;

    static public int fitStart = 2131362188;

    static public int fitToContents = 2131362189;

    static public int fitXY = 2131362190;

    static public int fixed = 2131362191;

    static public int fixed_height = 2131362192;

    static public int fixed_width = 2131362193;

    static public int flip = 2131362194;

    static public int floating = 2131362195;

    static public int floating_cognition_button = 2131362196;

    static public int follow_system = 2131362197;

    static public int foreground_card_news_more = 2131362198;

    static public int foreground_card_next_days_more = 2131362199;

    static public int foreground_card_week_more = 2131362200;

    static public int forever = 2131362201;

    static public int fragment_container_view_tag = 2131362202;

    static public int frost = 2131362203;

    static public int fullscreen_button = 2131362204;

    static public int fullscreen_header = 2131362205;

    static public int ghost_view = 2131362206;

    static public int ghost_view_holder = 2131362207;

    static public int glide_custom_view_target_tag = 2131362208;

    static public int glide_tag = 2131362209;

    static public int global_loading_spinner = 2131362210;

    static public int gone = 2131362211;

    static public int graph = 2131362212;

    static public int graph_wrap = 2131362213;

    static public int group_divider = 2131362214;

    static public int grouping = 2131362215;

    static public int groups = 2131362216;

    static public int guideline = 2131362217;

    static public int header_title = 2131362218;

    static public int hidden = 2131362219;

    static public int hide_graphics_layer_in_inspector_tag = 2131362220;

    static public int hide_ime_id = 2131362221;

    static public int hide_in_inspector_tag = 2131362222;

    static public int hideable = 2131362223;

    static public int home = 2131362224;

    static public int homeAsUp = 2131362225;

    static public int honorRequest = 2131362226;

    static public int horizontal = 2131362227;

    static public int horizontal_only = 2131362228;

    static public int hsdp_service_prism_with_loading_indicator = 2131362229;

    static public int humidityStationFragment = 2131362230;

    static public int hybrid = 2131362231;

    static public int icon = 2131362232;

    static public int icon_frame = 2131362233;

    static public int icon_group = 2131362234;

    static public int icon_only = 2131362235;

    static public int ifRoom = 2131362236;

    static public int ignore = 2131362237;

    static public int ignoreRequest = 2131362238;

    /**
     * image (2131362239) and image_fishing (2131362240) come before every img_ name, because their
     * third character 'a' sorts below 'g'. The img_ fields then run for seventy-six values, from
     * 2131362241 to 2131362316.
     */
    static public int image = 2131362239;

    static public int image_fishing = 2131362240;

    static public int img_actual = 2131362241;

    static public int img_actual_icon = 2131362242;

    static public int img_actual_sky = 2131362243;

    static public int img_actual_weather = 2131362244;

    static public int img_advert = 2131362245;

    static public int img_air_pressure_bg = 2131362246;

    static public int img_alert = 2131362247;

    static public int img_background = 2131362248;

    static public int img_background_2 = 2131362249;

    static public int img_bg = 2131362250;

    static public int img_camera = 2131362251;

    static public int img_card_cognition_creator_location = 2131362252;

    static public int img_card_dressing = 2131362253;

    static public int img_card_gallery = 2131362254;

    static public int img_card_gallery_rear = 2131362255;

    static public int img_card_maps_item_map = 2131362256;

    static public int img_card_news_main_news = 2131362257;

    static public int img_card_other_info_season_report_icon = 2131362258;

    static public int img_card_webcam_picture = 2131362259;

    static public int img_close_ad = 2131362260;

    static public int img_current_weather = 2131362261;

    static public int img_extra_map_dialog_sky_image = 2131362262;

    /**
     * img_forecast (2131362263) is followed by img_forecast_1 through _3 (2131362264 to
     * 2131362266). Only then comes img_forecast_36_1 (2131362267), because "img_forecast_3" is a
     * prefix of "img_forecast_36_1" and a prefix sorts first.
     */
    static public int img_forecast = 2131362263;

    static public int img_forecast_1 = 2131362264;

    static public int img_forecast_2 = 2131362265;

    static public int img_forecast_3 = 2131362266;

    static public int img_forecast_36_1 = 2131362267;

    static public int img_forecast_36_2 = 2131362268;

    static public int img_forecast_36_3 = 2131362269;

    static public int img_fullscreen_ad = 2131362270;

    static public int img_gallery_like_dislike = 2131362271;

    static public int img_humidity_bg = 2131362272;

    static public int img_info_button = 2131362273;

    static public int img_item_cognition = 2131362274;

    static public int img_item_cognition_sent_location = 2131362275;

    static public int img_item_cognition_sent_picture = 2131362276;

    static public int img_item_cognition_sent_skyimage = 2131362277;

    static public int img_item_cognition_skyimage = 2131362278;

    static public int img_local_weather = 2131362279;

    static public int img_map_bottom_right = 2131362280;

    static public int img_map_extra = 2131362281;

    static public int img_map_normal = 2131362282;

    static public int img_maps = 2131362283;

    static public int img_news = 2131362284;

    static public int img_news_ad = 2131362285;

    static public int img_next_days_sky_image = 2131362286;

    static public int img_play_icon = 2131362287;

    static public int img_rain_bg = 2131362288;

    static public int img_rainfall = 2131362289;

    static public int img_region = 2131362290;

    static public int img_selected_cognition = 2131362291;

    static public int img_selected_video = 2131362292;

    static public int img_show_image_dialog = 2131362293;

    static public int img_show_password = 2131362294;

    static public int img_sky = 2131362295;

    static public int img_sky_image_bg = 2131362296;

    static public int img_spinner_map = 2131362297;

    static public int img_sunset = 2131362298;

    static public int img_swipe_left = 2131362299;

    static public int img_swipe_right = 2131362300;

    static public int img_temp_bg = 2131362301;

    static public int img_warn = 2131362302;

    static public int img_webcams = 2131362303;

    static public int img_widget_large_bg = 2131362304;

    static public int img_widget_large_fishimage = 2131362305;

    static public int img_widget_large_forecast_first = 2131362306;

    static public int img_widget_large_forecast_second = 2131362307;

    static public int img_widget_large_lake = 2131362308;

    static public int img_widget_small_fish = 2131362309;

    static public int img_widget_small_force_refresh = 2131362310;

    static public int img_widget_small_forecast_first = 2131362311;

    static public int img_widget_small_forecast_second = 2131362312;

    static public int img_widget_small_lake = 2131362313;

    static public int img_wind = 2131362314;

    static public int img_wind_bg = 2131362315;

    static public int img_wizard = 2131362316;

    static public int immediateStop = 2131362317;

    static public int included = 2131362318;

    static public int indeterminate = 2131362319;

    static public int indicator_card_maps = 2131362320;

    static public int indicator_card_webcam = 2131362321;

    static public int indirect = 2131362322;

    static public int info = 2131362323;

    static public int initialize = 2131362324;

    static public int inspection_slot_table_set = 2131362325;

    static public int invisible = 2131362326;

    static public int inward = 2131362327;

    static public int is_pooling_container_tag = 2131362328;

    static public int italic = 2131362329;

    static public int itemShare = 2131362330;

    static public int item_touch_helper_previous_elevation = 2131362331;

    static public int jumpCut = 2131362332;

    static public int jumpToEnd = 2131362333;

    static public int jumpToStart = 2131362334;

    static public int label_axis_y = 2131362335;

    static public int labeled = 2131362336;

    static public int layout = 2131362337;

    static public int layout_air_pressure = 2131362338;

    static public int layout_attach_video = 2131362339;

    static public int layout_bottom_animated_radar = 2131362340;

    static public int layout_bottom_archive = 2131362341;

    static public int layout_bottom_normal = 2131362342;

    static public int layout_broadcast = 2131362343;

    static public int layout_camera = 2131362344;

    static public int layout_content = 2131362345;

    static public int layout_current_weather = 2131362346;

    static public int layout_error_location = 2131362347;

    static public int layout_gallery_image = 2131362348;

    static public int layout_gallery_image_rear = 2131362349;

    static public int layout_humidity = 2131362350;

    static public int layout_keyboard_hider = 2131362351;

    static public int layout_loading_location = 2131362352;

    static public int layout_map_bottom = 2131362353;

    static public int layout_morning_push_promo = 2131362354;

    static public int layout_new_story = 2131362355;

    static public int layout_rain = 2131362356;

    static public int layout_sky_image = 2131362357;

    static public int layout_skycode_selected = 2131362358;

    static public int layout_skycode_selector = 2131362359;

    static public int layout_take_picture = 2131362360;

    static public int layout_temperature = 2131362361;

    static public int layout_widget_force_refresh = 2131362362;

    static public int layout_widget_large_fish = 2131362363;

    static public int layout_widget_large_forecast = 2131362364;

    static public int layout_widget_large_lake = 2131362365;

    static public int layout_widget_large_ski_truck = 2131362366;

    static public int layout_wind = 2131362367;

    static public int layout_wizard_success_location = 2131362368;

    static public int left = 2131362369;

    static public int leftToRight = 2131362370;

    static public int legacy = 2131362371;

    /**
     * legend_image_1 through legend_image_7 take 2131362372 to 2131362378 in numeric order, since
     * single-digit suffixes sort like numbers. legend_images_x then follows at 2131362379, because
     * '_' is below 's'.
     */
    static public int legend_image_1 = 2131362372;

    static public int legend_image_2 = 2131362373;

    static public int legend_image_3 = 2131362374;

    static public int legend_image_4 = 2131362375;

    static public int legend_image_5 = 2131362376;

    static public int legend_image_6 = 2131362377;

    static public int legend_image_7 = 2131362378;

    static public int legend_images_x = 2131362379;

    static public int legend_x = 2131362380;

    static public int legend_y = 2131362381;

    static public int legend_y_bottom_margin = 2131362382;

    static public int light = 2131362383;

    /**
     * line1 (2131362384) and line3 (2131362385) differ by one. A value counts positions in the
     * list and is unrelated to any digit in the name.
     */
    static public int line1 = 2131362384;

    static public int line3 = 2131362385;

    static public int linear = 2131362386;

    static public int linearLayout = 2131362387;

    static public int linearLayout2 = 2131362388;

    static public int listMode = 2131362389;

    static public int list_item = 2131362390;

    static public int live_video_indicator = 2131362391;

    static public int locale = 2131362392;

    static public int ltr = 2131362393;

    static public int m3_side_sheet = 2131362394;

    static public int map = 2131362395;

    static public int mapsFragment = 2131362396;

    static public int maps_navigation = 2131362397;

    static public int marquee = 2131362398;

    static public int masked = 2131362399;

    static public int match_constraint = 2131362400;

    static public int match_parent = 2131362401;

    /**
     * The material_ names take twenty consecutive values, from 2131362402 to 2131362421.
     */
    static public int material_clock_display = 2131362402;

    static public int material_clock_display_and_toggle = 2131362403;

    static public int material_clock_face = 2131362404;

    static public int material_clock_hand = 2131362405;

    static public int material_clock_level = 2131362406;

    static public int material_clock_period_am_button = 2131362407;

    static public int material_clock_period_pm_button = 2131362408;

    static public int material_clock_period_toggle = 2131362409;

    static public int material_hour_text_input = 2131362410;

    static public int material_hour_tv = 2131362411;

    static public int material_label = 2131362412;

    static public int material_minute_text_input = 2131362413;

    static public int material_minute_tv = 2131362414;

    static public int material_textinput_timepicker = 2131362415;

    static public int material_timepicker_cancel_button = 2131362416;

    static public int material_timepicker_container = 2131362417;

    static public int material_timepicker_mode_button = 2131362418;

    static public int material_timepicker_ok_button = 2131362419;

    static public int material_timepicker_view = 2131362420;

    static public int material_value_index = 2131362421;

    static public int matrix = 2131362422;

    static public int media_actions = 2131362423;

    static public int media_controller_compat_view_tag = 2131362424;

    static public int menu = 2131362425;

    static public int menu_button = 2131362426;

    static public int menu_left = 2131362427;

    static public int menu_maps_refresh = 2131362428;

    static public int menu_right = 2131362429;

    static public int menu_root = 2131362430;

    static public int message = 2131362431;

    static public int middle = 2131362432;

    static public int mini = 2131362433;

    /**
     * modular_wrapper_2 (2131362435) is followed directly by modular_wrapper_2_1 and
     * modular_wrapper_2_2, and only then by modular_wrapper_3 at 2131362438. A name that extends a
     * shorter name sorts right after it.
     */
    static public int modular_wrapper_1 = 2131362434;

    static public int modular_wrapper_2 = 2131362435;

    static public int modular_wrapper_2_1 = 2131362436;

    static public int modular_wrapper_2_2 = 2131362437;

    static public int modular_wrapper_3 = 2131362438;

    static public int modular_wrapper_4 = 2131362439;

    static public int month_grid = 2131362440;

    static public int month_navigation_bar = 2131362441;

    static public int month_navigation_fragment_toggle = 2131362442;

    static public int month_navigation_next = 2131362443;

    static public int month_navigation_previous = 2131362444;

    static public int month_title = 2131362445;

    static public int motion_base = 2131362446;

    /**
     * The mtrl_ names cover twenty-six values, from 2131362447 for
     * mtrl_calendar_day_selector_frame to 2131362472 for mtrl_view_tag_bottom_padding.
     */
    static public int mtrl_calendar_day_selector_frame = 2131362447;

    static public int mtrl_calendar_days_of_week = 2131362448;

    static public int mtrl_calendar_frame = 2131362449;

    static public int mtrl_calendar_main_pane = 2131362450;

    static public int mtrl_calendar_months = 2131362451;

    static public int mtrl_calendar_selection_frame = 2131362452;

    static public int mtrl_calendar_text_input_frame = 2131362453;

    static public int mtrl_calendar_year_selector_frame = 2131362454;

    static public int mtrl_card_checked_layer_id = 2131362455;

    static public int mtrl_child_content_container = 2131362456;

    static public int mtrl_internal_children_alpha_tag = 2131362457;

    static public int mtrl_motion_snapshot_view = 2131362458;

    static public int mtrl_picker_edit_text_date = 2131362459;

    static public int mtrl_picker_edit_text_range_end = 2131362460;

    static public int mtrl_picker_edit_text_range_start = 2131362461;

    static public int mtrl_picker_fullscreen = 2131362462;

    static public int mtrl_picker_header = 2131362463;

    static public int mtrl_picker_header_selection_text = 2131362464;

    static public int mtrl_picker_header_title_and_selection = 2131362465;

    static public int mtrl_picker_header_toggle = 2131362466;

    static public int mtrl_picker_text_input_date = 2131362467;

    static public int mtrl_picker_text_input_range_end = 2131362468;

    static public int mtrl_picker_text_input_range_start = 2131362469;

    static public int mtrl_picker_title_text = 2131362470;

    static public int mtrl_snackbar_close = 2131362471;

    static public int mtrl_view_tag_bottom_padding = 2131362472;

    static public int multiply = 2131362473;

    static public int nav_controller_view_tag = 2131362474;

    static public int nav_host_fragment_container = 2131362475;

    static public int navigation_bar_item_active_indicator_view = 2131362476;

    static public int navigation_bar_item_content_container = 2131362477;

    static public int navigation_bar_item_icon_container = 2131362478;

    static public int navigation_bar_item_icon_view = 2131362479;

    static public int navigation_bar_item_inner_content_container = 2131362480;

    static public int navigation_bar_item_labels_group = 2131362481;

    static public int navigation_bar_item_large_label_view = 2131362482;

    static public int navigation_bar_item_small_label_view = 2131362483;

    static public int navigation_header_container = 2131362484;

    static public int navigation_menu_subheader_label = 2131362485;

    static public int negative = 2131362486;

    static public int never = 2131362487;

    static public int neverCompleteToEnd = 2131362488;

    static public int neverCompleteToStart = 2131362489;

    static public int newsContainer = 2131362490;

    static public int newsFragment = 2131362491;

    static public int newsTabletFragment = 2131362492;

    static public int news_more = 2131362493;

    static public int news_navigation = 2131362494;

    static public int news_tablet_navigation = 2131362495;

    static public int night_overlay = 2131362496;

    static public int noScroll = 2131362497;

    static public int noState = 2131362498;

    static public int nonconsent_billboard_ad = 2131362499;

    static public int none = 2131362500;

    static public int none_horizontal = 2131362501;

    static public int none_vertical = 2131362502;

    static public int normal = 2131362503;

    static public int north = 2131362504;

    static public int notificationSettingsFragment = 2131362505;

    static public int notification_background = 2131362506;

    static public int notification_main_column = 2131362507;

    static public int notification_main_column_container = 2131362508;

    static public int notification_permission_action = 2131362509;

    static public int notification_permission_text = 2131362510;

    static public int off = 2131362511;

    static public int on = 2131362512;

    static public int onInterceptTouchReturnSwipe = 2131362513;

    static public int one = 2131362514;

    /**
     * The open_search_ names take eighteen values in a row, from 2131362515 to 2131362532.
     */
    static public int open_search_bar_placeholder_text_view = 2131362515;

    static public int open_search_bar_text_view = 2131362516;

    static public int open_search_bar_text_view_container = 2131362517;

    static public int open_search_view_background = 2131362518;

    static public int open_search_view_clear_button = 2131362519;

    static public int open_search_view_content_container = 2131362520;

    static public int open_search_view_divider = 2131362521;

    static public int open_search_view_dummy_text_view = 2131362522;

    static public int open_search_view_dummy_toolbar = 2131362523;

    static public int open_search_view_edit_text = 2131362524;

    static public int open_search_view_header_container = 2131362525;

    static public int open_search_view_root = 2131362526;

    static public int open_search_view_scrim = 2131362527;

    static public int open_search_view_search_prefix = 2131362528;

    static public int open_search_view_status_bar_spacer = 2131362529;

    static public int open_search_view_text_container = 2131362530;

    static public int open_search_view_toolbar = 2131362531;

    static public int open_search_view_toolbar_container = 2131362532;

    static public int osm_mapview = 2131362533;

    static public int outline = 2131362534;

    static public int outward = 2131362535;

    static public int overflow_button = 2131362536;

    static public int overshoot = 2131362537;

    static public int packed = 2131362538;

    static public int pager_card_maps = 2131362539;

    static public int pager_card_webcam = 2131362540;

    static public int pager_wizard = 2131362541;

    static public int panel = 2131362542;

    static public int panorama_image_view = 2131362543;

    static public int parallax = 2131362544;

    static public int parent = 2131362545;

    static public int parentPanel = 2131362546;

    static public int parentRelative = 2131362547;

    static public int parent_matrix = 2131362548;

    static public int password_toggle = 2131362549;

    static public int path = 2131362550;

    static public int pathRelative = 2131362551;

    static public int peekHeight = 2131362552;

    static public int percent = 2131362553;

    static public int pin = 2131362554;

    static public int placeholder_loading = 2131362555;

    static public int play_button = 2131362556;

    static public int play_pause_button = 2131362557;

    static public int play_prism = 2131362558;

    static public int player_control_view = 2131362559;

    static public int player_view = 2131362560;

    static public int pooling_container_listener_holder_tag = 2131362561;

    static public int position = 2131362562;

    static public int positive = 2131362563;

    static public int postLayout = 2131362564;

    static public int preferences_detail = 2131362565;

    static public int preferences_header = 2131362566;

    static public int preferences_sliding_pane_layout = 2131362567;

    static public int pressed = 2131362568;

    /**
     * progress (2131362569) and the progress_ names after it fill eighteen values up to
     * progress_web at 2131362586. bg_progress_view, at 2131361929, is a different field that sorts
     * far earlier under 'b'.
     */
    static public int progress = 2131362569;

    static public int progress_bg_view = 2131362570;

    static public int progress_card_cognition_creator_map = 2131362571;

    static public int progress_circular = 2131362572;

    static public int progress_city = 2131362573;

    static public int progress_dialog_location = 2131362574;

    static public int progress_dialog_password = 2131362575;

    static public int progress_domain_base = 2131362576;

    static public int progress_horizontal = 2131362577;

    static public int progress_image = 2131362578;

    static public int progress_indeterminate_domain_base = 2131362579;

    static public int progress_low_end = 2131362580;

    static public int progress_maps = 2131362581;

    static public int progress_remaining_file_counter = 2131362582;

    static public int progress_temperature_data = 2131362583;

    static public int progress_video = 2131362584;

    static public int progress_video_upload = 2131362585;

    static public int progress_web = 2131362586;

    static public int protection_layout = 2131362587;

    static public int radar_image = 2131362588;

    static public int radio = 2131362589;

    /**
     * radioGroup_settings_dialog (2131362590) and radiogroup_location (2131362596) differ in the
     * case of one letter. They sort six places apart because 'G' (71) is below '_' (95) and below
     * 'g' (103).
     */
    static public int radioGroup_settings_dialog = 2131362590;

    static public int radio_always = 2131362591;

    static public int radio_location_by_city = 2131362592;

    static public int radio_location_by_location = 2131362593;

    static public int radio_never = 2131362594;

    static public int radio_only_wifi = 2131362595;

    static public int radiogroup_location = 2131362596;

    static public int rainStationFragment = 2131362597;

    static public int rain_include = 2131362598;

    static public int ratio = 2131362599;

    static public int realZoom = 2131362600;

    static public int rectangles = 2131362601;

    static public int recycle_view_next_days = 2131362602;

    static public int recycle_view_upcoming_weather = 2131362603;

    static public int recycler_view = 2131362604;

    static public int recycler_view_base = 2131362605;

    static public int recycler_view_cognition = 2131362606;

    static public int recycler_view_news = 2131362607;

    static public int refreshingSettingsFragment = 2131362608;

    static public int region_layout = 2131362609;

    static public int region_selector_arrow_1 = 2131362610;

    static public int region_selector_arrow_2 = 2131362611;

    static public int region_selector_button = 2131362612;

    static public int region_selector_wrapper = 2131362613;

    static public int reportButton = 2131362614;

    static public int report_drawn = 2131362615;

    static public int retreat = 2131362616;

    static public int reverseSawtooth = 2131362617;

    static public int right = 2131362618;

    static public int rightToLeft = 2131362619;

    static public int right_icon = 2131362620;

    static public int right_side = 2131362621;

    static public int root_balaton = 2131362622;

    static public int root_fishing = 2131362623;

    static public int root_snow = 2131362624;

    static public int root_water = 2131362625;

    static public int rounded = 2131362626;

    static public int row_index_key = 2131362627;

    static public int rtl = 2131362628;

    static public int satellite = 2131362629;

    static public int save_non_transition_alpha = 2131362630;

    static public int save_overlay_view = 2131362631;

    static public int sawtooth = 2131362632;

    static public int scale = 2131362633;

    static public int screen = 2131362634;

    static public int scroll = 2131362635;

    static public int scrollIndicatorDown = 2131362636;

    static public int scrollIndicatorUp = 2131362637;

    static public int scrollView = 2131362638;

    static public int scrollable = 2131362639;

    static public int sdk_dismiss_button = 2131362640;

    static public int search_badge = 2131362641;

    static public int search_bar = 2131362642;

    static public int search_button = 2131362643;

    static public int search_close_btn = 2131362644;

    static public int search_edit_frame = 2131362645;

    static public int search_go_btn = 2131362646;

    static public int search_mag_icon = 2131362647;

    static public int search_plate = 2131362648;

    static public int search_src_text = 2131362649;

    static public int search_voice_btn = 2131362650;

    static public int seek_bar = 2131362651;

    static public int seek_value = 2131362652;

    /**
     * seek_bar (2131362651), seek_value (2131362652) and seekbar (2131362653) are three separate
     * fields. Names are matched exactly, including case and underscores, so a reference spelled
     * one way gets a different value from one spelled another way, or fails to compile.
     */
    static public int seekbar = 2131362653;

    static public int seekbar_archive = 2131362654;

    static public int seekbar_interval = 2131362655;

    static public int seekbar_radar = 2131362656;

    static public int seekbar_resolution = 2131362657;

    static public int seekbar_value = 2131362658;

    static public int select_dialog_listview = 2131362659;

    static public int selected = 2131362660;

    static public int selection_type = 2131362661;

    static public int selector_container = 2131362662;

    static public int sendFakeData = 2131362663;

    static public int settingsFragment = 2131362664;

    static public int settings_navigation = 2131362665;

    static public int sharedValueSet = 2131362666;

    static public int sharedValueUnset = 2131362667;

    static public int shortcut = 2131362668;

    static public int showCustom = 2131362669;

    static public int showHome = 2131362670;

    static public int showTitle = 2131362671;

    static public int sin = 2131362672;

    static public int skipCollapsed = 2131362673;

    static public int skipped = 2131362674;

    static public int skyImageStationFragment = 2131362675;

    static public int sky_large_image = 2131362676;

    static public int sky_small_image = 2131362677;

    static public int slide = 2131362678;

    static public int sliding_pane_detail_container = 2131362679;

    static public int sliding_pane_layout = 2131362680;

    static public int snackbar_action = 2131362681;

    static public int snackbar_text = 2131362682;

    static public int snap = 2131362683;

    static public int snapMargins = 2131362684;

    static public int south = 2131362685;

    static public int spacer = 2131362686;

    static public int spacer_above_loading_spinner = 2131362687;

    static public int spb_interpolator_accelerate = 2131362688;

    static public int spb_interpolator_acceleratedecelerate = 2131362689;

    static public int spb_interpolator_decelerate = 2131362690;

    static public int spb_interpolator_linear = 2131362691;

    static public int special_effects_controller_view_tag = 2131362692;

    static public int spherical_gl_surface_view = 2131362693;

    static public int spinner = 2131362694;

    static public int spinner_city_toolbar = 2131362695;

    static public int spinner_heading = 2131362696;

    static public int spinner_map_toolbar = 2131362697;

    static public int spline = 2131362698;

    static public int split_action_bar = 2131362699;

    static public int spread = 2131362700;

    static public int spread_inside = 2131362701;

    static public int spring = 2131362702;

    static public int square = 2131362703;

    static public int src_atop = 2131362704;

    static public int src_in = 2131362705;

    static public int src_over = 2131362706;

    static public int standard = 2131362707;

    static public int start = 2131362708;

    static public int startHorizontal = 2131362709;

    static public int startToEnd = 2131362710;

    static public int startVertical = 2131362711;

    static public int start_center = 2131362712;

    static public int staticLayout = 2131362713;

    static public int staticPostLayout = 2131362714;

    static public int station_navigation = 2131362715;

    static public int status_bar_latest_event_content = 2131362716;

    static public int stop = 2131362717;

    static public int storyFragment = 2131362718;

    static public int story_guide = 2131362719;

    static public int story_navigation = 2131362720;

    static public int stretch = 2131362721;

    static public int submenuarrow = 2131362722;

    static public int submit_area = 2131362723;

    static public int supportScrollUp = 2131362724;

    static public int surface_view = 2131362725;

    static public int swiperefresh = 2131362726;

    static public int swiperefresh_recycler_fragment = 2131362727;

    static public int switchWidget = 2131362728;

    static public int systemDefault = 2131362729;

    static public int system_bar_padding = 2131362730;

    static public int tabMode = 2131362731;

    /**
     * The tag_ names cover fifteen values, from 2131362732 for tag_accessibility_actions to
     * 2131362746 for tag_window_insets_animation_callback.
     */
    static public int tag_accessibility_actions = 2131362732;

    static public int tag_accessibility_clickable_spans = 2131362733;

    static public int tag_accessibility_heading = 2131362734;

    static public int tag_accessibility_pane_title = 2131362735;

    static public int tag_compat_insets_dispatch = 2131362736;

    static public int tag_on_apply_window_listener = 2131362737;

    static public int tag_on_receive_content_listener = 2131362738;

    static public int tag_on_receive_content_mime_types = 2131362739;

    static public int tag_screen_reader_focusable = 2131362740;

    static public int tag_state_description = 2131362741;

    static public int tag_system_bar_state_monitor = 2131362742;

    static public int tag_transition_group = 2131362743;

    static public int tag_unhandled_key_event_manager = 2131362744;

    static public int tag_unhandled_key_listeners = 2131362745;

    static public int tag_window_insets_animation_callback = 2131362746;

    static public int temperatureStationFragment = 2131362747;

    static public int temperature_extra_map_bottom_bubble = 2131362748;

    static public int temperature_extra_map_top_bubble = 2131362749;

    static public int temperature_map_dialog_content = 2131362750;

    static public int temperature_text = 2131362751;

    static public int terrain = 2131362752;

    /**
     * text is 2131362753, text2 is 2131362754 and textEnd is 2131362755. The camelCase names run
     * on to textView at 2131362769, and text_dialog_location_title follows at 2131362770. The
     * order is digits first, then uppercase, then '_'.
     */
    static public int text = 2131362753;

    static public int text2 = 2131362754;

    static public int textEnd = 2131362755;

    static public int textExtras = 2131362756;

    static public int textId = 2131362757;

    static public int textLabel = 2131362758;

    static public int textMessage = 2131362759;

    static public int textName = 2131362760;

    static public int textSpacerNoButtons = 2131362761;

    static public int textSpacerNoTitle = 2131362762;

    static public int textStart = 2131362763;

    static public int textStatus = 2131362764;

    static public int textTitle = 2131362765;

    static public int textTop = 2131362766;

    static public int textValue = 2131362767;

    static public int textVersion = 2131362768;

    static public int textView = 2131362769;

    static public int text_dialog_location_title = 2131362770;

    static public int text_fishing = 2131362771;

    static public int text_input_end_icon = 2131362772;

    static public int text_input_error_icon = 2131362773;

    static public int text_input_start_icon = 2131362774;

    static public int text_snow_1 = 2131362775;

    static public int text_snow_2 = 2131362776;

    static public int text_snow_3 = 2131362777;

    static public int text_water_1 = 2131362778;

    static public int text_water_2 = 2131362779;

    static public int text_water_3 = 2131362780;

    static public int text_widget_city_title_1 = 2131362781;

    static public int text_widget_city_title_2 = 2131362782;

    static public int textinput_counter = 2131362783;

    static public int textinput_error = 2131362784;

    static public int textinput_helper_text = 2131362785;

    static public int textinput_placeholder = 2131362786;

    static public int textinput_prefix_text = 2131362787;

    static public int textinput_suffix_text = 2131362788;

    static public int texture_view = 2131362789;

    static public int time = 2131362790;

    static public int time_map_dialog_content = 2131362791;

    static public int title = 2131362792;

    static public int titleDividerNoCustom = 2131362793;

    static public int title_template = 2131362794;

    static public int title_wrapper = 2131362795;

    static public int toggle = 2131362796;

    static public int toolbar = 2131362797;

    static public int top = 2131362798;

    static public int topPanel = 2131362799;

    static public int topToBottom = 2131362800;

    static public int top_center = 2131362801;

    static public int top_layout = 2131362802;

    static public int touch_outside = 2131362803;

    static public int transitionToEnd = 2131362804;

    static public int transitionToStart = 2131362805;

    static public int transition_clip = 2131362806;

    static public int transition_current_scene = 2131362807;

    static public int transition_image_transform = 2131362808;

    static public int transition_layout_save = 2131362809;

    static public int transition_pause_alpha = 2131362810;

    static public int transition_position = 2131362811;

    static public int transition_scene_layoutid_cache = 2131362812;

    static public int transition_transform = 2131362813;

    static public int triangle = 2131362814;

    /**
     * The txt_ names form the longest run with one prefix: 171 fields from 2131362815 for
     * txt_actual_air_pressure to 2131362985 for txt_wizard_previous.
     */
    static public int txt_actual_air_pressure = 2131362815;

    static public int txt_actual_humidity = 2131362816;

    static public int txt_actual_temperature = 2131362817;

    static public int txt_actual_weather = 2131362818;

    static public int txt_actual_wind = 2131362819;

    static public int txt_actual_wind_direction = 2131362820;

    static public int txt_agreement = 2131362821;

    static public int txt_air_pressure = 2131362822;

    static public int txt_alert = 2131362823;

    static public int txt_attach_video = 2131362824;

    static public int txt_author_background = 2131362825;

    static public int txt_card_cognition_creator_question = 2131362826;

    static public int txt_card_cognition_header = 2131362827;

    static public int txt_card_current_weather_temperature = 2131362828;

    static public int txt_card_current_weather_temperature_suffix = 2131362829;

    static public int txt_card_current_weather_text = 2131362830;

    static public int txt_card_dressing_forecast = 2131362831;

    static public int txt_card_dressing_title = 2131362832;

    static public int txt_card_dressing_what_to_wear = 2131362833;

    static public int txt_card_maps_item_title = 2131362834;

    static public int txt_card_news_main_news_content = 2131362835;

    static public int txt_card_news_main_news_time = 2131362836;

    static public int txt_card_news_main_news_title = 2131362837;

    static public int txt_card_next_days_footer = 2131362838;

    static public int txt_card_next_days_title = 2131362839;

    static public int txt_card_other_info_balaton_temp = 2131362840;

    static public int txt_card_other_info_content_balaton = 2131362841;

    static public int txt_card_other_info_content_medical = 2131362842;

    static public int txt_card_other_info_content_season_report = 2131362843;

    static public int txt_card_other_info_content_traffic = 2131362844;

    static public int txt_card_other_info_season_report_title = 2131362845;

    static public int txt_card_radar = 2131362846;

    static public int txt_card_rain_not_possible = 2131362847;

    static public int txt_card_webcam_item_location = 2131362848;

    static public int txt_card_webcam_item_user = 2131362849;

    static public int txt_card_webcam_title = 2131362850;

    static public int txt_city = 2131362851;

    static public int txt_current_time_radar = 2131362852;

    static public int txt_daily_rain = 2131362853;

    static public int txt_data_traffic = 2131362854;

    static public int txt_description_wizard = 2131362855;

    static public int txt_domain_base_error = 2131362856;

    static public int txt_end_date = 2131362857;

    static public int txt_error_gallery = 2131362858;

    static public int txt_extra_map_dialog_city = 2131362859;

    static public int txt_extra_map_dialog_sky_name = 2131362860;

    static public int txt_extra_map_dialog_time = 2131362861;

    static public int txt_extra_map_dialog_user_name = 2131362862;

    static public int txt_file_size = 2131362863;

    static public int txt_forecast_1_day = 2131362864;

    static public int txt_forecast_1_temp = 2131362865;

    static public int txt_forecast_2_day = 2131362866;

    static public int txt_forecast_2_temp = 2131362867;

    /**
     * Here txt_forecast_36_1_day (2131362868) comes before txt_forecast_3_day (2131362874), the
     * reverse of the img_forecast order. After "3" the next character is '6' in one name and '_'
     * in the other, and '6' (54) sorts below '_' (95).
     */
    static public int txt_forecast_36_1_day = 2131362868;

    static public int txt_forecast_36_1_temp = 2131362869;

    static public int txt_forecast_36_2_day = 2131362870;

    static public int txt_forecast_36_2_temp = 2131362871;

    static public int txt_forecast_36_3_day = 2131362872;

    static public int txt_forecast_36_3_temp = 2131362873;

    static public int txt_forecast_3_day = 2131362874;

    static public int txt_forecast_3_temp = 2131362875;

    static public int txt_forget_password = 2131362876;

    static public int txt_fragment_tab = 2131362877;

    static public int txt_gallery_item_title = 2131362878;

    static public int txt_gallery_item_title_rear = 2131362879;

    static public int txt_heading_type = 2131362880;

    static public int txt_hour_rain = 2131362881;

    static public int txt_humidity = 2131362882;

    static public int txt_item_cognition_sent_comment = 2131362883;

    static public int txt_item_cognition_sent_temperature = 2131362884;

    static public int txt_item_cognition_sent_time = 2131362885;

    static public int txt_item_cognition_skyimage_description = 2131362886;

    static public int txt_item_cognition_skyname = 2131362887;

    static public int txt_legend_1 = 2131362888;

    static public int txt_legend_2 = 2131362889;

    static public int txt_legend_3 = 2131362890;

    static public int txt_legend_4 = 2131362891;

    static public int txt_legend_5 = 2131362892;

    static public int txt_legend_6 = 2131362893;

    static public int txt_legend_7 = 2131362894;

    /**
     * Each digit of txt_legend_y_ is followed at once by its _unit partner. txt_legend_y_0 is
     * 2131362895 and txt_legend_y_0_unit is 2131362896, and the pattern repeats through
     * txt_legend_y_4_unit at 2131362904.
     */
    static public int txt_legend_y_0 = 2131362895;

    static public int txt_legend_y_0_unit = 2131362896;

    static public int txt_legend_y_1 = 2131362897;

    static public int txt_legend_y_1_unit = 2131362898;

    static public int txt_legend_y_2 = 2131362899;

    static public int txt_legend_y_2_unit = 2131362900;

    static public int txt_legend_y_3 = 2131362901;

    static public int txt_legend_y_3_unit = 2131362902;

    static public int txt_legend_y_4 = 2131362903;

    static public int txt_legend_y_4_unit = 2131362904;

    static public int txt_like_count = 2131362905;

    static public int txt_like_count_rear = 2131362906;

    static public int txt_location = 2131362907;

    static public int txt_new_story = 2131362908;

    static public int txt_news_content = 2131362909;

    static public int txt_news_time = 2131362910;

    static public int txt_news_title = 2131362911;

    static public int txt_next_days_item_date = 2131362912;

    static public int txt_next_days_item_day = 2131362913;

    static public int txt_next_days_temp_max = 2131362914;

    static public int txt_next_days_temp_min = 2131362915;

    static public int txt_observing_from = 2131362916;

    static public int txt_picture_taken = 2131362917;

    static public int txt_picture_uploaded = 2131362918;

    static public int txt_progress = 2131362919;

    static public int txt_rain_last_hour = 2131362920;

    static public int txt_rain_probability = 2131362921;

    static public int txt_rain_today = 2131362922;

    static public int txt_region = 2131362923;

    static public int txt_remaining_file_counter = 2131362924;

    static public int txt_season_report_title = 2131362925;

    static public int txt_season_report_value = 2131362926;

    static public int txt_selected_city = 2131362927;

    static public int txt_sender_name = 2131362928;

    static public int txt_sender_name_rear = 2131362929;

    static public int txt_show_password = 2131362930;

    static public int txt_spinner_text = 2131362931;

    static public int txt_spinner_title = 2131362932;

    static public int txt_start_date = 2131362933;

    static public int txt_sunset_hour = 2131362934;

    static public int txt_sunset_text = 2131362935;

    static public int txt_temperature = 2131362936;

    static public int txt_temperature_extra_map_dialog_city = 2131362937;

    static public int txt_temperature_extra_map_dialog_time = 2131362938;

    static public int txt_temperature_extra_map_dialog_user_name = 2131362939;

    static public int txt_temperature_extra_map_temperature = 2131362940;

    static public int txt_timer = 2131362941;

    static public int txt_title_gallery = 2131362942;

    static public int txt_title_wizard = 2131362943;

    static public int txt_upcoming_weather_item_celsius = 2131362944;

    static public int txt_upcoming_weather_item_day = 2131362945;

    static public int txt_upcoming_weather_item_hour = 2131362946;

    static public int txt_upcoming_weather_title = 2131362947;

    static public int txt_upload_progress = 2131362948;

    static public int txt_username = 2131362949;

    static public int txt_value = 2131362950;

    static public int txt_video_upload_progress = 2131362951;

    static public int txt_weather_kind = 2131362952;

    static public int txt_webcam_item_user = 2131362953;

    static public int txt_webcam_settings_interval = 2131362954;

    static public int txt_webcam_settings_interval_value = 2131362955;

    static public int txt_webcam_settings_resolution = 2131362956;

    static public int txt_webcam_settings_resolution_value = 2131362957;

    static public int txt_webcam_settings_retry = 2131362958;

    static public int txt_webcam_settings_start = 2131362959;

    static public int txt_webcam_title = 2131362960;

    static public int txt_widget_big_last_refresh = 2131362961;

    static public int txt_widget_large_actualweather = 2131362962;

    static public int txt_widget_large_city = 2131362963;

    static public int txt_widget_large_fish = 2131362964;

    static public int txt_widget_large_forecast_first_day = 2131362965;

    static public int txt_widget_large_forecast_first_temperature = 2131362966;

    static public int txt_widget_large_forecast_second_day = 2131362967;

    static public int txt_widget_large_forecast_second_temperature = 2131362968;

    static public int txt_widget_large_lake = 2131362969;

    static public int txt_widget_large_last_refresh = 2131362970;

    static public int txt_widget_large_ski_truck_first = 2131362971;

    static public int txt_widget_large_ski_truck_second = 2131362972;

    static public int txt_widget_large_ski_truck_third = 2131362973;

    static public int txt_widget_large_temperature = 2131362974;

    static public int txt_widget_small_forecast_first = 2131362975;

    static public int txt_widget_small_forecast_second = 2131362976;

    static public int txt_widget_small_lake = 2131362977;

    static public int txt_widget_small_truck_first = 2131362978;

    static public int txt_widget_small_truck_second = 2131362979;

    static public int txt_widget_small_truck_third = 2131362980;

    static public int txt_wifi_state = 2131362981;

    static public int txt_wind_direction = 2131362982;

    static public int txt_wind_speed = 2131362983;

    static public int txt_wizard_next = 2131362984;

    static public int txt_wizard_previous = 2131362985;

    static public int unchecked = 2131362986;

    static public int underline = 2131362987;

    static public int uniform = 2131362988;

    static public int unlabeled = 2131362989;

    static public int up = 2131362990;

    static public int useLogo = 2131362991;

    static public int user_container = 2131362992;

    static public int user_handler_container = 2131362993;

    static public int user_handler_toolbar = 2131362994;

    static public int vertical = 2131362995;

    static public int vertical_only = 2131362996;

    static public int video_current_time = 2131362997;

    static public int video_decoder_gl_surface_view = 2131362998;

    static public int video_duration = 2131362999;

    static public int video_player = 2131363000;

    static public int video_title = 2131363001;

    static public int video_zoom_layout = 2131363002;

    /**
     * view (2131363003) comes before viewScroll (2131363004), which comes before
     * view_offset_helper (2131363005). The view_tree_ names then take six values, from 2131363007
     * to 2131363012.
     */
    static public int view = 2131363003;

    static public int viewScroll = 2131363004;

    static public int view_offset_helper = 2131363005;

    static public int view_transition = 2131363006;

    static public int view_tree_disjoint_parent = 2131363007;

    static public int view_tree_lifecycle_owner = 2131363008;

    static public int view_tree_navigation_event_dispatcher_owner = 2131363009;

    static public int view_tree_on_back_pressed_dispatcher_owner = 2131363010;

    static public int view_tree_saved_state_registry_owner = 2131363011;

    static public int view_tree_view_model_store_owner = 2131363012;

    static public int visible = 2131363013;

    static public int visibleBottomCropImage = 2131363014;

    static public int visibleImage = 2131363015;

    static public int visible_removing_fragment_view_tag = 2131363016;

    static public int weatherStationFragment = 2131363017;

    /**
     * webViewFragment (2131363018), webView_navigation (2131363019) and webview (2131363023) are
     * three distinct fields. The uppercase 'V' places the first two ahead of the webcam names,
     * while the lowercase webview sorts after them.
     */
    static public int webViewFragment = 2131363018;

    static public int webView_navigation = 2131363019;

    static public int webcamImage = 2131363020;

    static public int webcamLayout = 2131363021;

    static public int webcamSeekbar = 2131363022;

    static public int webview = 2131363023;

    static public int west = 2131363024;

    static public int when_playing = 2131363025;

    static public int wide = 2131363026;

    static public int widget_bg = 2131363027;

    static public int widget_root = 2131363028;

    static public int windStationFragment = 2131363029;

    static public int withText = 2131363030;

    static public int with_icon = 2131363031;

    static public int withinBounds = 2131363032;

    static public int wrap = 2131363033;

    static public int wrap_content = 2131363034;

    static public int wrap_content_constrained = 2131363035;

    static public int wrapped_composition_tag = 2131363036;

    /**
     * The wrapper_ names cover forty-one values, from 2131363037 for wrapper_activity to
     * 2131363077 for wrapper_wizard_image.
     */
    static public int wrapper_activity = 2131363037;

    static public int wrapper_bottom = 2131363038;

    static public int wrapper_card_cognition_creator_location = 2131363039;

    static public int wrapper_card_current_weather_alerts_content = 2131363040;

    static public int wrapper_card_current_weather_temperature = 2131363041;

    static public int wrapper_card_maps_more = 2131363042;

    static public int wrapper_card_my_station = 2131363043;

    static public int wrapper_card_news_list = 2131363044;

    static public int wrapper_card_news_main_news = 2131363045;

    static public int wrapper_card_other_info_balaton = 2131363046;

    static public int wrapper_card_other_info_content_balaton = 2131363047;

    static public int wrapper_card_other_info_content_reports = 2131363048;

    static public int wrapper_card_other_info_content_season_report = 2131363049;

    static public int wrapper_card_other_info_season_report = 2131363050;

    static public int wrapper_card_rain_content = 2131363051;

    static public int wrapper_card_webcam_more = 2131363052;

    static public int wrapper_card_webcam_picture = 2131363053;

    static public int wrapper_custom_view_bottom = 2131363054;

    static public int wrapper_custom_view_top = 2131363055;

    static public int wrapper_dialog_location_content = 2131363056;

    static public int wrapper_dialog_password_content = 2131363057;

    static public int wrapper_domain_base_error = 2131363058;

    static public int wrapper_location = 2131363059;

    static public int wrapper_medical = 2131363060;

    static public int wrapper_news_content = 2131363061;

    static public int wrapper_picture_taken = 2131363062;

    static public int wrapper_progress = 2131363063;

    static public int wrapper_rain_probability = 2131363064;

    static public int wrapper_remaining_file_counter = 2131363065;

    static public int wrapper_shot_countdown = 2131363066;

    static public int wrapper_small_new = 2131363067;

    static public int wrapper_small_new_modular = 2131363068;

    static public int wrapper_spinner_heading = 2131363069;

    static public int wrapper_traffic = 2131363070;

    static public int wrapper_upload_progess = 2131363071;

    static public int wrapper_uploaded_files = 2131363072;

    static public int wrapper_webcam = 2131363073;

    static public int wrapper_webcam_settings_interval = 2131363074;

    static public int wrapper_webcam_settings_resolution = 2131363075;

    static public int wrapper_webcam_settings_statistic = 2131363076;

    static public int wrapper_wizard_image = 2131363077;

    static public int x_left = 2131363078;

    static public int x_right = 2131363079;

    static public int youtube_button = 2131363080;

    /**
     * zoom is the last field and holds the highest value, 2131363081. It stays 16120566 below
     * Integer.MAX_VALUE, so every value here is a positive int. Subtracting 2131361792 from any of
     * them gives an index from 0 to 1289.
     */
    static public int zoom = 2131363081;

}
