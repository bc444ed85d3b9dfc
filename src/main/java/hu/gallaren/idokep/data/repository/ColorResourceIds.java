/*
 * Holds a flat table of named int identifiers as public static fields, each set by its initialiser
 * when the class is initialised and read directly by callers as ColorResourceIds.name. There are
 * no methods and no instance state, so the fields themselves are the only state this code shares
 * with its callers. Values rise strictly in declaration order, and declaration order is the string
 * order of the names, so sorting names and sorting values give the same sequence. Neighbouring
 * values usually differ by one but sometimes skip ahead, so no value should be worked out from
 * another by adding an offset unless the run in between is checked. The fields are not final, so
 * each read fetches the current value at run time and any assignment is seen by every later
 * reader.
 */
package hu.gallaren.idokep.data.repository;

/**
 * Abstract and with no declared constructor, so Java supplies an implicit one; the class itself
 * cannot be instantiated with new, but a subclass can be, and the fields stay static, so every
 * subclass and every caller reads the same single copy of each value rather than a per-object one.
 */
public abstract class ColorResourceIds {
    /**
     * Lowest value in the table. The abc_ run from here to abc_tint_switch_track holds 25 fields
     * with consecutive values 2131099648 to 2131099672, so inside this run a field's value minus
     * 2131099648 equals its position; abc_search_url_text, 13 places in, holds 2131099648 + 13 =
     * 2131099661. Because the field is not final it is not a constant expression, so it cannot be
     * a switch case label; compare it with == or if/else instead.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;

    public static int abc_background_cache_hint_selector_material_light = 2131099649;

    public static int abc_btn_colored_borderless_text_material = 2131099650;

    public static int abc_btn_colored_text_material = 2131099651;

    public static int abc_color_highlight_material = 2131099652;

    public static int abc_decor_view_status_guard = 2131099653;

    public static int abc_decor_view_status_guard_light = 2131099654;

    public static int abc_hint_foreground_material_dark = 2131099655;

    public static int abc_hint_foreground_material_light = 2131099656;

    public static int abc_primary_text_disable_only_material_dark = 2131099657;

    public static int abc_primary_text_disable_only_material_light = 2131099658;

    /**
     * Ends the _dark/_light pairs of this run at 2131099659 and 2131099660; in each pair here the
     * light name sorts after the dark one because "l" follows "d", so the light value is the dark
     * value plus one.
     */
    public static int abc_primary_text_material_dark = 2131099659;

    public static int abc_primary_text_material_light = 2131099660;

    public static int abc_search_url_text = 2131099661;

    public static int abc_search_url_text_normal = 2131099662;

    public static int abc_search_url_text_pressed = 2131099663;

    public static int abc_search_url_text_selected = 2131099664;

    public static int abc_secondary_text_material_dark = 2131099665;

    public static int abc_secondary_text_material_light = 2131099666;

    public static int abc_tint_btn_checkable = 2131099667;

    /**
     * Values 2131099667 to 2131099672 for the six abc_tint_ fields follow the string order of
     * their suffixes: btn_checkable, default, edittext, seek_thumb, spinner, switch_track.
     */
    public static int abc_tint_default = 2131099668;

    public static int abc_tint_edittext = 2131099669;

    public static int abc_tint_seek_thumb = 2131099670;

    public static int abc_tint_spinner = 2131099671;

    public static int abc_tint_switch_track = 2131099672;

    /**
     * Starts a short run of five consecutive values, 2131099673 to 2131099677, continuing straight
     * on from the abc_ run with no skipped number.
     */
    public static int accent_material_dark = 2131099673;

    public static int accent_material_light = 2131099674;

    public static int activity_default_bg = 2131099675;

    public static int androidx_core_ripple_material_light = 2131099676;

    public static int androidx_core_secondary_text_default_material_light = 2131099677;

    /**
     * The sequence skips 2131099678 here, so this value is two more than
     * androidx_core_secondary_text_default_material_light (2131099677 to 2131099679); arithmetic
     * across this point by single steps gives the wrong field.
     */
    public static int background_floating_material_dark = 2131099679;

    public static int background_floating_material_light = 2131099680;

    /**
     * The sequence skips 2131099681 after background_floating_material_light (2131099680), then a
     * run of 18 consecutive values starts here and ends with bright_foreground_material_light at
     * 2131099699.
     */
    public static int background_like_count = 2131099682;

    public static int background_material_dark = 2131099683;

    public static int background_material_light = 2131099684;

    public static int background_pollen = 2131099685;

    public static int background_snow = 2131099686;

    public static int background_snow_dark = 2131099687;

    public static int bg_user_handler = 2131099688;

    /**
     * Falls inside the consecutive run that began at background_like_count, so its value
     * 2131099689 is 2131099682 + 7, seven places after the start of that run.
     */
    public static int black = 2131099689;

    public static int blue_dark = 2131099690;

    public static int blue_dark_overlay = 2131099691;

    public static int blue_light = 2131099692;

    public static int blue_light_overlay = 2131099693;

    public static int bright_foreground_disabled_material_dark = 2131099694;

    public static int bright_foreground_disabled_material_light = 2131099695;

    public static int bright_foreground_inverse_material_dark = 2131099696;

    public static int bright_foreground_inverse_material_light = 2131099697;

    public static int bright_foreground_material_dark = 2131099698;

    public static int bright_foreground_material_light = 2131099699;

    /**
     * The sequence skips four values, 2131099700 to 2131099703, so this value is five above
     * bright_foreground_material_light (2131099699 to 2131099704). A run of 16 consecutive values
     * starts here and ends with checkbox_button_tint at 2131099719.
     */
    public static int button_material_dark = 2131099704;

    public static int button_material_light = 2131099705;

    public static int call_notification_answer_color = 2131099706;

    public static int call_notification_decline_color = 2131099707;

    /**
     * The five card_background_ fields hold 2131099708 to 2131099712 in string order of their
     * suffixes; black_semi_transparent sorts before black_transparent because "s" comes before
     * "t".
     */
    public static int card_background_black_semi_transparent = 2131099708;

    public static int card_background_black_transparent = 2131099709;

    public static int card_background_blue_transparent = 2131099710;

    public static int card_background_blue_transparent_dark = 2131099711;

    public static int card_background_white_transparent = 2131099712;

    public static int card_maps_subtitle = 2131099713;

    public static int card_other_info_content_text_color = 2131099714;

    public static int cardview_dark_background = 2131099715;

    public static int cardview_light_background = 2131099716;

    public static int cardview_shadow_end_color = 2131099717;

    public static int cardview_shadow_start_color = 2131099718;

    public static int checkbox_button_tint = 2131099719;

    /**
     * The sequence skips 2131099720 after checkbox_button_tint, so this pair holds 2131099721 and
     * 2131099722.
     */
    public static int cognition_location_text_color = 2131099721;

    public static int cognition_location_text_color_dark = 2131099722;

    /**
     * Stands alone between two skips: 2131099723 is not used before it and 2131099725 to
     * 2131099727 are not used after it, so its neighbours differ from it by 2 and by 4.
     */
    public static int color_pager_unselected = 2131099724;

    /**
     * Starts a run of 11 consecutive values, 2131099728 to 2131099738. The text_dark field and its
     * four suffixed forms take 2131099728 to 2131099732, and text_light with the same four
     * suffixes in the same order takes 2131099733 to 2131099737, so each light value is the
     * matching dark value plus 5, e.g. dark_pressed 2131099732 and light_pressed 2131099737.
     */
    public static int common_google_signin_btn_text_dark = 2131099728;

    public static int common_google_signin_btn_text_dark_default = 2131099729;

    public static int common_google_signin_btn_text_dark_disabled = 2131099730;

    public static int common_google_signin_btn_text_dark_focused = 2131099731;

    public static int common_google_signin_btn_text_dark_pressed = 2131099732;

    public static int common_google_signin_btn_text_light = 2131099733;

    public static int common_google_signin_btn_text_light_default = 2131099734;

    public static int common_google_signin_btn_text_light_disabled = 2131099735;

    public static int common_google_signin_btn_text_light_focused = 2131099736;

    public static int common_google_signin_btn_text_light_pressed = 2131099737;

    /**
     * Last of its run at 2131099738; the next field jumps to 2131099743, so four values,
     * 2131099739 to 2131099742, are not used between them.
     */
    public static int common_google_signin_btn_tint = 2131099738;

    /**
     * Starts a run of seven consecutive values, 2131099743 to 2131099749, ending with
     * default_dialog_background_night.
     */
    public static int default_dark_button_color = 2131099743;

    public static int default_dark_button_color_pressed = 2131099744;

    public static int default_dark_button_text_color = 2131099745;

    public static int default_dark_button_text_color_disabled = 2131099746;

    /**
     * The _selector form sorts after text_color and text_color_disabled because its suffix starts
     * with "s", so it takes the last value of the three, 2131099747.
     */
    public static int default_dark_button_text_color_selector = 2131099747;

    public static int default_dashboard_bg = 2131099748;

    public static int default_dialog_background_night = 2131099749;

    /**
     * The sequence skips six values, 2131099750 to 2131099755, so this is seven above
     * default_dialog_background_night. A run of 44 consecutive values begins here and ends with
     * dim_foreground_material_light at 2131099799.
     */
    public static int design_bottom_navigation_shadow_color = 2131099756;

    public static int design_box_stroke_color = 2131099757;

    /**
     * The 13 design_dark_default_color_ fields take 2131099758 to 2131099770, and the 13
     * design_default_color_ fields below use the same suffixes in the same order, so each of those
     * values is the dark one plus 13; for primary that is 2131099765 + 13 = 2131099778.
     */
    public static int design_dark_default_color_background = 2131099758;

    public static int design_dark_default_color_error = 2131099759;

    public static int design_dark_default_color_on_background = 2131099760;

    public static int design_dark_default_color_on_error = 2131099761;

    public static int design_dark_default_color_on_primary = 2131099762;

