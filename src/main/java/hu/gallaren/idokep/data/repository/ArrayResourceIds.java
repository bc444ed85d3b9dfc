/*
 * Holds named int ids as public static fields that are not final, so each read fetches the current
 * value and an assignment anywhere is seen by every later reader.
 */
package hu.gallaren.idokep.data.repository;

public abstract class ArrayResourceIds {

    public static int app_languages_names = 2130903040;

    public static int app_languages_values = 2130903041;

    public static int city_0 = 2130903042;

    public static int city_1 = 2130903043;

    public static int city_2 = 2130903044;

    public static int city_3 = 2130903045;

    public static int city_4 = 2130903046;

    public static int city_5 = 2130903047;

    public static int city_6 = 2130903048;

    public static int city_7 = 2130903049;

    public static int day_names = 2130903050;

    public static int exo_controls_playback_speeds = 2130903051;

    public static int large_widget_names = 2130903052;

    public static int large_widget_values = 2130903053;

    public static int rain_graph_ranges_colors = 2130903054;

    public static int refresh_interval_names = 2130903055;

    public static int refresh_interval_values = 2130903056;

    /**
     * Values run one apart from 2130903040, except that 2130903057 and 2130903058 are skipped just
     * before this field.
     */
    public static int small_widget_names = 2130903059;

    public static int small_widget_values = 2130903060;

    public static int text_rain_y_labels = 2130903061;
}
