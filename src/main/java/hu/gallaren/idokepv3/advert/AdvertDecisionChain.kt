/*
 * Decides whether each kind of advert may be shown by running an ordered list of rules for that
 * advert type against the advert list read from the repository's flow. The constructor pulls the
 * advertising source, preferences and user repository from the Hilt singleton component and fills
 * every list once. A decision ends at the first rule that answers TRUE or FALSE, and it is false
 * when every rule answers UNKNOWN. Clothing adverts skip the rules and check their own fields
 * instead. shouldShowStepAd adds a step counter kept in preferences, so an allowed interstitial is
 * shown only every few calls.
 */
package hu.gallaren.idokepv3.advert

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import hu.gallaren.idokep.common.advert.AdvertType
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences
import hu.gallaren.idokep.data.repository.advertising.AdvertisingSource
import hu.gallaren.idokep.data.repository.advert.AdvertRepositoryImpl
import hu.gallaren.idokep.data.repository.advert.AdvertSyncLambda
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository
import hu.gallaren.idokep.data.repository.advert.domain.Advert
import hu.gallaren.idokep.data.repository.advert.domain.ClothesAdvert
import hu.gallaren.idokep.data.repository.advert.domain.DefaultAdvert
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokepv3.IdokepApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Suppress("unused")
const val INTENT_KEY_AD_START = "ad_start"

@Suppress("unused")
const val INTENT_KEY_FROM_AD = "ad_from"

private const val DECISION_TAG = "decision"
/**
 * Steps between interstitials when the interstitial config has no priority; with 7, the seventh
 * counted call returns true.
 */
private const val DEFAULT_STEP_BEFORE_AD = 7