    public static int design_dark_default_color_on_secondary = 2131099763;

    public static int design_dark_default_color_on_surface = 2131099764;

    public static int design_dark_default_color_primary = 2131099765;

    public static int design_dark_default_color_primary_dark = 2131099766;

    public static int design_dark_default_color_primary_variant = 2131099767;

    public static int design_dark_default_color_secondary = 2131099768;

    public static int design_dark_default_color_secondary_variant = 2131099769;

    public static int design_dark_default_color_surface = 2131099770;

    /**
     * Counterpart block to the design_dark_default_color_ fields; design_default_color_surface at
     * 2131099783 equals design_dark_default_color_surface 2131099770 plus 13.
     */
    public static int design_default_color_background = 2131099771;

    public static int design_default_color_error = 2131099772;

    public static int design_default_color_on_background = 2131099773;

    public static int design_default_color_on_error = 2131099774;

    public static int design_default_color_on_primary = 2131099775;

    public static int design_default_color_on_secondary = 2131099776;

    public static int design_default_color_on_surface = 2131099777;

    public static int design_default_color_primary = 2131099778;

    public static int design_default_color_primary_dark = 2131099779;

    public static int design_default_color_primary_variant = 2131099780;

    public static int design_default_color_secondary = 2131099781;

    public static int design_default_color_secondary_variant = 2131099782;

    public static int design_default_color_surface = 2131099783;

    public static int design_error = 2131099784;

    /**
     * Seven design_fab_ fields take 2131099785 to 2131099791 in string order, so shadow_end,
     * shadow_mid and shadow_start sort by their third word rather than by any visual position.
     */
    public static int design_fab_shadow_end_color = 2131099785;

    public static int design_fab_shadow_mid_color = 2131099786;

    public static int design_fab_shadow_start_color = 2131099787;

    public static int design_fab_stroke_end_inner_color = 2131099788;

    public static int design_fab_stroke_end_outer_color = 2131099789;

    public static int design_fab_stroke_top_inner_color = 2131099790;

    public static int design_fab_stroke_top_outer_color = 2131099791;

    public static int design_icon_tint = 2131099792;

    public static int design_snackbar_background_color = 2131099793;

    /**
     * The dialog_temperature_station_button pair holds 2131099794 and 2131099795; the _pressed
     * name sorts after the bare name because it is a longer string with the same start, and the
     * same holds for every such pair in the table.
     */
    public static int dialog_temperature_station_button = 2131099794;

    public static int dialog_temperature_station_button_pressed = 2131099795;

    public static int dim_foreground_disabled_material_dark = 2131099796;

    public static int dim_foreground_disabled_material_light = 2131099797;

    public static int dim_foreground_material_dark = 2131099798;

    public static int dim_foreground_material_light = 2131099799;

    /**
     * The sequence skips 2131099800 and 2131099801 after dim_foreground_material_light, so the
     * three divider fields take 2131099802 to 2131099804.
     */
    public static int divider = 2131099802;

    public static int divider_dark = 2131099803;

    public static int divider_night = 2131099804;

    /**
     * The sequence skips nine values, 2131099805 to 2131099813, the second largest skip in the
     * table; a run of six consecutive values starts here and ends with
     * exo_edit_mode_background_color at 2131099819.
     */
    public static int error_color_material_dark = 2131099814;

    public static int error_color_material_light = 2131099815;

    /**
     * Among the exo_ fields, opacity_60 sorts before opacity_70 by the digit, and exo_white sorts
     * before exo_white_opacity_70 as the shorter string with the same start.
     */
    public static int exo_black_opacity_60 = 2131099816;

    public static int exo_black_opacity_70 = 2131099817;

    public static int exo_bottom_bar_background = 2131099818;

    public static int exo_edit_mode_background_color = 2131099819;

    /**
     * The sequence skips 2131099820, so this exo_ field is two above
     * exo_edit_mode_background_color. A run of 26 consecutive values starts here and ends with
     * idokep_blue_transparent at 2131099846.
     */
    public static int exo_styled_error_message_background = 2131099821;

    public static int exo_white = 2131099822;

    public static int exo_white_opacity_70 = 2131099823;

    public static int foreground_material_dark = 2131099824;

    public static int foreground_material_light = 2131099825;

    public static int fragment_cognition_background_overlay = 2131099826;

    /**
     * gray at 2131099827 sorts before gray_dark at 2131099828 as the shorter string with the same
     * start; green_dark and its overlay then follow from 2131099829.
     */
    public static int gray = 2131099827;

    public static int gray_dark = 2131099828;

    public static int green_dark = 2131099829;

    public static int green_dark_overlay = 2131099830;

    public static int green_light = 2131099831;

    public static int green_light_overlay = 2131099832;

    public static int highlighted_text_material_dark = 2131099833;

    public static int highlighted_text_material_light = 2131099834;

    public static int hint_handler_edit_text = 2131099835;

    public static int ic_launcher_background = 2131099836;

    /**
     * The ten idokep_blue_ fields take 2131099837 to 2131099846 in string order, so blue_dark_dark
     * and blue_dark_transparent fall between blue_dark and blue_light.
     */
    public static int idokep_blue_dark = 2131099837;

    public static int idokep_blue_dark_dark = 2131099838;

    public static int idokep_blue_dark_transparent = 2131099839;

    public static int idokep_blue_light = 2131099840;

    public static int idokep_blue_tab = 2131099841;

    public static int idokep_blue_tab_clicked = 2131099842;

    public static int idokep_blue_tab_dark = 2131099843;

    public static int idokep_blue_title_text = 2131099844;

    public static int idokep_blue_title_text_dark = 2131099845;

    public static int idokep_blue_transparent = 2131099846;

    /**
     * The sequence skips 2131099847 after idokep_blue_transparent. The longest consecutive run in
     * the table starts here: 787 fields holding 2131099848 through 2131100634, ending with
     * material_timepicker_modebutton_tint, so within it a value equals 2131099848 plus its
     * position.
     */
    public static int login_button = 2131099848;

    public static int login_button_pressed = 2131099849;

    /**
     * First of the m3_ fields; together with the m3expressive_ fields they fill 2131099850 to
     * 2131100470 without a skip, all inside the long consecutive run that began at login_button.
     */
    public static int m3_appbar_overlay_color = 2131099850;

    public static int m3_assist_chip_icon_tint_color = 2131099851;

    public static int m3_assist_chip_stroke_color = 2131099852;

    public static int m3_bottom_sheet_drag_handle_color = 2131099853;

    public static int m3_button_background_color_selector = 2131099854;

    public static int m3_button_foreground_color_selector = 2131099855;

    public static int m3_button_outline_color_selector = 2131099856;

    public static int m3_button_ripple_color = 2131099857;

    public static int m3_button_ripple_color_selector = 2131099858;

    public static int m3_calendar_item_disabled_text = 2131099859;

    public static int m3_calendar_item_stroke_color = 2131099860;

    public static int m3_card_foreground_color = 2131099861;

    public static int m3_card_ripple_color = 2131099862;

    public static int m3_card_stroke_color = 2131099863;

    public static int m3_checkbox_button_icon_tint = 2131099864;

    public static int m3_checkbox_button_tint = 2131099865;

    public static int m3_chip_assist_text_color = 2131099866;

    public static int m3_chip_background_color = 2131099867;

    public static int m3_chip_ripple_color = 2131099868;

    public static int m3_chip_stroke_color = 2131099869;

    public static int m3_chip_text_color = 2131099870;

    public static int m3_control_highlight = 2131099871;

    public static int m3_control_ripple_color_selector = 2131099872;

    public static int m3_dark_default_color_primary_text = 2131099873;

    public static int m3_dark_default_color_secondary_text = 2131099874;

    public static int m3_dark_highlighted_text = 2131099875;

    public static int m3_dark_hint_foreground = 2131099876;

    public static int m3_dark_primary_text_disable_only = 2131099877;

    public static int m3_default_color_primary_text = 2131099878;

    public static int m3_default_color_secondary_text = 2131099879;

    /**
     * The five m3_dynamic_dark_ text fields take 2131099880 to 2131099884 and the five m3_dynamic_
     * text fields with matching suffixes take 2131099885 to 2131099889, so each of the second five
     * is its dark counterpart plus 5.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 2131099880;

    public static int m3_dynamic_dark_default_color_secondary_text = 2131099881;

    public static int m3_dynamic_dark_highlighted_text = 2131099882;

    public static int m3_dynamic_dark_hint_foreground = 2131099883;

    public static int m3_dynamic_dark_primary_text_disable_only = 2131099884;

    public static int m3_dynamic_default_color_primary_text = 2131099885;

    public static int m3_dynamic_default_color_secondary_text = 2131099886;

    public static int m3_dynamic_highlighted_text = 2131099887;

    public static int m3_dynamic_hint_foreground = 2131099888;

    public static int m3_dynamic_primary_text_disable_only = 2131099889;

    public static int m3_efab_ripple_color_selector = 2131099890;

    public static int m3_elevated_chip_background_color = 2131099891;

    public static int m3_fab_efab_background_color_selector = 2131099892;

    public static int m3_fab_efab_foreground_color_selector = 2131099893;

    public static int m3_fab_ripple_color_selector = 2131099894;

    public static int m3_filled_icon_button_container_color_selector = 2131099895;

    public static int m3_floating_toolbar_vibrant_icon_button_container_color_selector = 2131099896;

    public static int m3_floating_toolbar_vibrant_icon_button_text_color_selector = 2131099897;

    public static int m3_highlighted_text = 2131099898;

    public static int m3_hint_foreground = 2131099899;

    public static int m3_icon_button_icon_color_selector = 2131099900;

    public static int m3_list_highlight = 2131099901;

    public static int m3_list_item_background_color_selector = 2131099902;

    public static int m3_list_item_checkbox_button_tint_selector = 2131099903;

    public static int m3_list_item_label_text_color_selector = 2131099904;

    public static int m3_list_item_leading_icon_color_selector = 2131099905;

    public static int m3_list_item_overline_color_selector = 2131099906;

    public static int m3_list_item_radio_button_tint_selector = 2131099907;

    public static int m3_list_item_ripple_color_selector = 2131099908;

    public static int m3_list_item_supporting_text_color_selector = 2131099909;

    public static int m3_list_item_switch_track_tint_selector = 2131099910;

    public static int m3_list_item_trailing_icon_color_selector = 2131099911;

    public static int m3_list_item_trailing_supporting_text_color_selector = 2131099912;

    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099913;

    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099914;

    public static int m3_navigation_bar_ripple_color_selector = 2131099915;

    public static int m3_navigation_item_background_color = 2131099916;

    public static int m3_navigation_item_icon_tint = 2131099917;

    public static int m3_navigation_item_ripple_color = 2131099918;

    public static int m3_navigation_item_text_color = 2131099919;

    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099920;

    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099921;

    public static int m3_navigation_rail_ripple_color_selector = 2131099922;

    public static int m3_popupmenu_overlay_color = 2131099923;

    public static int m3_primary_text_disable_only = 2131099924;

    public static int m3_radiobutton_button_tint = 2131099925;

    public static int m3_radiobutton_ripple_tint = 2131099926;

    /**
     * Start of the m3_ref_palette_ fields at 2131099927, ending with m3_ref_palette_yellow98 at
     * 2131100255. Tones sort as strings, not numbers, so 100 falls between 10 and 20: blue10 is
     * 2131099929, blue100 2131099930, blue20 2131099931.
     */
    public static int m3_ref_palette_black = 2131099927;

