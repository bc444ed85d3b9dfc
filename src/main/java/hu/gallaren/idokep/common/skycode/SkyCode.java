/*
 * Ties each forecast sky state to its three-digit code and to the drawables and strings that
 * screens and widgets show for it. Each constant passes its code and ten resource ids to the
 * constructor in one fixed order, and the getters hand them back unchanged; only getAltCode and
 * loadBitmap compute anything. Many states share images, so two constants can differ in nothing
 * but their title and description, as VAPOUR and FOG do. The day and night form of each image sits
 * side by side: icon and alt icon, background and alternate background, label and alt label.
 */
package hu.gallaren.idokep.common.skycode;

import hu.gallaren.idokep.common.DrawableResourceIds;
import hu.gallaren.idokep.common.StringResourceIds;

/**
 * Sky states of the forecast. The code is the day form; the night form (alt code) starts with 1
 * in place of the leading 0. Alt resources are the night ones. The widget sky images (label) have no
 * night form for sleet (widget_14_havas_eso, no widget_314), which keeps its day image.
 */
public enum SkyCode {
    /**
     * Code 001 has the day-form leading 0, yet every pair holds the same resource twice (hold,
     * derult_ejjel_widget, widget_301_e_derult), so both forms give the same picture; its alt code
     * is 101.
     */
    BRIGHT_NIGHT("001", DrawableResourceIds.hold, DrawableResourceIds.hold, StringResourceIds.skycode_bright, StringResourceIds.skycode_description_bright, DrawableResourceIds.bg_dashboard_derult, DrawableResourceIds.bg_dashboard_derult_low, DrawableResourceIds.derult_ejjel_widget, DrawableResourceIds.derult_ejjel_widget, DrawableResourceIds.widget_301_e_derult, DrawableResourceIds.widget_301_e_derult),
    /**
     * Same title, description and dashboard images as BRIGHT_NIGHT, and its alt slots hold the
     * images BRIGHT_NIGHT uses throughout, so BRIGHT's night form looks like BRIGHT_NIGHT;
     * getAltCode gives 110.
     */
    BRIGHT("010", DrawableResourceIds.napos, DrawableResourceIds.hold, StringResourceIds.skycode_bright, StringResourceIds.skycode_description_bright, DrawableResourceIds.bg_dashboard_derult, DrawableResourceIds.bg_dashboard_derult_low, DrawableResourceIds.bg_resizable_widget_derult, DrawableResourceIds.derult_ejjel_widget, DrawableResourceIds.widget_01_derult, DrawableResourceIds.widget_301_e_derult),
    /**
     * Matches FOG in every image, so the two differ only in their title and description strings.
     */
    VAPOUR("011", DrawableResourceIds.kod, DrawableResourceIds.kod, StringResourceIds.skycode_vapour, StringResourceIds.skycode_description_vapour, DrawableResourceIds.bg_dashboard_para_kod, DrawableResourceIds.bg_dashboard_para_kod_low, DrawableResourceIds.bg_resizable_widget_kod, DrawableResourceIds.kod_ejjel_widget, DrawableResourceIds.widget_12_kod, DrawableResourceIds.widget_312_e_kod),
    /**
     * With BRIGHT, CLOUDY, HEAVILY_CLOUDY, SHOWER and SNOW_SHOWER, one of only six states whose
     * alt icon differs from the icon; every other state repeats one icon in both slots.
     */
    LIGHTLY_CLOUD("021", DrawableResourceIds.gyengen_felhos1, DrawableResourceIds.gyengen_felhos_ejjel, StringResourceIds.skycode_lightly_cloudy, StringResourceIds.skycode_description_lightly_cloudy, DrawableResourceIds.bg_dashboard_gyengen_felhos, DrawableResourceIds.bg_dashboard_gyengen_felhos_low, DrawableResourceIds.bg_resizable_widget_gyengen_felhos, DrawableResourceIds.gyengen_felhos_ejjel_widget, DrawableResourceIds.widget_02_gyengen_felhos, DrawableResourceIds.widget_302_e_gyengen_felhos),
    CLOUDY("022", DrawableResourceIds.kozepesen_felhos, DrawableResourceIds.kozepesen_felhos_ejjel, StringResourceIds.skycode_cloudy, StringResourceIds.skycode_description_cloudy, DrawableResourceIds.bg_dashboard_kozepesen_felhos, DrawableResourceIds.bg_dashboard_kozepesen_felhos_low, DrawableResourceIds.bg_resizable_widget_kozepesen_felhos, DrawableResourceIds.kozepesen_felhos_ejjel_widget, DrawableResourceIds.widget_03_kozepesen_felhos, DrawableResourceIds.widget_303_e_kozepesen_felhos),
    HEAVILY_CLOUDY("023", DrawableResourceIds.erosen_felhos, DrawableResourceIds.erosen_felhos_ejjel, StringResourceIds.skycode_heavily_cloudy, StringResourceIds.skycode_description_heavily_cloudy, DrawableResourceIds.bg_dashboard_erosen_felhos, DrawableResourceIds.bg_dashboard_erosen_felhos_low, DrawableResourceIds.bg_resizable_widget_erosen_felhos, DrawableResourceIds.erosen_felhos_ejjel_widget, DrawableResourceIds.widget_04_erosen_felhos, DrawableResourceIds.widget_304_e_erosen_felhos),
    /**
     * Keeps borult as both icon and alt icon, so the forecast icon stays the same at night, while
     * the widget background and label still change to their night forms.
     */
    OVERCAST("030", DrawableResourceIds.borult, DrawableResourceIds.borult, StringResourceIds.skycode_overcast, StringResourceIds.skycode_description_overcast, DrawableResourceIds.bg_dashboard_borult, DrawableResourceIds.bg_dashboard_borult_low, DrawableResourceIds.bg_resizable_widget_borult, DrawableResourceIds.borult_ejjel_widget, DrawableResourceIds.widget_05_borult, DrawableResourceIds.widget_305_e_borult),
    FOG("040", DrawableResourceIds.kod, DrawableResourceIds.kod, StringResourceIds.skycode_fog, StringResourceIds.skycode_description_fog, DrawableResourceIds.bg_dashboard_para_kod, DrawableResourceIds.bg_dashboard_para_kod_low, DrawableResourceIds.bg_resizable_widget_kod, DrawableResourceIds.kod_ejjel_widget, DrawableResourceIds.widget_12_kod, DrawableResourceIds.widget_312_e_kod),
    /**
     * Takes its icon and dashboard backgrounds from the szitalas set but its widget background and
     * labels from the kod set, the same ones VAPOUR and FOG use.
     */
    SCOTCH_MIST("041", DrawableResourceIds.szitalas, DrawableResourceIds.szitalas, StringResourceIds.skycode_scotch_mist, StringResourceIds.skycode_description_scotch_mist, DrawableResourceIds.bg_dashboard_szitalas, DrawableResourceIds.bg_dashboard_szitalas_low, DrawableResourceIds.bg_resizable_widget_kod, DrawableResourceIds.kod_ejjel_widget, DrawableResourceIds.widget_12_kod, DrawableResourceIds.widget_312_e_kod),
    /**
     * The 050 to 053 rain states share the esos widget backgrounds and the widget_10 and
     * widget_310 labels; they differ in icon and dashboard, szitalas for 050 and 051, zapor for
     * 052 and 053.
     */
    DRIZZLE("050", DrawableResourceIds.szitalas, DrawableResourceIds.szitalas, StringResourceIds.skycode_drizzle, StringResourceIds.skycode_description_drizzle, DrawableResourceIds.bg_dashboard_szitalas, DrawableResourceIds.bg_dashboard_szitalas_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_10_eso, DrawableResourceIds.widget_310_e_eso),
    SPIT("051", DrawableResourceIds.gyenge_eso, DrawableResourceIds.gyenge_eso, StringResourceIds.skycode_spit, StringResourceIds.skycode_description_spit, DrawableResourceIds.bg_dashboard_szitalas, DrawableResourceIds.bg_dashboard_szitalas_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_10_eso, DrawableResourceIds.widget_310_e_eso),
    LIGHTLY_RAINY("052", DrawableResourceIds.gyenge_eso, DrawableResourceIds.gyenge_eso, StringResourceIds.skycode_lightly_rainy, StringResourceIds.skycode_description_lightly_rainy, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_10_eso, DrawableResourceIds.widget_310_e_eso),
    RAINY("053", DrawableResourceIds.eso, DrawableResourceIds.eso, StringResourceIds.skycode_rainy, StringResourceIds.skycode_description_rainy, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_10_eso, DrawableResourceIds.widget_310_e_eso),
    /**
     * SHOWER, RAINSTORM, THUNDERING, HAIL and HAILSTORM share the zapor_zivatar widget
     * backgrounds; SHOWER alone among them has its own night icon, zapor_ejjel.
     */
    SHOWER("054", DrawableResourceIds.zapor, DrawableResourceIds.zapor_ejjel, StringResourceIds.skycode_shower, StringResourceIds.skycode_description_shower, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_zapor_zivatar, DrawableResourceIds.zapor_zivatar_ejjel_widget, DrawableResourceIds.widget_06_zapor, DrawableResourceIds.widget_306_e_zapor),
    RAINSTORM("055", DrawableResourceIds.zivatar, DrawableResourceIds.zivatar, StringResourceIds.skycode_rainstorm, StringResourceIds.skycode_description_rainstorm, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_zapor_zivatar, DrawableResourceIds.zapor_zivatar_ejjel_widget, DrawableResourceIds.widget_07_zivatar, DrawableResourceIds.widget_307_e_zivatar),
    /**
     * Uses RAINSTORM's widget labels, widget_07_zivatar and widget_307_e_zivatar, with its own
     * icon.
     */
    THUNDERING("060", DrawableResourceIds.szaraz_zivatar, DrawableResourceIds.szaraz_zivatar, StringResourceIds.skycode_thundering, StringResourceIds.skycode_description_thundering, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_zapor_zivatar, DrawableResourceIds.zapor_zivatar_ejjel_widget, DrawableResourceIds.widget_07_zivatar, DrawableResourceIds.widget_307_e_zivatar),
    /**
     * Gets its own widget labels, widget_13 and widget_313, over the rain dashboard and the esos
     * widget backgrounds.
     */
    FROZEN_RAIN("061", DrawableResourceIds.onos_eso, DrawableResourceIds.onos_eso, StringResourceIds.skycode_frozen_rain, StringResourceIds.skycode_description_frozen_rain, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_13_onos_eso, DrawableResourceIds.widget_313_e_onos_eso),
    /**
     * SLEET takes the snow dashboard and havas widget backgrounds while SLEETY_RAIN below takes
     * the rain ones; both put widget_14_havas_eso in the label and alt label slots.
     */
    SLEET("062", DrawableResourceIds.havaseso, DrawableResourceIds.havaseso, StringResourceIds.skycode_sleet, StringResourceIds.skycode_description_sleet, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_14_havas_eso, DrawableResourceIds.widget_14_havas_eso),
    SLEETY_RAIN("063", DrawableResourceIds.havaseso, DrawableResourceIds.havaseso, StringResourceIds.skycode_sleety_rain, StringResourceIds.skycode_description_sleety_rain, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_esos, DrawableResourceIds.esos_mintak_ejjel_widget, DrawableResourceIds.widget_14_havas_eso, DrawableResourceIds.widget_14_havas_eso),
    /**
     * Codes 070 to 075 all use bg_dashboard_snow and the havas widget backgrounds and pair up on
     * labels: 070 and 071 use widget_09_ho, 072 and 073 widget_08_ho_zapor, 074 and 075
     * widget_11_hofuvas.
     */
    SNOWING("070", DrawableResourceIds.havazas, DrawableResourceIds.havazas, StringResourceIds.skycode_snowing, StringResourceIds.skycode_description_snowing, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_09_ho, DrawableResourceIds.widget_309_e_ho),
    HEAVY_SNOWING("071", DrawableResourceIds.eros_havazas, DrawableResourceIds.eros_havazas, StringResourceIds.skycode_heavy_snowing, StringResourceIds.skycode_description_heavy_snowing, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_09_ho, DrawableResourceIds.widget_309_e_ho),
    /**
     * The only snow state with a separate night icon, hozapor_ejjel.
     */
    SNOW_SHOWER("072", DrawableResourceIds.hozapor, DrawableResourceIds.hozapor_ejjel, StringResourceIds.skycode_snow_shower, StringResourceIds.skycode_description_snow_shower, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_08_ho_zapor, DrawableResourceIds.widget_308_e_ho_zapor),
    SNOW_THUNDER("073", DrawableResourceIds.hozivatar, DrawableResourceIds.hozivatar, StringResourceIds.skycode_snow_thunder, StringResourceIds.skycode_description_snow_thunder, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_08_ho_zapor, DrawableResourceIds.widget_308_e_ho_zapor),
    SNOW_BLOWING("074", DrawableResourceIds.hofuvas, DrawableResourceIds.hofuvas, StringResourceIds.skycode_snow_blowing, StringResourceIds.skycode_description_snow_blowing, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_11_hofuvas, DrawableResourceIds.widget_311_e_hofuvas),
    SNOW_BLOWING_WITH_SNOWING("075", DrawableResourceIds.hofuvas_havazassal, DrawableResourceIds.hofuvas_havazassal, StringResourceIds.skycode_snow_blowing_with_snowing, StringResourceIds.skycode_description_snow_blowing_with_snowing, DrawableResourceIds.bg_dashboard_snow, DrawableResourceIds.bg_dashboard_snow_low, DrawableResourceIds.bg_resizable_widget_havas, DrawableResourceIds.havas_ejjel_widget, DrawableResourceIds.widget_11_hofuvas, DrawableResourceIds.widget_311_e_hofuvas),
    /**
     * HAIL reuses SHOWER's widget labels, and HAILSTORM below reuses RAINSTORM's.
     */
    HAIL("080", DrawableResourceIds.jegeso, DrawableResourceIds.jegeso, StringResourceIds.skycode_hail, StringResourceIds.skycode_description_hail, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_zapor_zivatar, DrawableResourceIds.zapor_zivatar_ejjel_widget, DrawableResourceIds.widget_06_zapor, DrawableResourceIds.widget_306_e_zapor),
    HAILSTORM("081", DrawableResourceIds.jegeso_zivatar, DrawableResourceIds.jegeso_zivatar, StringResourceIds.skycode_hailstorm, StringResourceIds.skycode_description_hail, DrawableResourceIds.bg_dashboard_zapor, DrawableResourceIds.bg_dashboard_zapor_low, DrawableResourceIds.bg_resizable_widget_zapor_zivatar, DrawableResourceIds.zapor_zivatar_ejjel_widget, DrawableResourceIds.widget_07_zivatar, DrawableResourceIds.widget_307_e_zivatar),
    /**
     * Puts bg_dashboard_para_porvihar_light in the low dashboard slot and uses the fog labels
     * widget_12_kod and widget_312_e_kod.
     */
    SANDSTORM("090", DrawableResourceIds.porvihar, DrawableResourceIds.porvihar, StringResourceIds.skycode_sandstorm, StringResourceIds.skycode_description_sand_storm, DrawableResourceIds.bg_dashboard_para_porvihar, DrawableResourceIds.bg_dashboard_para_porvihar_light, DrawableResourceIds.bg_resizable_widget_porvihar, DrawableResourceIds.porvihar_ejjel_widget, DrawableResourceIds.widget_12_kod, DrawableResourceIds.widget_312_e_kod);