class AdvertDecisionChain(
    private val advertRepository : BaseAdvertRepository
) {

    /**
     * Lets this plainly constructed class read singletons from Hilt; it must be installed in
     * SingletonComponent to match the EntryPoints.get call on the application.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdvertDecisionChainEntryPoint {
        fun adAvailabilityRepository() : AdvertisingSource
        fun preferences() : IdokepPreferences
        fun userRepository() : UserRepository
    }

    private val adAvailabilityRepository : AdvertisingSource

    private val preferences : IdokepPreferences

    private val userRepository : UserRepository

    /**
     * One rule list per advert type; insertion order is evaluation order, and the lists are only
     * filled in init.
     */
    private val mSplashDecision = mutableListOf<AdvertDecisionRule>()
    private val mSliderDecision = mutableListOf<AdvertDecisionRule>()
    private val mPRNewsDecision = mutableListOf<AdvertDecisionRule>()
    private val mInterstitialtDecision = mutableListOf<AdvertDecisionRule>()
    private val mBillboardDecision = mutableListOf<AdvertDecisionRule>()
    private val mZoomAdDecision = mutableListOf<AdvertDecisionRule>()
    private val mGyroscopeAdDecision = mutableListOf<AdvertDecisionRule>()
    private val mWebcamAdDecision = mutableListOf<AdvertDecisionRule>()
    private val mSliderGoogleAdDecision = mutableListOf<AdvertDecisionRule>()


    init {

        // The application instance must already exist when this class is constructed.
        val hiltEntryPoint = EntryPoints.get(IdokepApplication.instance, AdvertDecisionChainEntryPoint::class.java)

        adAvailabilityRepository = hiltEntryPoint.adAvailabilityRepository()

        preferences = hiltEntryPoint.preferences()

        userRepository = hiltEntryPoint.userRepository()

        // Splash
        with(mSplashDecision) {
            // Splash alone adds SplashDailyRule, placed after ExceptionalRule and before the
            // cognition and dynamic rules.
            add(ExceptionalRule(AdvertType.SPLASH, userRepository))
            add(SplashDailyRule())
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.SPLASH))
        }

        // Slider
        with(mSliderDecision) {
            add(ExceptionalRule(AdvertType.SLIDER_MAP, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.SLIDER_MAP))
        }

        // PR news
        with(mPRNewsDecision) {
            add(ExceptionalRule(AdvertType.PR_NEWS, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.PR_NEWS))
        }

        // Interstitial
        with(mInterstitialtDecision) {
            add(ExceptionalRule(AdvertType.INTERTISTIAL, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.INTERTISTIAL))
        }

        // Billboard
        with(mBillboardDecision) {
            add(ExceptionalRule(AdvertType.BILLBOARD, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.BILLBOARD))
        }

        // ZoomAd
        with(mZoomAdDecision) {
            add(ExceptionalRule(AdvertType.ZOOM, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.ZOOM))
        }

        // GyroscopeAd
        with(mGyroscopeAdDecision) {
            add(ExceptionalRule(AdvertType.GYROSCOPE, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.GYROSCOPE))
        }

        // WebcamAd
        with(mWebcamAdDecision) {
            add(ExceptionalRule(AdvertType.WEBCAM_FULLSCREEN, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.WEBCAM_FULLSCREEN))
        }

        // Slider Google
        with(mSliderGoogleAdDecision) {
            add(ExceptionalRule(AdvertType.SLIDER_MAP_GOOGLE, userRepository))
            add(CognitionRule(adAvailabilityRepository, userRepository))
            add(DynamicRule(AdvertType.SLIDER_MAP_GOOGLE))
        }

    }

    /**
     * Returns false for a null advert list, a null rule set or an empty rule set. Otherwise the
     * first definitive answer wins: for rule answers UNKNOWN, FALSE, TRUE the result is false at
     * the second rule, and the third is never asked.
     */
    private fun decideOnList(domainToDecideOn: List<Advert>?, ruleSet: List<AdvertDecisionRule>?): Boolean {
        ruleSet.toString()

        if (domainToDecideOn == null)  return false

        domainToDecideOn.toString()

        if (ruleSet == null) return false

        for (rule in ruleSet) {
            when (rule.decide(domainToDecideOn)) {
                AdvertDecisionRule.Decision.TRUE -> {
                    rule.toString()
                    return true
                }
                AdvertDecisionRule.Decision.FALSE -> {
                    rule.toString()
                    return false
                }
                else -> rule.toString()
            }
        }

        return false
    }

    /**
     * Blocks the calling thread until the flow emits its first list. The repository must be an
     * AdvertRepositoryImpl or the cast fails, and types not listed below raise
     * IllegalStateException.
     */
    fun decide(advertType: AdvertType): Boolean = runBlocking {

        val domainToDecideOn = (advertRepository as AdvertRepositoryImpl).advertFlow.first() as List<Advert>

        when (advertType) {
            AdvertType.SPLASH -> decideOnList(domainToDecideOn, mSplashDecision)
            AdvertType.SLIDER_MAP -> decideOnList(domainToDecideOn, mSliderDecision)
            AdvertType.PR_NEWS -> decideOnList(domainToDecideOn, mPRNewsDecision)
            AdvertType.INTERTISTIAL -> decideOnList(domainToDecideOn, mInterstitialtDecision)
            AdvertType.BILLBOARD -> decideOnList(domainToDecideOn, mBillboardDecision)
            AdvertType.ZOOM -> decideOnList(domainToDecideOn, mZoomAdDecision)
            // The clothing branch ignores the list fetched above and reads the flow again inside
            // decideOnClothes.
            AdvertType.CLOTHING -> decideOnClothes()
            AdvertType.GYROSCOPE -> decideOnList(domainToDecideOn, mGyroscopeAdDecision)
            AdvertType.WEBCAM_FULLSCREEN -> decideOnList(domainToDecideOn, mWebcamAdDecision)
            AdvertType.SLIDER_MAP_GOOGLE -> decideOnList(domainToDecideOn, mSliderGoogleAdDecision)
            else -> error("Unknown type: $advertType")
        }

    }

    /**
     * True only when a CLOTHING advert exists, has measurement enabled and has a non-empty av. For
     * example, measurement enabled with an empty av gives false. A CLOTHING advert that is not a
     * ClothesAdvert fails the cast.
     */
    fun decideOnClothes(): Boolean = runBlocking {

        val domainToDecideOn = (advertRepository as AdvertRepositoryImpl).advertFlow.first() as List<Advert>

        domainToDecideOn
            .find { it.type == AdvertType.CLOTHING }
            .let { it as ClothesAdvert? }
            .let { ad ->
                ad?.av.let { av ->

                    ad != null
                            && ad.isMeasurementEnabled
                            && av != null
                            && av.isNotEmpty()
                }
            }

    }

    /**
     * Syncs the adverts synchronously and returns the imageUrl of the first advert of the given
     * type, or null if there is none.
     */
    fun getAv2Url(advertType: AdvertType): String? {

        return runBlocking {
            AdvertSyncLambda(advertRepository)()
        }
            .find { it.type == advertType }
            ?.let { ad -> ad.imageUrl }
    }

    /**
     * Same synchronous lookup as getAv2Url, but returns the advert's id.
     */
    fun getAvUr(advertType: AdvertType): String? {

        return runBlocking {
            AdvertSyncLambda(advertRepository)()
        }
            .find { it.type == advertType }
            ?.let { ad -> ad.id }
    }

    /**
     * The counter moves only when the interstitial chain allows it and consent is stored. With
     * priority 3 and a stored 0, the calls store 1 (false), then 2 (false), then reach 3, reset to
     * 0 and return true.
     */
    fun shouldShowStepAd(): Boolean {
        val advertType = AdvertType.INTERTISTIAL

        // if both server side should show interstitial and user gave consent get those parameters from config
        if (decide(advertType) && IdokepPreferences.INSTANCE.mPrefs.getBoolean("consentObtained", false)) {

            // A missing config gives null here, so the default step count is used.
            val interstitialConfig = advertRepository.fetchAdvert(advertType) as DefaultAdvert?

            // get ad step counter from preferences
            val adStepCounter = preferences.mPrefs.getInt("ad-step-counter", 0) + 1
            // A priority of 1 or less makes every allowed call return true.
            val priority = interstitialConfig?.priority ?: DEFAULT_STEP_BEFORE_AD

            if (adStepCounter >= priority) {
                // reset counter
                preferences.setAdStepCounter(0)

                return true
            } else {
                preferences.setAdStepCounter(adStepCounter) // sweep step count up
            }
        }

        return false
    }
}