    /**
     * The blue block holds 13 fields, tones 0, 10, 100, 20 through 90, 95 and 98 in that order, at
     * 2131099928 to 2131099940; green, grey, orange, pink, purple, red and yellow use the same 13
     * tones and so also span 13 values each.
     */
    public static int m3_ref_palette_blue0 = 2131099928;

    public static int m3_ref_palette_blue10 = 2131099929;

    public static int m3_ref_palette_blue100 = 2131099930;

    public static int m3_ref_palette_blue20 = 2131099931;

    public static int m3_ref_palette_blue30 = 2131099932;

    public static int m3_ref_palette_blue40 = 2131099933;

    public static int m3_ref_palette_blue50 = 2131099934;

    public static int m3_ref_palette_blue60 = 2131099935;

    public static int m3_ref_palette_blue70 = 2131099936;

    public static int m3_ref_palette_blue80 = 2131099937;

    public static int m3_ref_palette_blue90 = 2131099938;

    public static int m3_ref_palette_blue95 = 2131099939;

    public static int m3_ref_palette_blue98 = 2131099940;

    /**
     * The blue_variant block starts directly after blue98 because "9" sorts before "_", so blue98
     * (2131099940) is followed by blue_variant0 (2131099941) rather than by any other blue tone.
     */
    public static int m3_ref_palette_blue_variant0 = 2131099941;

    public static int m3_ref_palette_blue_variant10 = 2131099942;

    public static int m3_ref_palette_blue_variant100 = 2131099943;

    public static int m3_ref_palette_blue_variant20 = 2131099944;

    public static int m3_ref_palette_blue_variant30 = 2131099945;

    public static int m3_ref_palette_blue_variant40 = 2131099946;

    public static int m3_ref_palette_blue_variant50 = 2131099947;

    public static int m3_ref_palette_blue_variant60 = 2131099948;

    public static int m3_ref_palette_blue_variant70 = 2131099949;

    public static int m3_ref_palette_blue_variant80 = 2131099950;

    public static int m3_ref_palette_blue_variant90 = 2131099951;

    public static int m3_ref_palette_blue_variant95 = 2131099952;

    public static int m3_ref_palette_blue_variant98 = 2131099953;

    public static int m3_ref_palette_cyan0 = 2131099954;

    public static int m3_ref_palette_cyan10 = 2131099955;

    public static int m3_ref_palette_cyan100 = 2131099956;

    public static int m3_ref_palette_cyan20 = 2131099957;

    public static int m3_ref_palette_cyan30 = 2131099958;

    public static int m3_ref_palette_cyan40 = 2131099959;

    public static int m3_ref_palette_cyan50 = 2131099960;

    public static int m3_ref_palette_cyan60 = 2131099961;

    public static int m3_ref_palette_cyan70 = 2131099962;

    public static int m3_ref_palette_cyan80 = 2131099963;

    public static int m3_ref_palette_cyan90 = 2131099964;

    public static int m3_ref_palette_cyan95 = 2131099965;

    public static int m3_ref_palette_cyan98 = 2131099966;

    /**
     * The dynamic_neutral block holds 24 fields at 2131099967 to 2131099990; its extra
     * single-digit tones sort by their first digit, so neutral4 (2131099976) lies after neutral30
     * and neutral6 (2131099979) after neutral50.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 2131099967;

    public static int m3_ref_palette_dynamic_neutral10 = 2131099968;

    public static int m3_ref_palette_dynamic_neutral100 = 2131099969;

    public static int m3_ref_palette_dynamic_neutral12 = 2131099970;

    public static int m3_ref_palette_dynamic_neutral17 = 2131099971;

    public static int m3_ref_palette_dynamic_neutral20 = 2131099972;

    public static int m3_ref_palette_dynamic_neutral22 = 2131099973;

    public static int m3_ref_palette_dynamic_neutral24 = 2131099974;

    public static int m3_ref_palette_dynamic_neutral30 = 2131099975;

    public static int m3_ref_palette_dynamic_neutral4 = 2131099976;

    public static int m3_ref_palette_dynamic_neutral40 = 2131099977;

    public static int m3_ref_palette_dynamic_neutral50 = 2131099978;

    public static int m3_ref_palette_dynamic_neutral6 = 2131099979;

    public static int m3_ref_palette_dynamic_neutral60 = 2131099980;

    public static int m3_ref_palette_dynamic_neutral70 = 2131099981;

    public static int m3_ref_palette_dynamic_neutral80 = 2131099982;

    public static int m3_ref_palette_dynamic_neutral87 = 2131099983;

    public static int m3_ref_palette_dynamic_neutral90 = 2131099984;

    public static int m3_ref_palette_dynamic_neutral92 = 2131099985;

    public static int m3_ref_palette_dynamic_neutral94 = 2131099986;

    public static int m3_ref_palette_dynamic_neutral95 = 2131099987;

    public static int m3_ref_palette_dynamic_neutral96 = 2131099988;

    public static int m3_ref_palette_dynamic_neutral98 = 2131099989;

    public static int m3_ref_palette_dynamic_neutral99 = 2131099990;

    /**
     * The dynamic_neutral_variant block repeats the same 24 tones in the same order at 2131099991
     * to 2131100014, so each value is the matching dynamic_neutral value plus 24, e.g. 2131099967
     * + 24 = 2131099991 for tone 0.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099991;

    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099992;

    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099993;

    public static int m3_ref_palette_dynamic_neutral_variant12 = 2131099994;

    public static int m3_ref_palette_dynamic_neutral_variant17 = 2131099995;

    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099996;

    public static int m3_ref_palette_dynamic_neutral_variant22 = 2131099997;

    public static int m3_ref_palette_dynamic_neutral_variant24 = 2131099998;

    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099999;

    public static int m3_ref_palette_dynamic_neutral_variant4 = 2131100000;

    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100001;

    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100002;

    public static int m3_ref_palette_dynamic_neutral_variant6 = 2131100003;

    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100004;

    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100005;

    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100006;

    public static int m3_ref_palette_dynamic_neutral_variant87 = 2131100007;

    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100008;

    public static int m3_ref_palette_dynamic_neutral_variant92 = 2131100009;

    public static int m3_ref_palette_dynamic_neutral_variant94 = 2131100010;

    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100011;

    public static int m3_ref_palette_dynamic_neutral_variant96 = 2131100012;

    public static int m3_ref_palette_dynamic_neutral_variant98 = 2131100013;

    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100014;

    /**
     * The dynamic_primary block has 14 fields, the 13 common tones plus 99, at 2131100015 to
     * 2131100028; dynamic_secondary and dynamic_tertiary follow with the same 14 tones, so
     * dynamic_secondary40 is dynamic_primary40 plus 14, 2131100020 + 14 = 2131100034.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131100015;

    public static int m3_ref_palette_dynamic_primary10 = 2131100016;

    public static int m3_ref_palette_dynamic_primary100 = 2131100017;

    public static int m3_ref_palette_dynamic_primary20 = 2131100018;

    public static int m3_ref_palette_dynamic_primary30 = 2131100019;

    public static int m3_ref_palette_dynamic_primary40 = 2131100020;

    public static int m3_ref_palette_dynamic_primary50 = 2131100021;

    public static int m3_ref_palette_dynamic_primary60 = 2131100022;

    public static int m3_ref_palette_dynamic_primary70 = 2131100023;

    public static int m3_ref_palette_dynamic_primary80 = 2131100024;

    public static int m3_ref_palette_dynamic_primary90 = 2131100025;

    public static int m3_ref_palette_dynamic_primary95 = 2131100026;

    public static int m3_ref_palette_dynamic_primary98 = 2131100027;

    public static int m3_ref_palette_dynamic_primary99 = 2131100028;

    public static int m3_ref_palette_dynamic_secondary0 = 2131100029;

    public static int m3_ref_palette_dynamic_secondary10 = 2131100030;

    public static int m3_ref_palette_dynamic_secondary100 = 2131100031;

    public static int m3_ref_palette_dynamic_secondary20 = 2131100032;

    public static int m3_ref_palette_dynamic_secondary30 = 2131100033;

    public static int m3_ref_palette_dynamic_secondary40 = 2131100034;

    public static int m3_ref_palette_dynamic_secondary50 = 2131100035;

    public static int m3_ref_palette_dynamic_secondary60 = 2131100036;

    public static int m3_ref_palette_dynamic_secondary70 = 2131100037;

    public static int m3_ref_palette_dynamic_secondary80 = 2131100038;

    public static int m3_ref_palette_dynamic_secondary90 = 2131100039;

    public static int m3_ref_palette_dynamic_secondary95 = 2131100040;

    public static int m3_ref_palette_dynamic_secondary98 = 2131100041;

    public static int m3_ref_palette_dynamic_secondary99 = 2131100042;

    public static int m3_ref_palette_dynamic_tertiary0 = 2131100043;

    public static int m3_ref_palette_dynamic_tertiary10 = 2131100044;

    public static int m3_ref_palette_dynamic_tertiary100 = 2131100045;

    public static int m3_ref_palette_dynamic_tertiary20 = 2131100046;

    public static int m3_ref_palette_dynamic_tertiary30 = 2131100047;

    public static int m3_ref_palette_dynamic_tertiary40 = 2131100048;

    public static int m3_ref_palette_dynamic_tertiary50 = 2131100049;

    public static int m3_ref_palette_dynamic_tertiary60 = 2131100050;

    public static int m3_ref_palette_dynamic_tertiary70 = 2131100051;

    public static int m3_ref_palette_dynamic_tertiary80 = 2131100052;

    public static int m3_ref_palette_dynamic_tertiary90 = 2131100053;

    public static int m3_ref_palette_dynamic_tertiary95 = 2131100054;

    public static int m3_ref_palette_dynamic_tertiary98 = 2131100055;

    public static int m3_ref_palette_dynamic_tertiary99 = 2131100056;

    /**
     * The error block uses 14 tones, ending with 99 at 2131100070, while the green block after it
     * uses 13 and stops at 98, so blocks here differ in length and cannot be indexed by a single
     * shared stride.
     */
    public static int m3_ref_palette_error0 = 2131100057;

