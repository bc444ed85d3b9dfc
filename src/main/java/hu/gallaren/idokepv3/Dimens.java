/*
 * Each public static field copies one id from R.dimen when the class initializes. The value is a
 * resource id, not a size, so callers pass it to Resources, for example getDimensionPixelSize, to
 * get a measurement. The fields are not final, so every read goes to the field at run time, and
 * later code could assign them another id.
 */
package hu.gallaren.idokepv3;

/**
 * The dimension ids the code names, read from the generated R (dimension numbers are not pinned).
 */
public final class Dimens {
    /**
     * Since these are not constant expressions, none of them can serve as a case label in a Java
     * switch; compare them with if instead.
     */
    public static int bounce_animation_length = R.dimen.bounce_animation_length;
    public static int card_margin_horizontal = R.dimen.card_margin_horizontal;
    public static int dropdown_vertical_offset = R.dimen.dropdown_vertical_offset;
    public static int forecast_pin_height = R.dimen.forecast_pin_height;
    public static int forecast_pin_wrapper = R.dimen.forecast_pin_wrapper;
    public static int int_temp_map_dialog_content_height = R.dimen.int_temp_map_dialog_content_height;
    public static int int_temp_map_dialog_height = R.dimen.int_temp_map_dialog_height;
    public static int international_map_icon_size = R.dimen.international_map_icon_size;
    public static int location_map_view_label_border_offset_horizontal = R.dimen.location_map_view_label_border_offset_horizontal;
    public static int location_map_view_label_border_offset_vertical = R.dimen.location_map_view_label_border_offset_vertical;
    public static int location_map_view_label_border_width = R.dimen.location_map_view_label_border_width;
    public static int location_map_view_label_poi_offset_vertical = R.dimen.location_map_view_label_poi_offset_vertical;
    public static int location_map_view_label_text_size = R.dimen.location_map_view_label_text_size;
    public static int location_map_view_poi_radius = R.dimen.location_map_view_poi_radius;
    /**
     * one_dp holds the id of a dimension, not the number one; resolving it gives that dimension's
     * pixel size on the current screen.
     */
    public static int one_dp = R.dimen.one_dp;
    public static int region_selector_button_height = R.dimen.region_selector_button_height;
    public static int region_selector_content_height = R.dimen.region_selector_content_height;
    public static int round_menu_width = R.dimen.round_menu_width;
    public static int temperature_click_offset = R.dimen.temperature_click_offset;
    public static int temperature_map_dialog_content_height = R.dimen.temperature_map_dialog_content_height;
    public static int temperature_map_dialog_height = R.dimen.temperature_map_dialog_height;
    public static int temperature_map_dialog_width = R.dimen.temperature_map_dialog_width;
    public static int time_map_click_offset = R.dimen.time_map_click_offset;
    public static int time_map_dialog_bottom_margin = R.dimen.time_map_dialog_bottom_margin;
    /**
     * The sizes change only in the dimension resources, not in this file, which just mirrors their
     * ids.
     */
    public static int time_map_dialog_height = R.dimen.time_map_dialog_height;
    public static int time_map_dialog_height_logged_in = R.dimen.time_map_dialog_height_logged_in;
    public static int time_map_dialog_top_margin = R.dimen.time_map_dialog_top_margin;
    public static int time_map_dialog_width = R.dimen.time_map_dialog_width;
    public static int time_map_dialog_width_with_image = R.dimen.time_map_dialog_width_with_image;
}
