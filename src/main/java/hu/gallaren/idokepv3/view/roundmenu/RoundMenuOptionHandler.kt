/*
 * Turns taps on the round menu into navigation and builds that menu's option tree. An activity is
 * registered with init and cleared with destroy, and every method reads it through the shared
 * mActivity field, so prepareOptions must run after init. onOptionClicked closes both drawers and
 * then posts a MapNavigationEvent, opens a web page, or posts a NavigationEvent with a page index
 * on the application event bus. prepareOptions builds the main options with season-dependent
 * sub-options, pads each sub-option list with placeholders to a target size, and hands the doubled
 * list to RoundMenu.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.os.Bundle

import kotlin.math.roundToInt

import hu.gallaren.idokepv3.DrawableResources
import hu.gallaren.idokepv3.IdokepApplication
import hu.gallaren.idokepv3.StringResources
import hu.gallaren.idokepv3.activity.DashboardActivity
import hu.gallaren.idokepv3.event.MapNavigationEvent
import hu.gallaren.idokepv3.event.NavigationEvent

/**
 * Angular spacing passed only for the cameras entry; the padding step divides 200 by it, and 7
 * cameras times 27 spans 189 degrees.
 */
private const val CAMERA_DEGREE_PER_SUBOPTION = 27
/**
 * Opened in the activity's web view by onOptionClicked for the NEWS LATEST_PHOTOS entry instead of
 * switching pages.
 */
private const val URL_LATEST_PHOTOS = "https://www.weatherportal.example/keptar/album/Friss"
private const val URL_MINUTE_BY_MINUTE = "https://www.weatherportal.example/percrol-percre"

object RoundMenuOptionHandler : RoundMenuListener {

    /**
     * The single registered activity. It is null before init and after the matching destroy, and
     * every method below reads it.
     */
    private var mActivity: DashboardActivity? = null

    /**
     * Replaces any activity registered earlier; the reference is kept until destroy is called with
     * this same instance.
     */
    fun init(activity: DashboardActivity) {
        mActivity = activity
    }

    /**
     * Clears only on an identity match, so a late destroy from an older activity does not drop a
     * newer one already passed to init.
     */
    fun destroy(activity: DashboardActivity) {
        if (mActivity === activity) mActivity = null
    }

    /**
     * Does nothing when no activity is registered.
     */
    override fun onCloseMenuClicked() {
        mActivity?.run {
            (layoutHolder.e as LockingDrawerLayout).closeDrawers()
            (layoutHolder.f as LockingDrawerLayout).closeDrawers()
        }
    }

