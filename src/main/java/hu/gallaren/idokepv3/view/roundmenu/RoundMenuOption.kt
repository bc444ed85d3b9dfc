/*
 * RoundMenuOption models one node of a tree for a circular menu. Main options carry a list of
 * child options that may include placeholders, while sub-options built through the secondary
 * constructor have no children and take their main option from a fixed table. The option text is
 * split into lines when the object is built. Drawables and the placeholder-free child list stay
 * empty until prepareDrawables and prepareSubOptionsWithoutPlaceholders are called.
 */
package hu.gallaren.idokepv3.view.roundmenu

import android.content.Context
import android.graphics.drawable.Drawable

import java.io.Serializable

/**
 * Represents a menu option for the circular menu.
 * Each option may have sub-options, making it a tree structure for navigation.
 */
open class RoundMenuOption @JvmOverloads constructor(
        val mainOptionId: RoundMenuMainOption?,
        option: String?,
        private val iconResource: Int,
        val subOptionsWithPlaceholders: List<RoundMenuOption>,
        val degreesPerSuboption: Int = 25) : Serializable {
    enum class RoundMenuMainOption {
        FORECAST, MAPS, COGNITION, NEWS, CAMERAS
    }

    enum class RoundMenuSubOption {
        NONE, PLACEHOLDER,
        SHORT_TERM_FORECAST, LONG_TERM_FORECAST, MEDICAL_METEOROLOGY, SNOW_REPORT, POLLEN_REPORT, LAKE_BALATON,
        RADAR, TEMPERATURE, SATELLITE, SKYMAP, CLOUD, WIND, SMOG, SNOW, UV, LIGHTNING,
        MY_WEATHER, SUBMIT_PHOTO, BROADCAST, PREVIOUS_COGNITIONS,
        LATEST_NEWS, LATEST_PHOTOS, BROWSE,
        MINUTE_BY_MINUTE,
        WESTERN_TRANSDANUBIA, SOUTHERN_TRANSDANUBIA, CENTRAL_TRANSDANUBIA, BUDAPEST_REGION,
        NORTHERN_HUNGARY, NORTHERN_GREAT_PLAIN, SOUTHERN_GREAT_PLAIN
    }

    companion object {
        /**
         * Returns the main option a sub-option belongs to, or null for NONE and PLACEHOLDER.
         */
        private fun getMainOptionBySubOption(subOption: RoundMenuSubOption): RoundMenuMainOption? {
            // The when has no else branch, so every enum constant must be listed here, and a new
            // sub-option will not compile until it is mapped.
            return when (subOption) {
                RoundMenuSubOption.SHORT_TERM_FORECAST, RoundMenuSubOption.LONG_TERM_FORECAST, RoundMenuSubOption.MEDICAL_METEOROLOGY, RoundMenuSubOption.SNOW_REPORT, RoundMenuSubOption.POLLEN_REPORT, RoundMenuSubOption.LAKE_BALATON -> RoundMenuMainOption.FORECAST
                RoundMenuSubOption.RADAR, RoundMenuSubOption.TEMPERATURE, RoundMenuSubOption.SATELLITE, RoundMenuSubOption.SKYMAP, RoundMenuSubOption.CLOUD, RoundMenuSubOption.WIND, RoundMenuSubOption.SMOG, RoundMenuSubOption.SNOW, RoundMenuSubOption.UV, RoundMenuSubOption.LIGHTNING -> RoundMenuMainOption.MAPS
                RoundMenuSubOption.MY_WEATHER, RoundMenuSubOption.SUBMIT_PHOTO, RoundMenuSubOption.BROADCAST, RoundMenuSubOption.PREVIOUS_COGNITIONS -> RoundMenuMainOption.COGNITION
                RoundMenuSubOption.LATEST_NEWS, RoundMenuSubOption.LATEST_PHOTOS, RoundMenuSubOption.BROWSE, RoundMenuSubOption.MINUTE_BY_MINUTE -> RoundMenuMainOption.NEWS
                RoundMenuSubOption.WESTERN_TRANSDANUBIA, RoundMenuSubOption.SOUTHERN_TRANSDANUBIA, RoundMenuSubOption.CENTRAL_TRANSDANUBIA, RoundMenuSubOption.BUDAPEST_REGION, RoundMenuSubOption.NORTHERN_HUNGARY, RoundMenuSubOption.NORTHERN_GREAT_PLAIN, RoundMenuSubOption.SOUTHERN_GREAT_PLAIN -> RoundMenuMainOption.CAMERAS
                RoundMenuSubOption.NONE, RoundMenuSubOption.PLACEHOLDER -> null
            }
        }

        /**
         * Splits the option text into lines, dropping trailing empty lines.
         */
        private fun toOptionLines(option: String?): Array<String> {
            val optionLines: List<String> = if (option == null) {
                emptyList()
            } else {
                option.split("\n".toRegex())
            }
            // For example, "Short\nterm\n" splits into ["Short", "term", ""] and yields two lines,
            // while null yields an empty array.
            return optionLines.dropLastWhile { it.isEmpty() }.toTypedArray()
        }
    }

    var iconDrawable: Drawable? = null
        private set
    /**
     * This is computed once in the initializer, so the line count is fixed for the life of the
     * object.
     */
    private val mOptionLines: Array<String> = toOptionLines(option)

    /**
     * Sub-options without placeholders, filled by prepareSubOptionsWithoutPlaceholders
     */
    var subOptionsWithoutPlaceholders: List<RoundMenuOption>? = null
        private set
    var subOptionId: RoundMenuSubOption? = null
        private set

    /**
     * Options built this way have no children and a spread of 0 degrees. NONE and PLACEHOLDER
     * leave mainOptionId null. subOptionId can only be set after the primary constructor runs, so
     * options built through the primary constructor keep a null subOptionId.
     */
    constructor(subOptionId: RoundMenuSubOption, option: String?, iconResource: Int) : this(getMainOptionBySubOption(subOptionId), option, iconResource, emptyList<RoundMenuOption>(), 0) {
        this.subOptionId = subOptionId
    }

    /**
     * Any index outside 0 until getOptionLinesCount() throws an ArrayIndexOutOfBoundsException.
     */
    fun getOptionLine(index: Int): String {
        return mOptionLines[index]
    }

    fun getOptionLinesCount(): Int {
        return mOptionLines.size
    }

    /**
     * This is true only for nodes built with PLACEHOLDER through the secondary constructor.
     */
    val isPlaceholder: Boolean
        get() = subOptionId === RoundMenuSubOption.PLACEHOLDER

    /**
     * Recursively prepares all drawables
     */
    fun prepareDrawables(context: Context, iconSize: Int) {
        // When the resource id is 0, this node gets no drawable and none of its children are
        // visited either.
        if (iconResource != 0) {
            iconDrawable = context.getDrawable(iconResource)
            // The bounds form an iconSize-by-iconSize square anchored at the origin.
            iconDrawable!!.setBounds(0, 0, iconSize, iconSize)
            for (subOption in subOptionsWithPlaceholders) {
                subOption.prepareDrawables(context, iconSize)
            }
        }
    }

    fun prepareSubOptionsWithoutPlaceholders() {
        val newSubOptions = ArrayList<RoundMenuOption>()
        // The list is published before it is filled and keeps the original order of the children.
        // Only this level is filtered; the children's own lists are left untouched, and each call
        // replaces the previous list.
        subOptionsWithoutPlaceholders = newSubOptions
        for (subOption in subOptionsWithPlaceholders) {
            if (!subOption.isPlaceholder) {
                newSubOptions.add(subOption)
            }
        }
    }
}