    public static int m3_ref_palette_error10 = 2131100058;

    public static int m3_ref_palette_error100 = 2131100059;

    public static int m3_ref_palette_error20 = 2131100060;

    public static int m3_ref_palette_error30 = 2131100061;

    public static int m3_ref_palette_error40 = 2131100062;

    public static int m3_ref_palette_error50 = 2131100063;

    public static int m3_ref_palette_error60 = 2131100064;

    public static int m3_ref_palette_error70 = 2131100065;

    public static int m3_ref_palette_error80 = 2131100066;

    public static int m3_ref_palette_error90 = 2131100067;

    public static int m3_ref_palette_error95 = 2131100068;

    public static int m3_ref_palette_error98 = 2131100069;

    public static int m3_ref_palette_error99 = 2131100070;

    public static int m3_ref_palette_green0 = 2131100071;

    public static int m3_ref_palette_green10 = 2131100072;

    public static int m3_ref_palette_green100 = 2131100073;

    public static int m3_ref_palette_green20 = 2131100074;

    public static int m3_ref_palette_green30 = 2131100075;

    public static int m3_ref_palette_green40 = 2131100076;

    public static int m3_ref_palette_green50 = 2131100077;

    public static int m3_ref_palette_green60 = 2131100078;

    public static int m3_ref_palette_green70 = 2131100079;

    public static int m3_ref_palette_green80 = 2131100080;

    public static int m3_ref_palette_green90 = 2131100081;

    public static int m3_ref_palette_green95 = 2131100082;

    public static int m3_ref_palette_green98 = 2131100083;

    public static int m3_ref_palette_grey0 = 2131100084;

    public static int m3_ref_palette_grey10 = 2131100085;

    public static int m3_ref_palette_grey100 = 2131100086;

    public static int m3_ref_palette_grey20 = 2131100087;

    public static int m3_ref_palette_grey30 = 2131100088;

    public static int m3_ref_palette_grey40 = 2131100089;

    public static int m3_ref_palette_grey50 = 2131100090;

    public static int m3_ref_palette_grey60 = 2131100091;

    public static int m3_ref_palette_grey70 = 2131100092;

    public static int m3_ref_palette_grey80 = 2131100093;

    public static int m3_ref_palette_grey90 = 2131100094;

    public static int m3_ref_palette_grey95 = 2131100095;

    public static int m3_ref_palette_grey98 = 2131100096;

    public static int m3_ref_palette_grey_variant0 = 2131100097;

    public static int m3_ref_palette_grey_variant10 = 2131100098;

    public static int m3_ref_palette_grey_variant100 = 2131100099;

    public static int m3_ref_palette_grey_variant20 = 2131100100;

    public static int m3_ref_palette_grey_variant30 = 2131100101;

    public static int m3_ref_palette_grey_variant40 = 2131100102;

    public static int m3_ref_palette_grey_variant50 = 2131100103;

    public static int m3_ref_palette_grey_variant60 = 2131100104;

    public static int m3_ref_palette_grey_variant70 = 2131100105;

    public static int m3_ref_palette_grey_variant80 = 2131100106;

    public static int m3_ref_palette_grey_variant90 = 2131100107;

    public static int m3_ref_palette_grey_variant95 = 2131100108;

    public static int m3_ref_palette_grey_variant98 = 2131100109;

    /**
     * The neutral block repeats the 24 tones of dynamic_neutral in the same order, so each value
     * here is the dynamic_neutral value plus 143; for tone 87 that is 2131099983 + 143 =
     * 2131100126.
     */
    public static int m3_ref_palette_neutral0 = 2131100110;

    public static int m3_ref_palette_neutral10 = 2131100111;

    public static int m3_ref_palette_neutral100 = 2131100112;

    public static int m3_ref_palette_neutral12 = 2131100113;

    public static int m3_ref_palette_neutral17 = 2131100114;

    public static int m3_ref_palette_neutral20 = 2131100115;

    public static int m3_ref_palette_neutral22 = 2131100116;

    public static int m3_ref_palette_neutral24 = 2131100117;

    public static int m3_ref_palette_neutral30 = 2131100118;

    public static int m3_ref_palette_neutral4 = 2131100119;

    public static int m3_ref_palette_neutral40 = 2131100120;

    public static int m3_ref_palette_neutral50 = 2131100121;

    public static int m3_ref_palette_neutral6 = 2131100122;

    public static int m3_ref_palette_neutral60 = 2131100123;

    public static int m3_ref_palette_neutral70 = 2131100124;

    public static int m3_ref_palette_neutral80 = 2131100125;

    public static int m3_ref_palette_neutral87 = 2131100126;

    public static int m3_ref_palette_neutral90 = 2131100127;

    public static int m3_ref_palette_neutral92 = 2131100128;

    public static int m3_ref_palette_neutral94 = 2131100129;

    public static int m3_ref_palette_neutral95 = 2131100130;

    public static int m3_ref_palette_neutral96 = 2131100131;

    public static int m3_ref_palette_neutral98 = 2131100132;

    public static int m3_ref_palette_neutral99 = 2131100133;

    /**
     * Unlike dynamic_neutral_variant, this neutral_variant block has only 14 tones, 0 through 99
     * without 4, 6, 12, 17, 22, 24, 87, 92, 94 or 96, so it spans 2131100134 to 2131100147.
     */
    public static int m3_ref_palette_neutral_variant0 = 2131100134;

    public static int m3_ref_palette_neutral_variant10 = 2131100135;

    public static int m3_ref_palette_neutral_variant100 = 2131100136;

    public static int m3_ref_palette_neutral_variant20 = 2131100137;

    public static int m3_ref_palette_neutral_variant30 = 2131100138;

    public static int m3_ref_palette_neutral_variant40 = 2131100139;

    public static int m3_ref_palette_neutral_variant50 = 2131100140;

    public static int m3_ref_palette_neutral_variant60 = 2131100141;

    public static int m3_ref_palette_neutral_variant70 = 2131100142;

    public static int m3_ref_palette_neutral_variant80 = 2131100143;

    public static int m3_ref_palette_neutral_variant90 = 2131100144;

    public static int m3_ref_palette_neutral_variant95 = 2131100145;

    public static int m3_ref_palette_neutral_variant98 = 2131100146;

    public static int m3_ref_palette_neutral_variant99 = 2131100147;

    public static int m3_ref_palette_orange0 = 2131100148;

    public static int m3_ref_palette_orange10 = 2131100149;

    public static int m3_ref_palette_orange100 = 2131100150;

    public static int m3_ref_palette_orange20 = 2131100151;

    public static int m3_ref_palette_orange30 = 2131100152;

    public static int m3_ref_palette_orange40 = 2131100153;

    public static int m3_ref_palette_orange50 = 2131100154;

    public static int m3_ref_palette_orange60 = 2131100155;

    public static int m3_ref_palette_orange70 = 2131100156;

    public static int m3_ref_palette_orange80 = 2131100157;

    public static int m3_ref_palette_orange90 = 2131100158;

    public static int m3_ref_palette_orange95 = 2131100159;

    public static int m3_ref_palette_orange98 = 2131100160;

    public static int m3_ref_palette_pink0 = 2131100161;

    public static int m3_ref_palette_pink10 = 2131100162;

    public static int m3_ref_palette_pink100 = 2131100163;

    public static int m3_ref_palette_pink20 = 2131100164;

    public static int m3_ref_palette_pink30 = 2131100165;

    public static int m3_ref_palette_pink40 = 2131100166;

    public static int m3_ref_palette_pink50 = 2131100167;

    public static int m3_ref_palette_pink60 = 2131100168;

    public static int m3_ref_palette_pink70 = 2131100169;

    public static int m3_ref_palette_pink80 = 2131100170;

    public static int m3_ref_palette_pink90 = 2131100171;

    public static int m3_ref_palette_pink95 = 2131100172;

    public static int m3_ref_palette_pink98 = 2131100173;

    public static int m3_ref_palette_primary0 = 2131100174;

    public static int m3_ref_palette_primary10 = 2131100175;

    public static int m3_ref_palette_primary100 = 2131100176;

    public static int m3_ref_palette_primary20 = 2131100177;

