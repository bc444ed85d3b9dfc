/*
 * Holds 34 named int constants whose values run from 2131034112 to 2131034145, one higher per
 * field in declaration order, so a value minus 2131034112 gives the field's zero-based position.
 * The class is abstract and declares no methods, so callers only read its fields statically, as in
 * BoolResources.isTablet. The fields are public static int without final, so they are not
 * compile-time constants: javac does not inline them, they cannot be switch case labels, and any
 * code may reassign them, which changes the value every later reader sees.
 */
package hu.gallaren.idokepv3;

/**
 * Bool resources.
 */
public abstract class BoolResources {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int acra_enable_job_service = 2131034114;
    public static int acra_enable_legacy_service = 2131034115;
    public static int config_materialPreferenceIconSpaceReserved = 2131034116;
    public static int default_circle_indicator_centered = 2131034117;
    public static int default_circle_indicator_snap = 2131034118;
    public static int default_dashboard_fullscreen_card = 2131034119;
    public static int default_dashboard_map = 2131034120;
    public static int default_dashboard_map_radar = 2131034121;
    public static int default_dashboard_map_sky = 2131034122;
    public static int default_dashboard_map_temperature = 2131034123;
    public static int default_line_indicator_centered = 2131034124;
    public static int default_notification_on_lockscreen = 2131034125;
    public static int default_show_weather_notification = 2131034126;
    public static int default_tablet = 2131034127;
    public static int default_title_indicator_selected_bold = 2131034128;
    public static int default_underline_indicator_fades = 2131034129;
    public static int enable_system_alarm_service_default = 2131034130;
    public static int enable_system_foreground_service_default = 2131034131;
    public static int enable_system_job_service_default = 2131034132;
    /**
     * isTablet (2131034134) and is_tablet (2131034135) are separate fields with different values,
     * so comparing a value taken from one against the other with == never matches.
     */
    public static int isNightMode = 2131034133;
    public static int isTablet = 2131034134;
    public static int is_tablet = 2131034135;
    public static int m3_focus_rings_enabled = 2131034136;
    public static int mtrl_btn_textappearance_all_caps = 2131034137;
    public static int spb_default_mirror_mode = 2131034138;
    public static int spb_default_progressiveStart_activated = 2131034139;
    public static int spb_default_reversed = 2131034140;
    public static int timepicker_force_input_mode_keyboard = 2131034141;
    public static int widget_big_transparent = 2131034142;
    public static int widget_resizable_transparent = 2131034143;
    public static int widget_small_transparent = 2131034144;
    public static int workmanager_test_configuration = 2131034145;
}
