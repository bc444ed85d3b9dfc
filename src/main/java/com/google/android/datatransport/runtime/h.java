package com.google.android.datatransport.runtime;

import android.view.View;

import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.ResourceIds;

/**
 * The app's view holder filed under this name, for two layouts. c(View) binds the time map's sky
 * image bubble (dialog_extra_time_map): b_3 the root, c the photo, d and e the bottom and top
 * bubble arrows, f the sky code icon, g the sending progress, h the report button, i the content,
 * j the city, k the sky code's name, l the time, m the user. b(View) binds the current weather
 * card's header: d the background-location card, i the temperature, j the weather text, l the
 * alerts, m the user's own station.
 */
public final class h {
    public final Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;

    private h(View root) {
        this.b_3 = root;
    }

    public static h c(View view) {
        h binding = new h(view);
        binding.c = view.findViewById(ResourceIds.img_extra_map_dialog_sky_image);
        binding.d = view.findViewById(ResourceIds.extra_map_bottom_bubble);
        binding.e = view.findViewById(ResourceIds.extra_map_top_bubble);
        binding.f = view.findViewById(R.id.img_extra_map_dialog_sky_code);
        binding.g = view.findViewById(R.id.progress_extra_map_dialog);
        binding.h = view.findViewById(R.id.btn_extra_map_dialog);
        binding.i = view.findViewById(ResourceIds.time_map_dialog_content);
        binding.j = view.findViewById(ResourceIds.txt_extra_map_dialog_city);
        binding.k = view.findViewById(ResourceIds.txt_extra_map_dialog_sky_name);
        binding.l = view.findViewById(ResourceIds.txt_extra_map_dialog_time);
        binding.m = view.findViewById(ResourceIds.txt_extra_map_dialog_user_name);
        return binding;
    }

    public static h b(View view) {
        h binding = new h(view);
        binding.d = view.findViewById(ResourceIds.error_no_background_location);
        binding.i = view.findViewById(ResourceIds.txt_card_current_weather_temperature);
        binding.j = view.findViewById(ResourceIds.txt_card_current_weather_text);
        binding.l = view.findViewById(ResourceIds.wrapper_card_current_weather_alerts_content);
        binding.m = view.findViewById(ResourceIds.wrapper_card_my_station);
        return binding;
    }
}