    public static int m3_ref_palette_primary30 = 2131100178;

    public static int m3_ref_palette_primary40 = 2131100179;

    public static int m3_ref_palette_primary50 = 2131100180;

    public static int m3_ref_palette_primary60 = 2131100181;

    public static int m3_ref_palette_primary70 = 2131100182;

    public static int m3_ref_palette_primary80 = 2131100183;

    public static int m3_ref_palette_primary90 = 2131100184;

    public static int m3_ref_palette_primary95 = 2131100185;

    public static int m3_ref_palette_primary98 = 2131100186;

    public static int m3_ref_palette_primary99 = 2131100187;

    public static int m3_ref_palette_purple0 = 2131100188;

    public static int m3_ref_palette_purple10 = 2131100189;

    public static int m3_ref_palette_purple100 = 2131100190;

    public static int m3_ref_palette_purple20 = 2131100191;

    public static int m3_ref_palette_purple30 = 2131100192;

    public static int m3_ref_palette_purple40 = 2131100193;

    public static int m3_ref_palette_purple50 = 2131100194;

    public static int m3_ref_palette_purple60 = 2131100195;

    public static int m3_ref_palette_purple70 = 2131100196;

    public static int m3_ref_palette_purple80 = 2131100197;

    public static int m3_ref_palette_purple90 = 2131100198;

    public static int m3_ref_palette_purple95 = 2131100199;

    public static int m3_ref_palette_purple98 = 2131100200;

    public static int m3_ref_palette_red0 = 2131100201;

    public static int m3_ref_palette_red10 = 2131100202;

    public static int m3_ref_palette_red100 = 2131100203;

    public static int m3_ref_palette_red20 = 2131100204;

    public static int m3_ref_palette_red30 = 2131100205;

    public static int m3_ref_palette_red40 = 2131100206;

    public static int m3_ref_palette_red50 = 2131100207;

    public static int m3_ref_palette_red60 = 2131100208;

    public static int m3_ref_palette_red70 = 2131100209;

    public static int m3_ref_palette_red80 = 2131100210;

    public static int m3_ref_palette_red90 = 2131100211;

    public static int m3_ref_palette_red95 = 2131100212;

    public static int m3_ref_palette_red98 = 2131100213;

    public static int m3_ref_palette_secondary0 = 2131100214;

    public static int m3_ref_palette_secondary10 = 2131100215;

    public static int m3_ref_palette_secondary100 = 2131100216;

    public static int m3_ref_palette_secondary20 = 2131100217;

    public static int m3_ref_palette_secondary30 = 2131100218;

    public static int m3_ref_palette_secondary40 = 2131100219;

    public static int m3_ref_palette_secondary50 = 2131100220;

    public static int m3_ref_palette_secondary60 = 2131100221;

    public static int m3_ref_palette_secondary70 = 2131100222;

    public static int m3_ref_palette_secondary80 = 2131100223;

    public static int m3_ref_palette_secondary90 = 2131100224;

    public static int m3_ref_palette_secondary95 = 2131100225;

    public static int m3_ref_palette_secondary98 = 2131100226;

    public static int m3_ref_palette_secondary99 = 2131100227;

    public static int m3_ref_palette_tertiary0 = 2131100228;

    public static int m3_ref_palette_tertiary10 = 2131100229;

    public static int m3_ref_palette_tertiary100 = 2131100230;

    public static int m3_ref_palette_tertiary20 = 2131100231;

    public static int m3_ref_palette_tertiary30 = 2131100232;

    public static int m3_ref_palette_tertiary40 = 2131100233;

    public static int m3_ref_palette_tertiary50 = 2131100234;

    public static int m3_ref_palette_tertiary60 = 2131100235;

    public static int m3_ref_palette_tertiary70 = 2131100236;

    public static int m3_ref_palette_tertiary80 = 2131100237;

    public static int m3_ref_palette_tertiary90 = 2131100238;

    public static int m3_ref_palette_tertiary95 = 2131100239;

    public static int m3_ref_palette_tertiary98 = 2131100240;

    public static int m3_ref_palette_tertiary99 = 2131100241;

    /**
     * white at 2131100242 sorts between tertiary99 and yellow0 because "w" falls between "t" and
     * "y", so the palette fields are not grouped by hue in value order.
     */
    public static int m3_ref_palette_white = 2131100242;

    public static int m3_ref_palette_yellow0 = 2131100243;

    public static int m3_ref_palette_yellow10 = 2131100244;

    public static int m3_ref_palette_yellow100 = 2131100245;

    public static int m3_ref_palette_yellow20 = 2131100246;

    public static int m3_ref_palette_yellow30 = 2131100247;

    public static int m3_ref_palette_yellow40 = 2131100248;

    public static int m3_ref_palette_yellow50 = 2131100249;

    public static int m3_ref_palette_yellow60 = 2131100250;

    public static int m3_ref_palette_yellow70 = 2131100251;

    public static int m3_ref_palette_yellow80 = 2131100252;

    public static int m3_ref_palette_yellow90 = 2131100253;

    public static int m3_ref_palette_yellow95 = 2131100254;

    public static int m3_ref_palette_yellow98 = 2131100255;

    /**
     * First m3_ field after the palette at 2131100256; ordering resumes on the word after m3_, so
     * segmented_ and selection_ here come after ref_palette_ because "s" follows "r".
     */
    public static int m3_segmented_list_item_background_color_selector = 2131100256;

    public static int m3_selection_control_ripple_color_selector = 2131100257;

    public static int m3_simple_item_ripple_color = 2131100258;

    public static int m3_slider_active_tick_marks_color = 2131100259;

    public static int m3_slider_active_track_color = 2131100260;

    public static int m3_slider_active_track_color_legacy = 2131100261;

    public static int m3_slider_halo_color_legacy = 2131100262;

    public static int m3_slider_inactive_tick_marks_color = 2131100263;

    public static int m3_slider_inactive_track_color = 2131100264;

    public static int m3_slider_inactive_track_color_legacy = 2131100265;

    public static int m3_slider_thumb_color = 2131100266;

    public static int m3_slider_thumb_color_legacy = 2131100267;

    public static int m3_standard_toolbar_button_text_color_selector = 2131100268;

    public static int m3_standard_toolbar_icon_button_container_color_selector = 2131100269;

    public static int m3_standard_toolbar_icon_button_icon_color_selector = 2131100270;

    public static int m3_standard_toolbar_icon_button_ripple_color_selector = 2131100271;

    public static int m3_switch_thumb_tint = 2131100272;

    public static int m3_switch_track_tint = 2131100273;

    /**
     * The m3_sys_color_dark_ block holds 34 fields at 2131100274 to 2131100307. The dynamic_dark_,
     * dynamic_light_ and light_ blocks below repeat the same 34 suffixes in the same order, so,
     * for primary, dark 2131100293, dynamic_dark 2131100327 and dynamic_light 2131100361 each
     * differ by 34.
     */
    public static int m3_sys_color_dark_background = 2131100274;

    public static int m3_sys_color_dark_error = 2131100275;

    public static int m3_sys_color_dark_error_container = 2131100276;

    public static int m3_sys_color_dark_inverse_on_surface = 2131100277;

    public static int m3_sys_color_dark_inverse_primary = 2131100278;

    public static int m3_sys_color_dark_inverse_surface = 2131100279;

    public static int m3_sys_color_dark_on_background = 2131100280;

    public static int m3_sys_color_dark_on_error = 2131100281;

    public static int m3_sys_color_dark_on_error_container = 2131100282;

    public static int m3_sys_color_dark_on_primary = 2131100283;

    public static int m3_sys_color_dark_on_primary_container = 2131100284;

    public static int m3_sys_color_dark_on_secondary = 2131100285;

    public static int m3_sys_color_dark_on_secondary_container = 2131100286;

    public static int m3_sys_color_dark_on_surface = 2131100287;

    public static int m3_sys_color_dark_on_surface_variant = 2131100288;

    public static int m3_sys_color_dark_on_tertiary = 2131100289;

    public static int m3_sys_color_dark_on_tertiary_container = 2131100290;

    public static int m3_sys_color_dark_outline = 2131100291;

    public static int m3_sys_color_dark_outline_variant = 2131100292;

    public static int m3_sys_color_dark_primary = 2131100293;

    public static int m3_sys_color_dark_primary_container = 2131100294;

    public static int m3_sys_color_dark_secondary = 2131100295;

    public static int m3_sys_color_dark_secondary_container = 2131100296;

    public static int m3_sys_color_dark_surface = 2131100297;

    public static int m3_sys_color_dark_surface_bright = 2131100298;

    public static int m3_sys_color_dark_surface_container = 2131100299;

    public static int m3_sys_color_dark_surface_container_high = 2131100300;

    public static int m3_sys_color_dark_surface_container_highest = 2131100301;

    public static int m3_sys_color_dark_surface_container_low = 2131100302;

    public static int m3_sys_color_dark_surface_container_lowest = 2131100303;

    public static int m3_sys_color_dark_surface_dim = 2131100304;

    public static int m3_sys_color_dark_surface_variant = 2131100305;

    public static int m3_sys_color_dark_tertiary = 2131100306;

    public static int m3_sys_color_dark_tertiary_container = 2131100307;

