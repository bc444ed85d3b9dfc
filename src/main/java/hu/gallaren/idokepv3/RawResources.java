/*
 * Seven public static non-final int constants rise by one from city_coordinates at 2131951616 to
 * youtube_player at 2131951622 in declaration order, and the class declares no methods.
 */
package hu.gallaren.idokepv3;

/**
 * Raw resources.
 */
public abstract class RawResources {
    public static int city_coordinates = 2131951616;
    public static int firebase_common_keep = 2131951617;
    public static int firebase_crashlytics_keep = 2131951618;
    public static int keep = 2131951619;
    public static int keep_cronet_api = 2131951620;
    public static int night_map_style = 2131951621;
    public static int youtube_player = 2131951622;
}