    /**
     * Three-character day code; getAltCode builds the night code from it, so it must not be empty,
     * or substring(1) throws.
     */
    private final String code;
    /**
     * The icon loadBitmap decodes; altIconRes beside it is the night icon.
     */
    private final int iconRes;
    private final int altIconRes;
    /**
     * title and description are string resource ids from StringResourceIds, not text, so callers
     * must resolve them.
     */
    private final int title;
    private final int description;
    /**
     * The low slot holds the _low drawable of the same set, or _light for SANDSTORM.
     */
    private final int dashboardBackgroundRes;
    private final int lowDashboardBackgroundRes;
    /**
     * Resizable widget background; alternateBackgroundRes is its night form, one of the
     * ..._ejjel_widget drawables.
     */
    private final int backgroundRes;
    private final int alternateBackgroundRes;
    private final int labelRes;
    private final int altLabelRes;

    /**
     * Parameters follow the field order and each constant's argument order; since ten of them are
     * ints, swapping two still compiles and shows only as a wrong image or text.
     */
    SkyCode(String code, int iconRes, int altIconRes, int title, int description, int dashboardBackgroundRes, int lowDashboardBackgroundRes, int backgroundRes, int alternateBackgroundRes, int labelRes, int altLabelRes) {
        this.code = code;
        this.iconRes = iconRes;
        this.altIconRes = altIconRes;
        this.title = title;
        this.description = description;
        this.dashboardBackgroundRes = dashboardBackgroundRes;
        this.lowDashboardBackgroundRes = lowDashboardBackgroundRes;
        this.backgroundRes = backgroundRes;
        this.alternateBackgroundRes = alternateBackgroundRes;
        this.labelRes = labelRes;
        this.altLabelRes = altLabelRes;
    }