    /**
     * Each value in this block is its m3_sys_color_dark_ counterpart plus 34, e.g. surface_dim
     * 2131100304 + 34 = 2131100338.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100308;

    public static int m3_sys_color_dynamic_dark_error = 2131100309;

    public static int m3_sys_color_dynamic_dark_error_container = 2131100310;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100311;

    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100312;

    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100313;

    public static int m3_sys_color_dynamic_dark_on_background = 2131100314;

    public static int m3_sys_color_dynamic_dark_on_error = 2131100315;

    public static int m3_sys_color_dynamic_dark_on_error_container = 2131100316;

    public static int m3_sys_color_dynamic_dark_on_primary = 2131100317;

    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100318;

    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100319;

    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100320;

    public static int m3_sys_color_dynamic_dark_on_surface = 2131100321;

    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100322;

    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100323;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100324;

    public static int m3_sys_color_dynamic_dark_outline = 2131100325;

    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100326;

    public static int m3_sys_color_dynamic_dark_primary = 2131100327;

    public static int m3_sys_color_dynamic_dark_primary_container = 2131100328;

    public static int m3_sys_color_dynamic_dark_secondary = 2131100329;

    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100330;

    public static int m3_sys_color_dynamic_dark_surface = 2131100331;

    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100332;

    public static int m3_sys_color_dynamic_dark_surface_container = 2131100333;

    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100334;

    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100335;

    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100336;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100337;

    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100338;

    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100339;

    public static int m3_sys_color_dynamic_dark_tertiary = 2131100340;

    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100341;

    /**
     * Each value in this block is its m3_sys_color_dynamic_dark_ counterpart plus 34, e.g.
     * background 2131100308 + 34 = 2131100342.
     */
    public static int m3_sys_color_dynamic_light_background = 2131100342;

    public static int m3_sys_color_dynamic_light_error = 2131100343;

    public static int m3_sys_color_dynamic_light_error_container = 2131100344;

    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100345;

    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100346;

    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100347;

    public static int m3_sys_color_dynamic_light_on_background = 2131100348;

    public static int m3_sys_color_dynamic_light_on_error = 2131100349;

    public static int m3_sys_color_dynamic_light_on_error_container = 2131100350;

    public static int m3_sys_color_dynamic_light_on_primary = 2131100351;

    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100352;

    public static int m3_sys_color_dynamic_light_on_secondary = 2131100353;

    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100354;

    public static int m3_sys_color_dynamic_light_on_surface = 2131100355;

    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100356;

    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100357;

    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100358;

    public static int m3_sys_color_dynamic_light_outline = 2131100359;

    public static int m3_sys_color_dynamic_light_outline_variant = 2131100360;

    public static int m3_sys_color_dynamic_light_primary = 2131100361;

    public static int m3_sys_color_dynamic_light_primary_container = 2131100362;

    public static int m3_sys_color_dynamic_light_secondary = 2131100363;

    public static int m3_sys_color_dynamic_light_secondary_container = 2131100364;

    public static int m3_sys_color_dynamic_light_surface = 2131100365;

    public static int m3_sys_color_dynamic_light_surface_bright = 2131100366;

    public static int m3_sys_color_dynamic_light_surface_container = 2131100367;

    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100368;

    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100369;

    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100370;

    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100371;

    public static int m3_sys_color_dynamic_light_surface_dim = 2131100372;

    public static int m3_sys_color_dynamic_light_surface_variant = 2131100373;

    public static int m3_sys_color_dynamic_light_tertiary = 2131100374;

    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100375;

    /**
     * Twelve dynamic fixed fields sit between the dynamic_light_ and light_ blocks at 2131100376
     * to 2131100387, because "o" and the following "p", "s" and "t" sort after "l" of light; this
     * pushes m3_sys_color_light_primary to 2131100407, which is 2131100361 + 12 + 34.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100376;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100377;

    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100378;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100379;

    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100380;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100381;

    public static int m3_sys_color_dynamic_primary_fixed = 2131100382;

    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100383;

    public static int m3_sys_color_dynamic_secondary_fixed = 2131100384;

    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100385;

    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100386;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100387;

    /**
     * The m3_sys_color_light_ block holds the same 34 suffixes again at 2131100388 to 2131100421;
     * light_background is dynamic_light_background plus 46, since the 12 dynamic fixed fields sit
     * between the two blocks.
     */
    public static int m3_sys_color_light_background = 2131100388;

    public static int m3_sys_color_light_error = 2131100389;

    public static int m3_sys_color_light_error_container = 2131100390;

    public static int m3_sys_color_light_inverse_on_surface = 2131100391;

    public static int m3_sys_color_light_inverse_primary = 2131100392;

    public static int m3_sys_color_light_inverse_surface = 2131100393;

    public static int m3_sys_color_light_on_background = 2131100394;

    public static int m3_sys_color_light_on_error = 2131100395;

    public static int m3_sys_color_light_on_error_container = 2131100396;

    public static int m3_sys_color_light_on_primary = 2131100397;

    public static int m3_sys_color_light_on_primary_container = 2131100398;

    public static int m3_sys_color_light_on_secondary = 2131100399;

    public static int m3_sys_color_light_on_secondary_container = 2131100400;

    public static int m3_sys_color_light_on_surface = 2131100401;

    public static int m3_sys_color_light_on_surface_variant = 2131100402;

    public static int m3_sys_color_light_on_tertiary = 2131100403;

    public static int m3_sys_color_light_on_tertiary_container = 2131100404;

    public static int m3_sys_color_light_outline = 2131100405;

    public static int m3_sys_color_light_outline_variant = 2131100406;

    public static int m3_sys_color_light_primary = 2131100407;

    public static int m3_sys_color_light_primary_container = 2131100408;

    public static int m3_sys_color_light_secondary = 2131100409;

    public static int m3_sys_color_light_secondary_container = 2131100410;

    public static int m3_sys_color_light_surface = 2131100411;

    public static int m3_sys_color_light_surface_bright = 2131100412;

    public static int m3_sys_color_light_surface_container = 2131100413;

    public static int m3_sys_color_light_surface_container_high = 2131100414;

    public static int m3_sys_color_light_surface_container_highest = 2131100415;

    public static int m3_sys_color_light_surface_container_low = 2131100416;

    public static int m3_sys_color_light_surface_container_lowest = 2131100417;

    public static int m3_sys_color_light_surface_dim = 2131100418;

    public static int m3_sys_color_light_surface_variant = 2131100419;

    public static int m3_sys_color_light_tertiary = 2131100420;

    public static int m3_sys_color_light_tertiary_container = 2131100421;

    /**
     * These 12 non-dynamic fixed fields use the same suffixes in the same order as the dynamic
     * ones above, so each is its dynamic counterpart plus 46, e.g. primary_fixed 2131100382 + 46 =
     * 2131100428.
     */
    public static int m3_sys_color_on_primary_fixed = 2131100422;

    public static int m3_sys_color_on_primary_fixed_variant = 2131100423;

    public static int m3_sys_color_on_secondary_fixed = 2131100424;

    public static int m3_sys_color_on_secondary_fixed_variant = 2131100425;

    public static int m3_sys_color_on_tertiary_fixed = 2131100426;

    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100427;

    public static int m3_sys_color_primary_fixed = 2131100428;

    public static int m3_sys_color_primary_fixed_dim = 2131100429;

    public static int m3_sys_color_secondary_fixed = 2131100430;

    public static int m3_sys_color_secondary_fixed_dim = 2131100431;

    public static int m3_sys_color_tertiary_fixed = 2131100432;

    public static int m3_sys_color_tertiary_fixed_dim = 2131100433;

    public static int m3_tabs_icon_color = 2131100434;

    public static int m3_tabs_icon_color_secondary = 2131100435;

    public static int m3_tabs_ripple_color = 2131100436;

    public static int m3_tabs_ripple_color_secondary = 2131100437;

    public static int m3_tabs_text_color = 2131100438;

    public static int m3_tabs_text_color_secondary = 2131100439;

    public static int m3_text_button_background_color_selector = 2131100440;

    public static int m3_text_button_foreground_color_selector = 2131100441;

    public static int m3_text_button_ripple_color_selector = 2131100442;

    public static int m3_textfield_filled_background_color = 2131100443;

    public static int m3_textfield_indicator_text_color = 2131100444;

    public static int m3_textfield_input_text_color = 2131100445;

    public static int m3_textfield_label_color = 2131100446;

    public static int m3_textfield_stroke_color = 2131100447;

    public static int m3_timepicker_button_background_color = 2131100448;

    public static int m3_timepicker_button_ripple_color = 2131100449;

    public static int m3_timepicker_button_text_color = 2131100450;

    public static int m3_timepicker_clock_text_color = 2131100451;

    public static int m3_timepicker_display_background_color = 2131100452;

    public static int m3_timepicker_display_ripple_color = 2131100453;

    public static int m3_timepicker_display_text_color = 2131100454;

    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100455;

    public static int m3_timepicker_secondary_text_button_text_color = 2131100456;

    public static int m3_timepicker_time_input_stroke_color = 2131100457;

    public static int m3_tonal_button_ripple_color_selector = 2131100458;

    public static int m3_vibrant_toolbar_button_text_color_selector = 2131100459;

    public static int m3_vibrant_toolbar_icon_button_container_color_selector = 2131100460;

    public static int m3_vibrant_toolbar_icon_button_icon_color_selector = 2131100461;

    public static int m3_vibrant_toolbar_icon_button_ripple_color_selector = 2131100462;

    /**
     * The m3expressive_ fields come after all m3_ fields because "_" sorts before "e"; their eight
     * values run from 2131100463 to 2131100470.
     */
    public static int m3expressive_bottom_nav_item_icon_tint = 2131100463;

    public static int m3expressive_bottom_nav_item_label_tint = 2131100464;

    public static int m3expressive_bottom_nav_item_ripple_tint = 2131100465;

    public static int m3expressive_button_outline_color_selector = 2131100466;

    public static int m3expressive_button_outlined_background_color_selector = 2131100467;

    public static int m3expressive_nav_rail_item_icon_tint = 2131100468;

    public static int m3expressive_nav_rail_item_label_tint = 2131100469;

    public static int m3expressive_nav_rail_item_ripple_tint = 2131100470;

    /**
     * Start of the material_ fields at 2131100471, still inside the long consecutive run; they
     * continue to material_timepicker_modebutton_tint at 2131100634.
     */
    public static int material_blue_grey_800 = 2131100471;

    public static int material_blue_grey_900 = 2131100472;

    public static int material_blue_grey_950 = 2131100473;

    public static int material_cursor_color = 2131100474;

    public static int material_deep_teal_200 = 2131100475;