    @Suppress("IfCanBeSwitch", "IfCanBeWhen")
    override fun onOptionClicked(
        mainOption: RoundMenuOption.RoundMenuMainOption,
        subOption: RoundMenuOption.RoundMenuSubOption
    ) {
        // The drawers close before any branch below runs, including the early returns that open
        // web pages.
        mActivity?.run {
            (layoutHolder.e as LockingDrawerLayout).closeDrawers()
            (layoutHolder.f as LockingDrawerLayout).closeDrawers()
        }

        val b1 = Bundle()
        b1.putString("fomenu", mainOption.name)
        b1.putString("belso_menu", subOption.name)

        // This when has no else branch, so every main option must be listed. A value of -1 marks a
        // choice fully handled inside its branch, which must not post a NavigationEvent.
        val pageToGo = when (mainOption) {
            RoundMenuOption.RoundMenuMainOption.FORECAST -> 0
            RoundMenuOption.RoundMenuMainOption.MAPS -> {
                // Picks the map section number. Sub-options not listed, such as SKYMAP, fall to
                // section 1; for example, WIND posts MapNavigationEvent(5) and no page event
                // follows.
                val mapSection = when (subOption) {
                    RoundMenuOption.RoundMenuSubOption.RADAR -> 4
                    RoundMenuOption.RoundMenuSubOption.TEMPERATURE -> 2
                    RoundMenuOption.RoundMenuSubOption.SATELLITE -> 6
                    RoundMenuOption.RoundMenuSubOption.CLOUD -> 3
                    RoundMenuOption.RoundMenuSubOption.WIND -> 5
                    RoundMenuOption.RoundMenuSubOption.SMOG -> 7
                    RoundMenuOption.RoundMenuSubOption.SNOW -> 8
                    RoundMenuOption.RoundMenuSubOption.UV -> 9
                    RoundMenuOption.RoundMenuSubOption.LIGHTNING -> 11
                    else -> 1
                }

                // also set section for map
                IdokepApplication.getEventBus().post(MapNavigationEvent(mapSection))

                -1
            }
            RoundMenuOption.RoundMenuMainOption.COGNITION -> 2
            RoundMenuOption.RoundMenuMainOption.NEWS -> {
                // These two news entries open a web view and return early, so no NavigationEvent
                // is posted. With no registered activity the return still happens and nothing
                // opens.
                if (subOption == RoundMenuOption.RoundMenuSubOption.MINUTE_BY_MINUTE) {
                    mActivity?.openWebViewUrl(URL_MINUTE_BY_MINUTE)
                    return
                }
                if (subOption == RoundMenuOption.RoundMenuSubOption.LATEST_PHOTOS) {
                    mActivity?.openWebViewUrl(URL_LATEST_PHOTOS)
                    return
                }

                // The remaining news entries, such as LATEST_NEWS and BROWSE, go to page 3.
                3
            }
            RoundMenuOption.RoundMenuMainOption.CAMERAS -> 4
        }

        // The chosen sub-option is attached to the event alongside the page index.
        if (pageToGo != -1) {
            val nevent = NavigationEvent(pageToGo)
            nevent.subOption = subOption
            IdokepApplication.getEventBus().post(nevent)
        }
    }

