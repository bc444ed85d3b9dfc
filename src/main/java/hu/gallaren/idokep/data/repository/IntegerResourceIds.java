/*
 * Holds a flat table of int ids, one public static field per name, with no methods; callers read
 * the fields directly. None is final, so every read goes to the field at run time, and an
 * assignment anywhere changes the value seen by all later readers. Values rise strictly in
 * declaration order from 2131427328 to 2131427421, with a few skipped numbers noted below.
 */
package hu.gallaren.idokep.data.repository;

/**
 * Being abstract only blocks direct construction; nothing here needs an instance, since every
 * member is static.
 */
public abstract class IntegerResourceIds {

    /**
     * Because the fields lack final, they are not compile-time constants and cannot serve as case
     * labels in a switch statement.
     */
    public static int abc_config_activityDefaultDur = 2131427328;

    public static int abc_config_activityShortDur = 2131427329;

    public static int advert_size = 2131427330;

    public static int app_bar_elevation_anim_duration = 2131427331;

    public static int bottom_sheet_slide_duration = 2131427332;

    public static int cancel_button_image_alpha = 2131427333;

    /**
     * 2131427334 is skipped: cancel_button_image_alpha holds 2131427333 and this field holds
     * 2131427335.
     */
    public static int config_tooltipAnimTime = 2131427335;

    public static int default_camera = 2131427336;

    /**
     * 2131427337 is skipped between default_camera and this field.
     */
    public static int default_forecast = 2131427338;

    public static int default_localweather = 2131427339;

    public static int default_news = 2131427340;

    /**
     * Four numbers, 2131427341 to 2131427344, are skipped after default_news, so neighbouring
     * fields are not always one apart.
     */
    public static int design_snackbar_text_max_lines = 2131427345;

    public static int design_tab_indicator_anim_duration_ms = 2131427346;

    public static int exo_media_button_opacity_percentage_disabled = 2131427347;

    public static int exo_media_button_opacity_percentage_enabled = 2131427348;

    public static int google_play_services_version = 2131427349;

    public static int hide_password_duration = 2131427350;

    public static int m3_badge_max_number = 2131427351;

    public static int m3_btn_anim_delay_ms = 2131427352;

    public static int m3_btn_anim_duration_ms = 2131427353;

    public static int m3_card_anim_delay_ms = 2131427354;

    public static int m3_card_anim_duration_ms = 2131427355;

    public static int m3_chip_anim_duration = 2131427356;

    /**
     * The sixteen m3_sys_motion_duration fields run without gaps from 2131427357 to 2131427372,
     * grouped as extra_long, long, medium then short, each with suffixes 1 to 4 in order.
     */
    public static int m3_sys_motion_duration_extra_long1 = 2131427357;

    public static int m3_sys_motion_duration_extra_long2 = 2131427358;

    public static int m3_sys_motion_duration_extra_long3 = 2131427359;

    public static int m3_sys_motion_duration_extra_long4 = 2131427360;

    public static int m3_sys_motion_duration_long1 = 2131427361;

    public static int m3_sys_motion_duration_long2 = 2131427362;

    public static int m3_sys_motion_duration_long3 = 2131427363;

    public static int m3_sys_motion_duration_long4 = 2131427364;

    public static int m3_sys_motion_duration_medium1 = 2131427365;

    public static int m3_sys_motion_duration_medium2 = 2131427366;

    public static int m3_sys_motion_duration_medium3 = 2131427367;

    public static int m3_sys_motion_duration_medium4 = 2131427368;

    public static int m3_sys_motion_duration_short1 = 2131427369;

    public static int m3_sys_motion_duration_short2 = 2131427370;

    public static int m3_sys_motion_duration_short3 = 2131427371;

    public static int m3_sys_motion_duration_short4 = 2131427372;

    public static int m3_sys_motion_path = 2131427373;

    /**
     * The nine m3_sys_shape_corner fields occupy 2131427374 to 2131427382 with no gaps.
     */
    public static int m3_sys_shape_corner_extra_extra_large_corner_family = 2131427374;

    public static int m3_sys_shape_corner_extra_large_corner_family = 2131427375;

    public static int m3_sys_shape_corner_extra_large_increased_corner_family = 2131427376;

    public static int m3_sys_shape_corner_extra_small_corner_family = 2131427377;

    public static int m3_sys_shape_corner_full_corner_family = 2131427378;

    public static int m3_sys_shape_corner_large_corner_family = 2131427379;

    public static int m3_sys_shape_corner_large_increased_corner_family = 2131427380;

    public static int m3_sys_shape_corner_medium_corner_family = 2131427381;

    public static int m3_sys_shape_corner_small_corner_family = 2131427382;

    public static int m3c_window_layout_in_display_cutout_mode = 2131427383;

    public static int m3expressive_bottom_nav_icon_gravity = 2131427384;

    public static int m3expressive_bottom_nav_item_gravity = 2131427385;

    /**
     * The six material_motion_duration fields take 2131427386 to 2131427391, long before medium
     * before short.
     */
    public static int material_motion_duration_long_1 = 2131427386;

    public static int material_motion_duration_long_2 = 2131427387;

    public static int material_motion_duration_medium_1 = 2131427388;

    public static int material_motion_duration_medium_2 = 2131427389;

    public static int material_motion_duration_short_1 = 2131427390;

    public static int material_motion_duration_short_2 = 2131427391;

    public static int material_motion_path = 2131427392;

    public static int mtrl_badge_max_character_count = 2131427393;

    public static int mtrl_btn_anim_delay_ms = 2131427394;

    public static int mtrl_btn_anim_duration_ms = 2131427395;

    public static int mtrl_calendar_header_orientation = 2131427396;

    public static int mtrl_calendar_selection_text_lines = 2131427397;

    public static int mtrl_calendar_year_selector_span = 2131427398;

    public static int mtrl_card_anim_delay_ms = 2131427399;

    public static int mtrl_card_anim_duration_ms = 2131427400;

    public static int mtrl_chip_anim_duration = 2131427401;

    /**
     * The eight mtrl_switch fields that follow are consecutive, 2131427402 to 2131427409.
     */
    public static int mtrl_switch_thumb_motion_duration = 2131427402;

    public static int mtrl_switch_thumb_post_morphing_duration = 2131427403;

    public static int mtrl_switch_thumb_pre_morphing_duration = 2131427404;

    public static int mtrl_switch_thumb_pressed_duration = 2131427405;

    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131427406;

    public static int mtrl_switch_thumb_viewport_size = 2131427407;

    public static int mtrl_switch_track_viewport_height = 2131427408;

    public static int mtrl_switch_track_viewport_width = 2131427409;

    public static int mtrl_tab_indicator_anim_duration_ms = 2131427410;

    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold three consecutive ids,
     * 2131427411 to 2131427413.
     */
    public static int mtrl_view_gone = 2131427411;

    public static int mtrl_view_invisible = 2131427412;

    public static int mtrl_view_visible = 2131427413;

    public static int preferences_detail_pane_weight = 2131427414;

    public static int preferences_header_pane_weight = 2131427415;

    public static int show_password_duration = 2131427416;

    /**
     * 2131427417 and 2131427418 are skipped after show_password_duration's 2131427416.
     */
    public static int status_bar_notification_info_maxnum = 2131427419;

    public static int text_shadow_dy = 2131427420;

    /**
     * At 2131427421 this is the highest value in the class.
     */
    public static int text_shadow_radius = 2131427421;
}