    public static int material_deep_teal_500 = 2131100476;

    public static int material_divider_color = 2131100477;

    public static int material_dynamic_color_dark_error = 2131100478;

    public static int material_dynamic_color_dark_error_container = 2131100479;

    public static int material_dynamic_color_dark_on_error = 2131100480;

    public static int material_dynamic_color_dark_on_error_container = 2131100481;

    public static int material_dynamic_color_light_error = 2131100482;

    public static int material_dynamic_color_light_error_container = 2131100483;

    public static int material_dynamic_color_light_on_error = 2131100484;

    public static int material_dynamic_color_light_on_error_container = 2131100485;

    /**
     * The material_dynamic_ tone blocks each hold 13 fields, tones 0, 10, 100, 20 to 90, 95 and
     * 99, so neutral, neutral_variant, primary, secondary and tertiary start at 2131100486,
     * 2131100499, 2131100512, 2131100525 and 2131100538, each 13 above the last.
     */
    public static int material_dynamic_neutral0 = 2131100486;

    public static int material_dynamic_neutral10 = 2131100487;

    public static int material_dynamic_neutral100 = 2131100488;

    public static int material_dynamic_neutral20 = 2131100489;

    public static int material_dynamic_neutral30 = 2131100490;

    public static int material_dynamic_neutral40 = 2131100491;

    public static int material_dynamic_neutral50 = 2131100492;

    public static int material_dynamic_neutral60 = 2131100493;

    public static int material_dynamic_neutral70 = 2131100494;

    public static int material_dynamic_neutral80 = 2131100495;

    public static int material_dynamic_neutral90 = 2131100496;

    public static int material_dynamic_neutral95 = 2131100497;

    public static int material_dynamic_neutral99 = 2131100498;

    public static int material_dynamic_neutral_variant0 = 2131100499;

    public static int material_dynamic_neutral_variant10 = 2131100500;

    public static int material_dynamic_neutral_variant100 = 2131100501;

    public static int material_dynamic_neutral_variant20 = 2131100502;

    public static int material_dynamic_neutral_variant30 = 2131100503;

    public static int material_dynamic_neutral_variant40 = 2131100504;

    public static int material_dynamic_neutral_variant50 = 2131100505;

    public static int material_dynamic_neutral_variant60 = 2131100506;

    public static int material_dynamic_neutral_variant70 = 2131100507;

    public static int material_dynamic_neutral_variant80 = 2131100508;

    public static int material_dynamic_neutral_variant90 = 2131100509;

    public static int material_dynamic_neutral_variant95 = 2131100510;

    public static int material_dynamic_neutral_variant99 = 2131100511;

    public static int material_dynamic_primary0 = 2131100512;

    public static int material_dynamic_primary10 = 2131100513;

    public static int material_dynamic_primary100 = 2131100514;

    public static int material_dynamic_primary20 = 2131100515;

    public static int material_dynamic_primary30 = 2131100516;

    public static int material_dynamic_primary40 = 2131100517;

    public static int material_dynamic_primary50 = 2131100518;

    public static int material_dynamic_primary60 = 2131100519;

    public static int material_dynamic_primary70 = 2131100520;

    public static int material_dynamic_primary80 = 2131100521;

    public static int material_dynamic_primary90 = 2131100522;

    public static int material_dynamic_primary95 = 2131100523;

    public static int material_dynamic_primary99 = 2131100524;

    public static int material_dynamic_secondary0 = 2131100525;

    public static int material_dynamic_secondary10 = 2131100526;

    public static int material_dynamic_secondary100 = 2131100527;

    public static int material_dynamic_secondary20 = 2131100528;

    public static int material_dynamic_secondary30 = 2131100529;

    public static int material_dynamic_secondary40 = 2131100530;

    public static int material_dynamic_secondary50 = 2131100531;

    public static int material_dynamic_secondary60 = 2131100532;

    public static int material_dynamic_secondary70 = 2131100533;

    public static int material_dynamic_secondary80 = 2131100534;

    public static int material_dynamic_secondary90 = 2131100535;

    public static int material_dynamic_secondary95 = 2131100536;

    public static int material_dynamic_secondary99 = 2131100537;

    public static int material_dynamic_tertiary0 = 2131100538;

    public static int material_dynamic_tertiary10 = 2131100539;

    public static int material_dynamic_tertiary100 = 2131100540;

    public static int material_dynamic_tertiary20 = 2131100541;

    public static int material_dynamic_tertiary30 = 2131100542;

    public static int material_dynamic_tertiary40 = 2131100543;

    public static int material_dynamic_tertiary50 = 2131100544;

    public static int material_dynamic_tertiary60 = 2131100545;

    public static int material_dynamic_tertiary70 = 2131100546;

    public static int material_dynamic_tertiary80 = 2131100547;

    public static int material_dynamic_tertiary90 = 2131100548;

    public static int material_dynamic_tertiary95 = 2131100549;

    public static int material_dynamic_tertiary99 = 2131100550;

    /**
     * The seven material_grey_ fields sort as strings, so 50 (2131100553) comes after 300 and
     * before 600, because "5" falls between "3" and "6".
     */
    public static int material_grey_100 = 2131100551;

    public static int material_grey_300 = 2131100552;

    public static int material_grey_50 = 2131100553;

    public static int material_grey_600 = 2131100554;

    public static int material_grey_800 = 2131100555;

    public static int material_grey_850 = 2131100556;

    public static int material_grey_900 = 2131100557;

    public static int material_harmonized_color_error = 2131100558;

    public static int material_harmonized_color_error_container = 2131100559;

    public static int material_harmonized_color_on_error = 2131100560;

    public static int material_harmonized_color_on_error_container = 2131100561;

    public static int material_on_background_disabled = 2131100562;

    public static int material_on_background_emphasis_high_type = 2131100563;

    public static int material_on_background_emphasis_medium = 2131100564;

    public static int material_on_primary_disabled = 2131100565;

    public static int material_on_primary_emphasis_high_type = 2131100566;

    public static int material_on_primary_emphasis_medium = 2131100567;

    public static int material_on_surface_disabled = 2131100568;

    public static int material_on_surface_emphasis_high_type = 2131100569;

    public static int material_on_surface_emphasis_medium = 2131100570;

    public static int material_on_surface_stroke = 2131100571;

    /**
     * This name contains a double underscore, and since "_" sorts before "c" it precedes every
     * material_personalized_color_ field, taking 2131100572 with its _inverse form at 2131100573.
     */
    public static int material_personalized__highlighted_text = 2131100572;

    public static int material_personalized__highlighted_text_inverse = 2131100573;

    public static int material_personalized_color_background = 2131100574;

    public static int material_personalized_color_control_activated = 2131100575;

    public static int material_personalized_color_control_highlight = 2131100576;

    public static int material_personalized_color_control_normal = 2131100577;

    public static int material_personalized_color_error = 2131100578;

    public static int material_personalized_color_error_container = 2131100579;

    public static int material_personalized_color_on_background = 2131100580;

    public static int material_personalized_color_on_error = 2131100581;

    public static int material_personalized_color_on_error_container = 2131100582;

    public static int material_personalized_color_on_primary = 2131100583;

    public static int material_personalized_color_on_primary_container = 2131100584;

    public static int material_personalized_color_on_secondary = 2131100585;

    public static int material_personalized_color_on_secondary_container = 2131100586;

    public static int material_personalized_color_on_surface = 2131100587;

    public static int material_personalized_color_on_surface_inverse = 2131100588;

    public static int material_personalized_color_on_surface_variant = 2131100589;

    public static int material_personalized_color_on_tertiary = 2131100590;

    public static int material_personalized_color_on_tertiary_container = 2131100591;

    public static int material_personalized_color_outline = 2131100592;

    public static int material_personalized_color_outline_variant = 2131100593;

    public static int material_personalized_color_primary = 2131100594;

    public static int material_personalized_color_primary_container = 2131100595;

    public static int material_personalized_color_primary_inverse = 2131100596;

    public static int material_personalized_color_primary_text = 2131100597;

    public static int material_personalized_color_primary_text_inverse = 2131100598;

    public static int material_personalized_color_secondary = 2131100599;

    public static int material_personalized_color_secondary_container = 2131100600;

    public static int material_personalized_color_secondary_text = 2131100601;

    public static int material_personalized_color_secondary_text_inverse = 2131100602;

    public static int material_personalized_color_surface = 2131100603;

    public static int material_personalized_color_surface_bright = 2131100604;

    public static int material_personalized_color_surface_container = 2131100605;

    public static int material_personalized_color_surface_container_high = 2131100606;

    public static int material_personalized_color_surface_container_highest = 2131100607;

    public static int material_personalized_color_surface_container_low = 2131100608;

    public static int material_personalized_color_surface_container_lowest = 2131100609;

    public static int material_personalized_color_surface_dim = 2131100610;

    public static int material_personalized_color_surface_inverse = 2131100611;

    public static int material_personalized_color_surface_variant = 2131100612;

    public static int material_personalized_color_tertiary = 2131100613;

    public static int material_personalized_color_tertiary_container = 2131100614;

    public static int material_personalized_color_text_hint_foreground_inverse = 2131100615;

    public static int material_personalized_color_text_primary_inverse = 2131100616;

    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100617;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100618;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100619;

    public static int material_personalized_hint_foreground = 2131100620;

    public static int material_personalized_hint_foreground_inverse = 2131100621;

    public static int material_personalized_primary_inverse_text_disable_only = 2131100622;

    public static int material_personalized_primary_text_disable_only = 2131100623;

    public static int material_slider_active_tick_marks_color = 2131100624;

    public static int material_slider_active_track_color = 2131100625;

    public static int material_slider_halo_color = 2131100626;

    public static int material_slider_inactive_tick_marks_color = 2131100627;

    public static int material_slider_inactive_track_color = 2131100628;

    public static int material_slider_thumb_color = 2131100629;

    public static int material_timepicker_button_background = 2131100630;

