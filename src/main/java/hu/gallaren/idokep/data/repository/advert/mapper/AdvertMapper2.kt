package hu.gallaren.idokep.data.repository.advert.mapper

import android.content.Context
import android.content.res.Resources
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertEntity
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity
import hu.gallaren.idokep.data.repository.IntegerResourceIds
import hu.gallaren.idokep.data.repository.advert.domain.AdvertRule
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert
import hu.gallaren.idokep.data.repository.advert.domain.VisibilityOverride

class AdvertMapper2(private val context: Context) {
    companion object {
        /**
         * Keeps the input order of the matching rules; an empty or non-matching list gives an
         * empty ArrayList.
         */
        fun toDomainAdverts(type: AdvertType, rules: List<AdvertRuleEntity>): ArrayList<AdvertRule> =
            rules
                .filter { it.advertType == type }
                .mapTo(ArrayList()) {
                    // A rule with no forced state is kept as DONT_CARE rather than dropped.
                    val visibilityOverride = when (it.forceState) {
                        true -> VisibilityOverride.FORCE_SHOW
                        false -> VisibilityOverride.FORCE_HIDE
                        null -> VisibilityOverride.DONT_CARE
                    }
                    AdvertRule(it.userName, visibilityOverride)
                }

        /**
         * The selector treats a code found in neither array as "rainy".
         */
        val sunnyCodes = arrayOf(
            "010", "021", "022"
        )

        val cloudyCodes = arrayOf(
            "023", "030", "011", "100"
        )
    }

    fun toDomainAdvert(
        advert: AdvertEntity,
        rules: java.util.ArrayList<AdvertRule>
    ): NormalImageAdvert {
        // All three main images are required, and a null one throws IllegalStateException before
        // anything is built; the non-consent images may stay null.
        val imageNormal = checkNotNull(advert.imageNormal)
        val imageLarge = checkNotNull(advert.imageLarge)
        val imageHuge = checkNotNull(advert.imageHuge)
        // advertUrl throws when the size resource is outside 0..2, while nonConsentImageUrl is just left null
        // then.
        return NormalImageAdvert(
            av = advert.av,
            av2 = advert.av2,
            ct = advert.ct,
            type = advert.type,
            rules = rules,
            isEnabled = advert.isEnabled,

            imageNormal = imageNormal,
            imageLarge = imageLarge,
            imageHuge = imageHuge,
            advertUrl = checkNotNull(
                pickBySize(
                    imageNormal,
                    imageLarge,
                    imageHuge,
                )
            ),

            nonConsentCt = advert.nonConsentCt,
            nonConsentImageNormal = advert.nonConsentImageNormal,
            nonConsentImageLarge = advert.nonConsentImageLarge,
            nonConsentImageHuge = advert.nonConsentImageHuge,
            nonConsentImageUrl = pickBySize(
                advert.nonConsentImageNormal,
                advert.nonConsentImageLarge,
                advert.nonConsentImageHuge
            ),
        )
    }

    // Chooses the image variant matching the device's advert size resource (0 when missing)
    private fun pickBySize(
        normal: String?,
        large: String?,
        huge: String?
    ): String? {
        val size = try {
            context.resources.getInteger(IntegerResourceIds.advert_size)
        } catch (e: Resources.NotFoundException) {
            0
        }
        // For example, size 1 returns the large URL and size 3 returns null.
        return when (size) {
            0 -> normal
            1 -> large
            2 -> huge
            else -> null
        }
    }
}