    @Suppress("AssignedValueIsNeverRead")
    fun prepareOptions(isSummerSeason: Boolean) {
        val res = ArrayList<RoundMenuOption>()

        // PREPARE FORECAST MENU

        val subOptions = ArrayList<RoundMenuOption>()
        subOptions.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SHORT_TERM_FORECAST,
            mActivity!!.getString(StringResources.menu_short_term_forecast),
            DrawableResources.menu_forecast_short_term
        ))

        subOptions.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.LONG_TERM_FORECAST,
            mActivity!!.getString(StringResources.menu_long_term_forecast),
            DrawableResources.menu_forecast_long_term
        ))

        subOptions.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.MEDICAL_METEOROLOGY,
            mActivity!!.getString(StringResources.menu_medical_meteorology),
            DrawableResources.menu_forecast_medical
        ))

        // In summer the forecast entry gets five sub-options, including pollen and Lake Balaton.
        // Otherwise it gets four, with the snow report in their place.
        if (isSummerSeason) {
            subOptions.add(RoundMenuOption(
                RoundMenuOption.RoundMenuSubOption.POLLEN_REPORT,
                mActivity!!.getString(StringResources.menu_pollen_report),
                DrawableResources.menu_forecast_pollen
            ))

            subOptions.add(RoundMenuOption(
                RoundMenuOption.RoundMenuSubOption.LAKE_BALATON,
                mActivity!!.getString(StringResources.menu_lake_balaton),
                DrawableResources.menu_forecast_lake_balaton
            ))
        } else {
            subOptions.add(RoundMenuOption(
                RoundMenuOption.RoundMenuSubOption.SNOW_REPORT,
                mActivity!!.getString(StringResources.menu_snow_report),
                DrawableResources.menu_forecast_snow
            ))
        }

        res.add(RoundMenuOption(
            RoundMenuOption.RoundMenuMainOption.FORECAST,
            mActivity!!.getString(StringResources.menu_forecast),
            DrawableResources.menu_forecast,
            subOptions
        ))

        // PREPARE MAPS MENU

        val subOptions2 = ArrayList<RoundMenuOption>()
        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.RADAR,
            mActivity!!.getString(StringResources.menu_radar),
            DrawableResources.menu_maps_radar
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.TEMPERATURE,
            mActivity!!.getString(StringResources.menu_temperature_map),
            DrawableResources.menu_maps_temperature
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SATELLITE,
            mActivity!!.getString(StringResources.menu_satellite_map),
            DrawableResources.menu_maps_satellite
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SKYMAP,
            mActivity!!.getString(StringResources.menu_skymap),
            DrawableResources.menu_maps_skymap
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.CLOUD,
            mActivity!!.getString(StringResources.menu_cloud_map),
            DrawableResources.menu_maps_cloud
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.WIND,
            mActivity!!.getString(StringResources.menu_wind_map),
            DrawableResources.menu_maps_wind
        ))

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SMOG,
            mActivity!!.getString(StringResources.menu_smog_map),
            DrawableResources.menu_maps_smog
        ))

        // The maps entry has nine sub-options in either season; only the eighth switches between
        // UV and snow.
        if (isSummerSeason) {
            subOptions2.add(RoundMenuOption(
                RoundMenuOption.RoundMenuSubOption.UV,
                mActivity!!.getString(StringResources.menu_uv_map),
                DrawableResources.menu_maps_uv
            ))
        } else {
            subOptions2.add(RoundMenuOption(
                RoundMenuOption.RoundMenuSubOption.SNOW,
                mActivity!!.getString(StringResources.menu_snow_map),
                DrawableResources.menu_maps_snow
            ))
        }

        subOptions2.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.LIGHTNING,
            mActivity!!.getString(StringResources.menu_lightning_map),
            DrawableResources.menu_maps_lightning
        ))

        res.add(RoundMenuOption(
            RoundMenuOption.RoundMenuMainOption.MAPS,
            mActivity!!.getString(StringResources.menu_maps),
            DrawableResources.menu_maps,
            subOptions2
        ))

        // PREPARE COGNITION MENU

        val subOptions3 = ArrayList<RoundMenuOption>()
        // The cognition entry always has four sub-options, whatever the season.
        subOptions3.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.MY_WEATHER,
            mActivity!!.getString(StringResources.menu_my_weather),
            DrawableResources.menu_cognition_my_weather
        ))

        subOptions3.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SUBMIT_PHOTO,
            mActivity!!.getString(StringResources.menu_submit_photo),
            DrawableResources.menu_cognition_submit_photo
        ))

        subOptions3.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.BROADCAST,
            mActivity!!.getString(StringResources.menu_broadcast),
            DrawableResources.menu_cognition_broadcast
        ))

        subOptions3.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.PREVIOUS_COGNITIONS,
            mActivity!!.getString(StringResources.menu_previous_cognitions),
            DrawableResources.menu_cognition_previous_cognitions
        ))

        res.add(RoundMenuOption(
            RoundMenuOption.RoundMenuMainOption.COGNITION,
            mActivity!!.getString(StringResources.menu_cognitions),
            DrawableResources.menu_cognition,
            subOptions3
        ))

        // PREPARE NEWS MENU

        val subOptions4 = ArrayList<RoundMenuOption>()
        // LATEST_PHOTOS and MINUTE_BY_MINUTE, added below, are the two entries that
        // onOptionClicked opens as web pages rather than pages.
        subOptions4.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.LATEST_NEWS,
            mActivity!!.getString(StringResources.menu_latest_news),
            DrawableResources.menu_news_latest_news
        ))

        subOptions4.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.LATEST_PHOTOS,
            mActivity!!.getString(StringResources.menu_latest_photos),
            DrawableResources.menu_news_latest_photos
        ))

        subOptions4.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.BROWSE,
            mActivity!!.getString(StringResources.menu_browse),
            DrawableResources.menu_news_browse
        ))

        subOptions4.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.MINUTE_BY_MINUTE,
            mActivity!!.getString(StringResources.menu_minute_by_minute),
            DrawableResources.menu_news_minute_by_minute
        ))


        res.add(RoundMenuOption(
            RoundMenuOption.RoundMenuMainOption.NEWS,
            mActivity!!.getString(StringResources.menu_news),
            DrawableResources.menu_news,
            subOptions4
        ))

        // PREPARE CAMERA MENU

        val subOptions5 = ArrayList<RoundMenuOption>()
        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.WESTERN_TRANSDANUBIA,
            mActivity!!.getString(StringResources.menu_western_transdanubia),
            DrawableResources.menu_cameras_western_transdanubia
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SOUTHERN_TRANSDANUBIA,
            mActivity!!.getString(StringResources.menu_southern_transdanubia),
            DrawableResources.menu_cameras_southern_transdanubia
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.CENTRAL_TRANSDANUBIA,
            mActivity!!.getString(StringResources.menu_central_transdanubia),
            DrawableResources.menu_cameras_central_transdanubia
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.BUDAPEST_REGION,
            mActivity!!.getString(StringResources.menu_budapest_region),
            DrawableResources.menu_cameras_budapest_region
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.NORTHERN_HUNGARY,
            mActivity!!.getString(StringResources.menu_northern_hungary),
            DrawableResources.menu_cameras_northern_hungary
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.NORTHERN_GREAT_PLAIN,
            mActivity!!.getString(StringResources.menu_northern_great_plain),
            DrawableResources.menu_cameras_northern_great_plain
        ))

        subOptions5.add(RoundMenuOption(
            RoundMenuOption.RoundMenuSubOption.SOUTHERN_GREAT_PLAIN,
            mActivity!!.getString(StringResources.menu_southern_great_plain),
            DrawableResources.menu_cameras_southern_great_plain
        ))


        // Cameras has seven sub-options and 27-degree spacing, so its padding target of 7 adds no
        // placeholders.
        res.add(RoundMenuOption(
            RoundMenuOption.RoundMenuMainOption.CAMERAS,
            mActivity!!.getString(StringResources.menu_cameras),
            DrawableResources.menu_cameras,
            subOptions5,
            CAMERA_DEGREE_PER_SUBOPTION
        ))

        // CALCULATE MENU PLACEHOLDER DATA
        for (i in res.indices) {
            // The target count comes from 200 degrees divided by the spacing. For cameras that is
            // 200 / 27 ≈ 7.41, which is rounded to the nearest whole number.
            val howManyWithPlaceholders = (200.0f / res[i].degreesPerSuboption).roundToInt()

            // The padding below is added directly to the option's own list.
            val currentPageSubMenuOptions = res[i].subOptionsWithPlaceholders as MutableList<RoundMenuOption>
            // Placeholders alternate between front and back, starting at the front, so the real
            // entries sit in the middle. For example, three missing slots give two in front and
            // one behind.
            var prependPlaceholder = true

            // Lists already at or above the target stay unchanged, because this loop only ever
            // adds.
            while (currentPageSubMenuOptions.size < howManyWithPlaceholders) {
                if (prependPlaceholder) {
                    currentPageSubMenuOptions.add(0, RoundMenuOptionPlaceholder())
                } else {
                    currentPageSubMenuOptions.add(RoundMenuOptionPlaceholder())
                }

                prependPlaceholder = !prependPlaceholder
            }

            // Runs only after padding for this option has finished, so it sees the padded list.
            res[i].prepareSubOptionsWithoutPlaceholders()
        }

        // ADD MENU OPTIONS AGAIN
        for (i in res.indices) {
            // res.indices is evaluated once as 0..4 before this loop adds anything, so the list
            // ends with ten entries: the same five option objects twice, in the same order.
            res.add(res[i])
        }

        // SET MENU OPTIONS
        RoundMenu.setMenuOptions(res)
    }

}