    public static int material_timepicker_button_stroke = 2131100631;

    public static int material_timepicker_clock_text_color = 2131100632;

    public static int material_timepicker_clockface = 2131100633;

    /**
     * Last field of the long consecutive run that began at login_button; the next value jumps from
     * 2131100634 to 2131100637, leaving 2131100635 and 2131100636 unused.
     */
    public static int material_timepicker_modebutton_tint = 2131100634;

    /**
     * Starts a run of 60 consecutive values, 2131100637 to 2131100696, covering the mtrl_, news_
     * and notification_ fields.
     */
    public static int mtrl_btn_bg_color_selector = 2131100637;

    public static int mtrl_btn_ripple_color = 2131100638;

    public static int mtrl_btn_stroke_color_selector = 2131100639;

    public static int mtrl_btn_text_btn_bg_color_selector = 2131100640;

    public static int mtrl_btn_text_btn_ripple_color = 2131100641;

    public static int mtrl_btn_text_color_disabled = 2131100642;

    public static int mtrl_btn_text_color_selector = 2131100643;

    public static int mtrl_btn_transparent_bg_color = 2131100644;

    public static int mtrl_calendar_item_stroke_color = 2131100645;

    public static int mtrl_calendar_selected_range = 2131100646;

    public static int mtrl_card_view_foreground = 2131100647;

    public static int mtrl_card_view_ripple = 2131100648;

    public static int mtrl_chip_background_color = 2131100649;

    public static int mtrl_chip_close_icon_tint = 2131100650;

    public static int mtrl_chip_surface_color = 2131100651;

    public static int mtrl_chip_text_color = 2131100652;

    public static int mtrl_choice_chip_background_color = 2131100653;

    public static int mtrl_choice_chip_ripple_color = 2131100654;

    public static int mtrl_choice_chip_text_color = 2131100655;

    public static int mtrl_error = 2131100656;

    public static int mtrl_fab_bg_color_selector = 2131100657;

    public static int mtrl_fab_icon_text_color_selector = 2131100658;

    public static int mtrl_fab_ripple_color = 2131100659;

    public static int mtrl_filled_background_color = 2131100660;

    public static int mtrl_filled_icon_tint = 2131100661;

    public static int mtrl_filled_stroke_color = 2131100662;

    public static int mtrl_indicator_text_color = 2131100663;

    public static int mtrl_navigation_bar_colored_item_tint = 2131100664;

    public static int mtrl_navigation_bar_colored_ripple_color = 2131100665;

    public static int mtrl_navigation_bar_item_tint = 2131100666;

    public static int mtrl_navigation_bar_ripple_color = 2131100667;

    public static int mtrl_navigation_item_background_color = 2131100668;

    public static int mtrl_navigation_item_icon_tint = 2131100669;

    public static int mtrl_navigation_item_text_color = 2131100670;

    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100671;

    public static int mtrl_on_surface_ripple_color = 2131100672;

    public static int mtrl_outlined_icon_tint = 2131100673;

    public static int mtrl_outlined_stroke_color = 2131100674;

    public static int mtrl_popupmenu_overlay_color = 2131100675;

    public static int mtrl_scrim_color = 2131100676;

    public static int mtrl_switch_thumb_icon_tint = 2131100677;

    public static int mtrl_switch_thumb_tint = 2131100678;

    public static int mtrl_switch_track_decoration_tint = 2131100679;

    public static int mtrl_switch_track_tint = 2131100680;

    public static int mtrl_tabs_colored_ripple_color = 2131100681;

    public static int mtrl_tabs_icon_color_selector = 2131100682;

    public static int mtrl_tabs_icon_color_selector_colored = 2131100683;

    public static int mtrl_tabs_legacy_text_color_selector = 2131100684;

    public static int mtrl_tabs_ripple_color = 2131100685;

    public static int mtrl_text_btn_text_color_selector = 2131100686;

    public static int mtrl_textinput_default_box_stroke_color = 2131100687;

    public static int mtrl_textinput_disabled_color = 2131100688;

    public static int mtrl_textinput_filled_box_default_background_color = 2131100689;

    public static int mtrl_textinput_focused_box_stroke_color = 2131100690;

    public static int mtrl_textinput_hovered_box_stroke_color = 2131100691;

    public static int news_text_content_selector = 2131100692;

    public static int news_text_datetime_selector = 2131100693;

    public static int news_text_header_selector = 2131100694;

    public static int notification_action_color_filter = 2131100695;

    public static int notification_icon_bg_color = 2131100696;

    /**
     * The sequence skips 2131100697 after notification_icon_bg_color. A run of 17 consecutive
     * values starts here and ends with progress_dialog_text_color at 2131100714; the four
     * pollen_value_ fields take 2131100698 to 2131100701 in string order of their last word.
     */
    public static int pollen_value_exteamly_high = 2131100698;

    public static int pollen_value_high = 2131100699;

    public static int pollen_value_low = 2131100700;

    public static int pollen_value_middle = 2131100701;

    public static int preference_fallback_accent_color = 2131100702;

    public static int primary_dark_material_dark = 2131100703;

    public static int primary_dark_material_light = 2131100704;

    public static int primary_material_dark = 2131100705;

    public static int primary_material_light = 2131100706;

    public static int primary_text_default_material_dark = 2131100707;

    public static int primary_text_default_material_light = 2131100708;

    public static int primary_text_disabled_material_dark = 2131100709;

    public static int primary_text_disabled_material_light = 2131100710;

    public static int progress_bar_background = 2131100711;

    public static int progress_bar_indicator = 2131100712;

    public static int progress_dialog_background = 2131100713;

    public static int progress_dialog_text_color = 2131100714;

    /**
     * The sequence skips 2131100715, so red_dark is two above progress_dialog_text_color. A run of
     * 12 consecutive values ends with settings_blue at 2131100727.
     */
    public static int red_dark = 2131100716;

    public static int red_dark_overlay = 2131100717;

    public static int red_light = 2131100718;

    public static int red_light_overlay = 2131100719;

    public static int region_selector_background = 2131100720;

    public static int ripple_material_dark = 2131100721;

    public static int ripple_material_light = 2131100722;

    public static int secondary_text_default_material_dark = 2131100723;

    public static int secondary_text_default_material_light = 2131100724;

    public static int secondary_text_disabled_material_dark = 2131100725;

    public static int secondary_text_disabled_material_light = 2131100726;

    public static int settings_blue = 2131100727;

    /**
     * The sequence skips 2131100728 after settings_blue. A run of 37 consecutive values starts
     * here and ends with vector_tint_theme_color at 2131100765.
     */
    public static int station_panel_background = 2131100729;

    public static int status_bar = 2131100730;

    public static int statusbar_night = 2131100731;

    public static int story_highlighted = 2131100732;

    public static int story_highlighted_unread = 2131100733;

    public static int story_unread = 2131100734;

    public static int stroke_user_handler_edit_text = 2131100735;

    public static int switch_thumb_disabled_material_dark = 2131100736;

    public static int switch_thumb_disabled_material_light = 2131100737;

    public static int switch_thumb_material_dark = 2131100738;

    public static int switch_thumb_material_light = 2131100739;

    public static int switch_thumb_normal_material_dark = 2131100740;

    public static int switch_thumb_normal_material_light = 2131100741;

    public static int text_card_footer = 2131100742;

    public static int text_card_header_dark = 2131100743;

    public static int text_card_header_light = 2131100744;

    public static int text_color_dark = 2131100745;

    public static int text_edit_text = 2131100746;

    public static int text_forecast_skyname_blue = 2131100747;

    public static int text_news_time = 2131100748;

    public static int text_news_title = 2131100749;

    public static int text_register_button = 2131100750;

    public static int text_shadow_dark = 2131100751;

    public static int text_tab = 2131100752;

    public static int text_tab_night = 2131100753;

    public static int text_video_selector = 2131100754;

    public static int text_webcam_user = 2131100755;

    public static int toolbar_background = 2131100756;

    public static int toolbar_background_clicked = 2131100757;

    public static int toolbar_background_selected_night = 2131100758;

    public static int toolbar_dashboard = 2131100759;

    public static int toolbar_night = 2131100760;

    public static int tooltip_background_dark = 2131100761;

    public static int tooltip_background_light = 2131100762;

    public static int userhandler_description_text = 2131100763;

    public static int vector_tint_color = 2131100764;

    public static int vector_tint_theme_color = 2131100765;

    /**
     * The largest skip in the table sits just before this field: 24 values, 2131100766 to
     * 2131100789, are unused, so this value is 25 above vector_tint_theme_color. The last run, 18
     * consecutive values, runs from here to the end.
     */
    public static int weather_station_chart_bg = 2131100790;

    public static int weather_station_chart_gradient_end = 2131100791;

    public static int weather_station_chart_gradient_start = 2131100792;

    public static int weather_station_chart_legend_text = 2131100793;

    public static int weather_station_chart_stroke = 2131100794;

    public static int weather_station_chart_text = 2131100795;

    public static int webcam_fragment_background = 2131100796;

    public static int weekend_day_text = 2131100797;

    /**
     * The white_ fields sort as strings, so bare white (2131100798) comes first, then white_dark
     * and its overlay, then white_light and its overlay; yellow_ follows the same pattern.
     */
    public static int white = 2131100798;

    public static int white_dark = 2131100799;

    public static int white_dark_overlay = 2131100800;

    public static int white_light = 2131100801;

    public static int white_light_overlay = 2131100802;

    public static int widget_background = 2131100803;

    public static int yellow_dark = 2131100804;

    public static int yellow_dark_overlay = 2131100805;

    public static int yellow_light = 2131100806;

    /**
     * Highest value in the table at 2131100807, below the int maximum of 2147483647, so every
     * value fits in int. Between 2131099648 and this value lie 1160 numbers, of which 1097 are
     * held by fields and 63 are skipped across 17 gaps.
     */
    public static int yellow_light_overlay = 2131100807;
}