    public String getCode() {
        return code;
    }

    /**
     * Swaps the first character for 1, e.g. SHOWER's 054 gives 154 and BRIGHT_NIGHT's 001 gives
     * 101; it does not check that the first character is 0.
     */
    public String getAltCode() {
        return "1" + code.substring(1);
    }

    /**
     * The day icon id; getAltIconRes gives the night one.
     */
    public int getIconRes() {
        return iconRes;
    }

    /** The sky icon decoded as a bitmap; null when the resource cannot be decoded. */
    public android.graphics.Bitmap loadBitmap(android.content.Context context) {
        // Always decodes the day icon, never altIconRes, and decodes again on each call.
        return android.graphics.BitmapFactory.decodeResource(context.getResources(), iconRes);
    }

    /**
     * Equal to getIconRes in all but six states.
     */
    public int getAltIconRes() {
        return altIconRes;
    }

    /** The sky state's name (a string), as the sky-code list, the time-map dialog and the weather notification show it. */
    public int getTitle() {
        return title;
    }

    /** The widgets' sky image (drawable widget_NN_...); the alt one is the night form (widget_3NN_e_...). */
    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Same as getLabelRes for BRIGHT_NIGHT, SLEET and SLEETY_RAIN.
     */
    public int getAltLabelRes() {
        return altLabelRes;
    }

    /**
     * Shared by HAIL and HAILSTORM.
     */
    public int getDescription() {
        return description;
    }

    public int getDashboardBackgroundRes() {
        return dashboardBackgroundRes;
    }

    public int getLowDashboardBackgroundRes() {
        return lowDashboardBackgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * Night form of getBackgroundRes; BRIGHT_NIGHT returns the same id from both.
     */
    public int getAlternateBackgroundRes() {
        return alternateBackgroundRes;
    }
}
