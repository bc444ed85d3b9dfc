/*
 * Fetches remote app settings, rewrites them into the shape the rest of the SDK stores, and limits
 * how often fetches run. A fetch starts either from start, as a background refresh, or from
 * onAdRequested through scheduleCldFetch, which waits a flag-set delay and then calls
 * fetchCldAndUpdate. That method either hands a JSON request to requestFactory or takes the
 * in-process path: fetchAppSettingsWithRetries calls fetchCldConfig, which builds the URL in
 * fetchAdConfig, runs it, parses the body and normalizes it in parseCldResponse. executeCldFetch
 * saves any non-null result and notifies cldStore. isFetchDisabled, lastFetchAppSettingsTime and
 * lastRefreshTime hold the throttle state, and mutex guards the writes to them.
 */
package dramerex

import dramerex.JsonUtils.addIfAbsent
import dramerex.JsonUtils.getArrayOrNull
import dramerex.JsonUtils.getObjectOrNull
import dramerex.JsonUtils.getOrCreateObject
import dramerex.JsonUtils.isTrueish
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.google.android.libraries.ads.mobile.sdk.common.m
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

internal class AdScope(
  val coroutineContext: CoroutineContext,
  val coroutineScope: CoroutineScope,
  val appContext: Context,
  val appInfoProvider: AppInfoProvider,
  val requestId: String,
  val cldStore: CldStore,
  val cldRepository: AppSettingsLoader,
  val eventLogger: SessionCloser,
  val errorReporter: PermissionGate,
  val clock: ClockProvider,
  val flagStore: FlagStore,
  val networkExecutor: EventReporter,
  val requestFactory: AdSuspendTask,
  val requestRunner: RequestRunner,
  val geoInfoProvider: GeoInfoProvider,
  val networkSignals: NetworkSignalsProvider,
) : ConfigLoaderBase(), ConfigLoader {

  /**
   * Set while a scheduled fetch is waiting or running, so that isFetchThrottled turns away other
   * callers; fetchCldAndUpdate clears it when it finishes.
   */
  var isFetchDisabled = false
  /**
   * Guards the throttle fields. kotlinx Mutex is not reentrant, so nothing called while it is held
   * (such as isFetchThrottled) may lock it again.
   */
  val mutex = Mutex()

  /**
   * Elapsed-realtime stamp of the last time scheduleCldFetch accepted a fetch; ZERO means none
   * yet, which disables the short throttle.
   */
  var lastFetchAppSettingsTime: Duration = Duration.ZERO

  /**
   * Elapsed-realtime stamp of the last fetch that produced settings, set in executeCldFetch; ZERO
   * means never and disables the refresh-interval check.
   */
  var lastRefreshTime: Duration = Duration.ZERO

  suspend fun fetchCldConfig(
    requestData: com.google.android.libraries.ads.mobile.sdk.internal.initialization.a,
  ): FetchResult {
    // Any early failure (no matching id, transport error) is passed straight back, so the casts
    // below only run on success values.
    val adConfigResult = fetchAdConfig(requestData)
    if (adConfigResult is ClosableResult) {
      return adConfigResult
    }

    val request = (adConfigResult as FetchSuccess).value as HttpRequest
    val fetchResult = requestRunner.execute(request)
    if (fetchResult is ClosableResult) {
      return fetchResult
    }

    val responseBody = ((fetchResult as FetchSuccess).value as HttpResponse).body
    // A missing body becomes an empty string; Gson returns null for empty input, which takes the
    // parse-failure branch on the next line.
    val appSettingsJson = if (responseBody != null) responseBody.readText() else ""
    try {
      val rootObject = Gson().fromJson(appSettingsJson, JsonObject::class.java) ?: return FetchFailure(
          "Failed to parse CLD response.",
          ErrorCode.INTERNAL_ERROR,
        )
      return parseCldResponse(rootObject)
    } catch (e: JsonSyntaxException) {
      return FetchFailure("Failed to parse CLD response.", ErrorCode.INTERNAL_ERROR)
    }
  }

  fun parseCldResponse(rootObject: JsonObject): FetchResult {
    val appRootObject = rootObject

    // Only a numeric status of exactly 1 is accepted; a missing status gives null, which is not 1
    // and so fails.
    if (appRootObject.get(STATUS)?.asInt != 1) {
      return FetchFailure("Response status not OK - ${appRootObject.get(STATUS)}")
    }

    // Strings that count as true for isTrueish in every check below; the flag can replace the
    // default list.
    val trueishValues = flagStore.readFlag(
      "gads:is_trueish_values",
      listOf("true", "t", "yes", "y", "1"),
      ConfigFlag.STRING_LIST,
    )
    val commonSettings = appRootObject.getOrCreateObject(COMMON_SETTINGS)
    // Copies the top-level app_id into common_settings only when common_settings has none, so a
    // server-provided value wins.
    commonSettings.addIfAbsent(APP_ID, appRootObject.get(APP_ID))

    appRootObject.remove(PREFETCH_DIRECTIVE)
    appRootObject.remove(PERSISTABLE_BANNER_AD_UNIT_IDS)

    val experimentParams = try {
      appRootObject.getAsJsonObject(EXPERIMENT_PARAM)
    } catch (e: Exception) {
      null
    }
    // LinkedHashSet drops duplicate ids but keeps first-seen order, e.g. ["7","9","7"] becomes
    // ["7","9"].
    val legacyExperimentIds = LinkedHashSet<String>()
    experimentParams?.getArrayOrNull(LEGACY_EXPERIMENT_IDS)?.forEach { element ->
      legacyExperimentIds.add(element.asString)
    }

    // exp_param is removed only once its ids have been moved; with no ids it stays in the settings
    // untouched.
    if (legacyExperimentIds.isNotEmpty()) {
      commonSettings.add(LEGACY_EXPERIMENT_IDS, Gson().toJsonTree(legacyExperimentIds.toList()))
      appRootObject.remove(EXPERIMENT_PARAM)
    }

    // Without a server TTL the flag default applies: 3 days is written as 259200 seconds.
    if (!appRootObject.has(CACHE_TTL_SEC)) {
      val defaultCldTtl = flagStore.readFlag(
        "gads:default_cld_ttl_secs",
        FlagDefaults.duration(3, DurationUnit.DAYS, "gads:default_cld_ttl_secs"),
        ConfigFlag.DURATION_SECONDS,
      )
      appRootObject.addProperty(CACHE_TTL_SEC, defaultCldTtl.inWholeSeconds)
    }

    // Renames ad_unit_settings to ad_unit_id_settings, replacing any array already stored under
    // the new key.
    appRootObject.getArrayOrNull(AD_UNIT_SETTINGS)?.let {
      appRootObject.add(AD_UNIT_ID_SETTINGS, it)
      appRootObject.remove(AD_UNIT_SETTINGS)
    }

    appRootObject.getArrayOrNull(AD_UNIT_ID_SETTINGS)?.let { adUnitIdSettings ->
      // Flatten is_mediation.
      for (adSetting in adUnitIdSettings) {
        if (!adSetting.isJsonObject) continue
        val adSettingObject = adSetting.asJsonObject
        val isMediationValue = adSettingObject.get(IS_MEDIATION)
        // Only trueish values are copied into request_signals; a false or missing is_mediation
        // leaves request_signals unchanged.
        if (isMediationValue.isTrueish(trueishValues)) {
          val requestSignalsObject = adSettingObject.getOrCreateObject(REQUEST_SIGNALS)
          requestSignalsObject.add(IS_MEDIATION, isMediationValue)
        }
      }

      // Create ad_unit_patterns.
      val inventoryUnitRegex = Pattern.compile(
        flagStore.readFlag(
          "gads:ad_manager_inventory_unit_regex",
          "^/(\\d+)(/.*)?$",
          ConfigFlag.STRING,
        ),
      )
      // Groups matching ids by format. Only ids that fit the inventory regex, by default a slash,
      // digits and an optional path such as "/123/abc", get patterns.
      val formatsIdsMap = mutableMapOf<String, MutableList<String>>()
      for (adSetting in adUnitIdSettings) {
        if (!adSetting.isJsonObject) continue
        val adSettingObject = adSetting.asJsonObject
        val id = adSettingObject.get(AD_UNIT_ID)?.asString
        val format = adSettingObject.get(FORMAT)?.asString
        // Entries with an empty or missing id or format are skipped, so a format with no valid ids
        // never appears in the map.
        if (!id.isNullOrEmpty() && !format.isNullOrEmpty() && inventoryUnitRegex.matcher(id).matches()) {
          formatsIdsMap.getOrPut(format) { mutableListOf() }.add(id)
        }
      }
      if (formatsIdsMap.isNotEmpty()) {
        val includeAndExcludePatterns = mutableMapOf<String, JsonArray>()
        val isSupportSubAdUnit = flagStore.readFlag(
          "gads:match_child_ad_unit_regex:enabled",
          true,
          ConfigFlag.BOOLEAN,
        )
        for ((format, ids) in formatsIdsMap) {
          // Sort ids by length in ascending order.
          val sortedIds = ids.sortedBy { it.length }
          val includeExcludePairs = JsonArray()
          sortedIds.forEach { id ->
            val charsToEscape = flagStore.readFlag(
              "gads:ad_unit_id_chars_to_escape",
              "<([{\\^=\$!|]})?*+.>-",
              ConfigFlag.STRING,
            )
            // Each special regex character is rewritten as a hex escape that java.util.regex reads
            // literally, e.g. '.' (code 0x2e) becomes \x{2e}, so "a.b" matches only itself.
            val escapedId = buildString {
              id.forEach { char ->
                if (char in charsToEscape) {
                  append("\\x{${char.code.toString(16)}}")
                } else {
                  append(char)
                }
              }
            }
            // For "/123/abc", including becomes ^/123/abc/?$ (the id with an optional trailing
            // slash) and excluding becomes ^/123/abc/(//)*[^/], which matches any child path under
            // the id.
            var including = "^$escapedId/?$"
            var excluding = "^$escapedId/(//)*[^/]"
            if (isSupportSubAdUnit) {
              // Let the first number also match a comma-separated child id.
              val numberPattern = Pattern.compile("\\d+")
              val includingMatcher = numberPattern.matcher(including)
              // Only the first digit run is widened: ^/123/abc/?$ becomes ^/123(,\d+)?/abc/?$, so
              // "/123,456/abc" also matches.
              if (includingMatcher.find()) {
                including = including.replaceRange(
                  includingMatcher.start(),
                  includingMatcher.end(),
                  "${includingMatcher.group()}(,\\d+)?",
                )
              }
              val excludingMatcher = numberPattern.matcher(excluding)
              if (excludingMatcher.find()) {
                excluding = excluding.replaceRange(
                  excludingMatcher.start(),
                  excludingMatcher.end(),
                  "${excludingMatcher.group()}(,\\d+)?",
                )
              }
            }
            val includingJsonArray = JsonArray()
            // Both patterns are joined into the single including entry as alternatives, and the
            // excluding array is left empty.
            includingJsonArray.add("$including|$excluding")
            val patternObject = JsonObject()
            patternObject.add("including", includingJsonArray)
            patternObject.add("excluding", JsonArray())
            // Records the source id, so a match on either alternative maps back to this ad unit.
            patternObject.addProperty(EFFECTIVE_AD_UNIT_ID, id)
            includeExcludePairs.add(patternObject)
          }
          includeAndExcludePatterns[format] = includeExcludePairs
        }
        val adUnitPatternsObject = JsonObject()
        for ((format, pattern) in includeAndExcludePatterns) {
          adUnitPatternsObject.add(format, pattern)
        }
        // Written only when at least one format had a valid id; otherwise no ad_unit_patterns key
        // is added.
        appRootObject.add(AD_UNIT_PATTERNS, adUnitPatternsObject)
      }
    }

    // Update the AdColony adapter data.
    val initializerConfig = appRootObject
      .getOrCreateObject(INITIALIZER_SETTINGS)
      .getOrCreateObject(CONFIG)
    val adColonyAdapterNameList =
      flagStore.readFlag(
        "gads:ad_colony_adapters_name_list_for_cld",
        listOf(
          "GADMediationAdapterAdColony",
          "GADMAdapterAdColony",
          "com.google.ads.mediation.adcolony.AdColonyMediationAdapter",
          "com.jirbo.adcolony.AdColonyAdapter",
        ),
        ConfigFlag.STRING_LIST,
      )
    // Adapter names that are absent, or whose config has no data array, are skipped; every
    // matching one has its data array replaced by the filtered copy.
    adColonyAdapterNameList.forEach { adapterName ->
      val adColonyAdapterConfig = initializerConfig.getObjectOrNull(adapterName) ?: return@forEach
      val legacyDataArray = adColonyAdapterConfig.getArrayOrNull(DATA) ?: return@forEach
      val updatedDataArray = JsonArray()
      for (legacyComponent in legacyDataArray) {
        if (!legacyComponent.isJsonObject) continue
        // getAsJsonObject throws when the value is not an object, which here counts as missing
        // data, and the entry is dropped.
        val legacyData = try {
          legacyComponent.asJsonObject.getAsJsonObject(DATA)
        } catch (e: Exception) {
          null
        }
        ?: continue
        // Backfill zone ids.
        legacyData.addIfAbsent(ZONE_IDS, legacyData.get(ZONE_ID))
        legacyData.addIfAbsent(ZONE_ID, legacyData.get(ZONE_IDS))
        // Entries are kept only when all three keys exist after backfilling, so one with neither
        // zone key or no app_id is dropped.
        if (legacyData.has(ZONE_ID) && legacyData.has(ZONE_IDS) && legacyData.has(APP_ID)) {
          updatedDataArray.add(legacyComponent)
        }
      }
      adColonyAdapterConfig.add(DATA, updatedDataArray)
    }

    // Flatten eoid_opt_in at the top level and remove "publisher_permissions".
    val publisherPermissions = appRootObject.getArrayOrNull(PUBLISHER_PERMISSIONS)
    // The array is removed before it is read, so the stored settings never contain
    // publisher_permissions, whatever the loop finds.
    appRootObject.remove(PUBLISHER_PERMISSIONS)
    var isEoidOptInAllowed = publisherPermissions?.size() ?: 0 > 0
    val optOutPlatforms = mutableListOf<String>()
    val p13nDisabledPlatforms = mutableListOf<String>()
    (publisherPermissions ?: JsonArray()).forEach { publisherPermission ->
      if (!publisherPermission.isJsonObject) return@forEach
      val permissionObject = publisherPermission.asJsonObject
      // Stays true only while every eoid_enabled value is trueish.
      isEoidOptInAllowed =
        if (isEoidOptInAllowed) permissionObject.get(EOID_ENABLED).isTrueish(trueishValues) else false

      // Entries without a platform still count toward the eoid result above but add nothing to the
      // two platform lists.
      val platformName = permissionObject.get(PLATFORM)?.asString ?: return@forEach
      if (permissionObject.get(SAME_APP_KEY_OPT_OUT).isTrueish(trueishValues)) {
        optOutPlatforms.add(platformName)
      }
      if (permissionObject.get(SAME_APP_KEY_P13N_DISABLED).isTrueish(trueishValues)) {
        p13nDisabledPlatforms.add(platformName)
      }
    }

    // Always written, so common_settings holds an explicit opt-in value even when no permissions
    // came back.
    commonSettings.addProperty(EOID_OPT_IN, isEoidOptInAllowed)
    // The platform lists are added only when non-empty, so readers must treat a missing key as an
    // empty list.
    if (optOutPlatforms.isNotEmpty()) {
      commonSettings.add(SAME_APP_KEY_OPT_OUT_PLATFORMS, Gson().toJsonTree(optOutPlatforms))
    }
    if (p13nDisabledPlatforms.isNotEmpty()) {
      commonSettings.add(
        SAME_APP_KEY_P13N_DISABLED_PLATFORMS,
        Gson().toJsonTree(p13nDisabledPlatforms),
      )
    }

    // Remove platform_settings.
    val platformSettings = try {
      // Read inside try because getAsJsonObject throws when platform_settings is present but not
      // an object; that case is treated as absent.
      appRootObject.getAsJsonObject(PLATFORM_SETTINGS)
    } catch (e: Exception) {
      null
    }
    appRootObject.remove(PLATFORM_SETTINGS)
    val gmpAppId = platformSettings?.let { settings ->
      try {
        settings.getAsJsonObject(GA_SETTINGS)?.get(GMP_APP_ID)
      } catch (e: Exception) {
        null
      }
    }
    // The gmp_app_id from ga_settings fills common_settings only when no value is already there.
    commonSettings.addIfAbsent(GMP_APP_ID, gmpAppId)

    // Remove odf_settings.
    appRootObject.remove(ODF_SETTINGS)

    // Build signal_adapters from adapter_settings when it is missing or empty.
    val signalPermissions = appRootObject.getArrayOrNull(SIGNAL_ADAPTERS)
    // A non-empty server list is used as it is; the adapter_settings fallback runs only when
    // signal_adapters is missing or empty.
    val signalAdapters = if (signalPermissions != null && signalPermissions.size() != 0) {
      signalPermissions
    } else {
      val adapterSettings = appRootObject.getArrayOrNull(ADAPTER_SETTINGS)
      if (adapterSettings != null && adapterSettings.size() > 0) {
        val adapters = JsonArray()
        for (adapterSetting in adapterSettings) {
          if (!adapterSetting.isJsonObject) continue
          val adapterObject = adapterSetting.asJsonObject
          val adapter = JsonObject()
          adapter.addIfAbsent(ADAPTER_CLASS_NAME, adapterObject.get(ADAPTER_CLASS_NAME))
          val permissionSet = adapterObject.getArrayOrNull(PERMISSION_SET)
          if (permissionSet != null) {
            // collect_signals is true only when every object in permission_set has
            // collect_secure_signals true. Non-object entries pass, and an empty set gives true.
            adapter.addProperty(
              COLLECT_SIGNALS,
              permissionSet.all {
                !it.isJsonObject || it.asJsonObject.get(COLLECT_SECURE_SIGNALS)?.asBoolean == true
              },
            )
            // keep_for_rendering follows the same rule with enable_rendering:
            // [{"enable_rendering":false}] gives false, so the adapter survives the filter below.
            adapter.addProperty(
              KEEP_FOR_RENDERING,
              permissionSet.all {
                !it.isJsonObject || it.asJsonObject.get(ENABLE_RENDERING)?.asBoolean == true
              },
            )
          }
          // An adapter is added even without permission_set; it then has no keep_for_rendering
          // value and is kept by the filter below.
          adapters.add(adapter)
        }
        appRootObject.add(SIGNAL_ADAPTERS, adapters)
        adapters
      } else {
        null
      }
    }

    // Remove signal adapters used for rendering.
    if (signalAdapters != null && signalAdapters.size() != 0) {
      val updatedSignalAdapters = JsonArray()
      for (signalPermission in signalAdapters) {
        if (!signalPermission.isJsonObject) continue
        if (
          !signalPermission.asJsonObject.get(KEEP_FOR_RENDERING).isTrueish(trueishValues)
        ) {
          updatedSignalAdapters.add(signalPermission)
        }
      }
      appRootObject.add(SIGNAL_ADAPTERS, updatedSignalAdapters)
    }

    // The normalized settings travel as a string inside an object shaped like a fetch response,
    // which executeCldFetch saves as it is.
    val fetchResult = JsonObject()
    fetchResult.addProperty("isSuccessful", true)
    fetchResult.addProperty("appSettingsJson", appRootObject.toString())
    fetchResult.addProperty("errorReason", "")
    return FetchSuccess(fetchResult)
  }

  override suspend fun start(): FetchResult {
    // The refresh runs in the background and start reports success at once, whether or not a fetch
    // was allowed or later succeeds.
    coroutineScope.launchSafely {
      if (isFetchThrottled()) fetchCldAndUpdate(isRefresh = true, requestId = null)
    }
    return FetchSuccess(Unit)
  }

  suspend fun getTimeSinceLastRefresh(): Long {
    mutex.withLock {
      // Milliseconds since the last fetch that produced settings, or 0 when there has been none.
      return if (lastRefreshTime == Duration.ZERO) {
        0L
      } else {
        SystemClock.elapsedRealtime() - lastRefreshTime.inWholeMilliseconds
      }
    }
  }

  /**
   * Schedules a cld fetch after a delay.
   */
  suspend fun scheduleCldFetch(requestId: String): Boolean {
    // The delay is read before the lock so the lock is held only for the check and the state
    // updates.
    val fetchDelay = flagStore.readFlag(
      "gads:cld_fetch_delay_on_cache_hit",
      FlagDefaults.duration(60, DurationUnit.SECONDS, "gads:cld_fetch_delay_on_cache_hit"),
      ConfigFlag.DURATION_SECONDS,
    )
    mutex.withLock {
      // The check, the disabling and the timestamp happen under one lock, so of two concurrent
      // callers only the first goes on and the second gets false.
      if (!isFetchThrottled()) return false
      isFetchDisabled = true
      lastFetchAppSettingsTime = SystemClock.elapsedRealtime().milliseconds
    }
    delay(fetchDelay)
    // Runs the fetch on the class's coroutineContext after the delay; the result is whether
    // settings were saved.
    return withContext(coroutineContext) {
      fetchCldAndUpdate(isRefresh = false, requestId = requestId)
    }
  }

  private suspend fun fetchCldAndUpdate(isRefresh: Boolean, requestId: String?): Boolean {
    val initializationConfig = appInfoProvider.getInitializationConfig()
    // With no initialization config the application id is an empty string, which the id regexes in
    // fetchAdConfig then have to match.
    val applicationId = if (initializationConfig != null) initializationConfig.a else ""
    val packageName = appContext.packageName
    // versionCode is null when applicationInfo is missing or the package lookup fails, and the vnm
    // parameter is then left out.
    val versionCode: Int? = try {
      val applicationInfo = appContext.applicationInfo
      if (applicationInfo != null) {
        appContext.packageManager.getPackageInfo(applicationInfo.packageName, 0).versionCode
      } else {
        null
      }
    } catch (e: PackageManager.NameNotFoundException) {
      null
    }
    val requestData =
      com.google.android.libraries.ads.mobile.sdk.internal.initialization.a(
        applicationId,
        requestId,
        isRefresh,
        packageName,
        versionCode,
        this.requestId,
        flagStore.experimentState.getExperimentIds(),
      )
    val requestJson = Gson().toJsonTree(requestData).asJsonObject
    val wasFetchSuccessful =
      if (!flagStore.readFlag("gads:fetch_cld_in_native:enabled", false, ConfigFlag.BOOLEAN)) {
        executeCldFetch { requestFactory.run(requestJson) }
      } else {
        executeCldFetch {
          val fetchResult = fetchAppSettingsWithRetries(requestData)
          // Any non-success result becomes null, which executeCldFetch treats as a failed fetch.
          if (fetchResult is FetchSuccess) fetchResult.value as JsonObject else null
        }
      }
    // Prefetch after a successful fetch that was not a refresh.
    if ((flagStore.isPreloadEnabled || flagStore.preloadSampleRate > 0.0) && wasFetchSuccessful && !isRefresh) {
      coroutineScope.launchSafely { networkExecutor.prefetch() }
    }

    // Runs after both paths, since executeCldFetch catches their exceptions, and lets later
    // scheduleCldFetch calls pass isFetchThrottled again.
    mutex.withLock { isFetchDisabled = false }

    return wasFetchSuccessful
  }

  internal suspend fun fetchAppSettingsWithRetries(
    requestData: com.google.android.libraries.ads.mobile.sdk.internal.initialization.a,
  ): FetchResult {
    // Attempts total retries + 1, so 0 means a single try.
    val retries: Int = flagStore.readFlag(
      "gads:cld_request_retries",
      FlagStoreDefaults.intDefault(flagStore, "gads:cld_request_retries", 0),
      ConfigFlag.INT,
    )
    var delayDuration: Duration = flagStore.readFlag(
      "gads:cld_request_throttle_interval_ms",
      FlagDefaults.duration(5, DurationUnit.SECONDS, "gads:cld_request_throttle_interval_ms"),
      ConfigFlag.DURATION_MILLIS,
    )

    for (retryCount in 0..retries) {
      val fetchResult = fetchCldConfig(requestData)
      // Success returns at once. A closable result also returns at once when requestData.c is
      // false, or on the last attempt.
      if (
        fetchResult is FetchSuccess ||
          (fetchResult is ClosableResult && (!requestData.c || retryCount == retries))
      ) {
        return fetchResult
      }

      if (retryCount == retries) break
      delay(delayDuration)
      // The wait triples after each failed try: with 2 retries and the 5 s default, the tries are
      // spaced 5 s and then 15 s apart.
      delayDuration *= 3
    }

    return FetchFailure(
      "Failed to successfully fetch app settings after all retries.",
      ErrorCode.INTERNAL_ERROR,
    )
  }

  override suspend fun onAdRequested(requestData: m) {
    scheduleCldFetch(requestData.m())
  }

  /** Returns whether a new fetch may start now. */
  internal suspend fun isFetchThrottled(): Boolean {
    // Returns true only when a fetch may start: not already scheduled, not skipped by the
    // repository, and both time windows have passed.
    if (isFetchDisabled) return false
    if (cldRepository.shouldSkipFetch()) return false

    var isFetchAppSettingsTimeThrottled = false
    if (lastFetchAppSettingsTime != Duration.ZERO) {
      // With the 5 s default, a fetch scheduled 3 s ago blocks a new one and one scheduled 6 s ago
      // does not.
      val fetchAppSettingsTimeSinceLastRequest: Duration =
        SystemClock.elapsedRealtime().milliseconds - lastFetchAppSettingsTime
      isFetchAppSettingsTimeThrottled =
        fetchAppSettingsTimeSinceLastRequest <
          flagStore.readFlag(
            "gads:fetch_app_settings_using_cld:throttle_interval_ms",
            FlagDefaults.duration(
              5,
              DurationUnit.SECONDS,
              "gads:fetch_app_settings_using_cld:throttle_interval_ms",
            ),
            ConfigFlag.DURATION_MILLIS,
          )
    }
    if (isFetchAppSettingsTimeThrottled) return false

    var isFreshSessionThrottled = false
    if (lastRefreshTime != Duration.ZERO) {
      // With the 2 h default, settings saved 90 minutes ago block a new fetch.
      val timeSinceLastFreshSession: Duration =
        SystemClock.elapsedRealtime().milliseconds - lastRefreshTime
      isFreshSessionThrottled =
        timeSinceLastFreshSession <
          flagStore.readFlag(
            "gads:fetch_app_settings_using_cld:refresh_interval_ms",
            FlagDefaults.duration(
              2,
              DurationUnit.HOURS,
              "gads:fetch_app_settings_using_cld:refresh_interval_ms",
            ),
            ConfigFlag.DURATION_MILLIS,
          )
    }
    return !isFreshSessionThrottled
  }

  /** Builds the getconfig request for [requestData]. */
  suspend fun fetchAdConfig(
    requestData: com.google.android.libraries.ads.mobile.sdk.internal.initialization.a,
  ): FetchResult {
    val countryCode = GeoInfoProvider.resolve(geoInfoProvider.source).countryCode
    // The country code is compared without regard to case, so "RU" and "ru" both pick the
    // alternate base URL.
    val baseUri =
      if (countryCode?.lowercase(Locale.ROOT) == "ru") AD_CONFIG_RU_URL
      else AD_CONFIG_URL
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.setUrl(baseUri + GET_CONFIG_ENDPOINT)
    requestBuilder.addParam("app_name", requestData.d)
    requestBuilder.addParam("eid", requestData.g)
    requestBuilder.addParam("js", requestData.f)
    val versionCode = requestData.e
    if (versionCode != null) {
      // Written as a plain integer string.
      requestBuilder.addParam("vnm", versionCode.toInt().toString())
    }
    val signals = networkSignals.get()
    if (signals.isEnabled()) {
      requestBuilder.addParam("aie", "1")
    }

    val appId = requestData.a
    val adUnitId = requestData.b
    val appIdMatch = Regex(
      flagStore.readFlag(
        "gads:ad_mob_app_id_regex",
        "^(ca-app-pub-[a-zA-Z0-9\\-]+)~(.*)$",
        ConfigFlag.STRING,
      ),
    ).find(appId)
    // groupValues holds the whole match plus each group, so size > 2 means groups 1 and 2 exist.
    // "ca-app-pub-123~456" sends "ca-app-pub-123" and "456".
    if (appIdMatch != null && appIdMatch.groupValues.size > 2) {
      requestBuilder.addParam(RequestParam.CLIENT.key, appIdMatch.groupValues[1])
      requestBuilder.addParam("admob_appcc", appIdMatch.groupValues[2])
      return FetchSuccess(requestBuilder.build())
    }

    val betaAppIdMatch = Regex(
      flagStore.readFlag(
        "gads:ad_manager_beta_app_id_regex",
        "^(\\/\\d+)~(.*)$",
        ConfigFlag.STRING,
      ),
    ).find(appId)
    // Tried only when the first pattern fails: "/123~abc" sends "/123" as iu and "abc" as msid.
    if (betaAppIdMatch != null && betaAppIdMatch.groupValues.size > 2) {
      requestBuilder.addParam("iu", betaAppIdMatch.groupValues[1])
      requestBuilder.addParam("msid", betaAppIdMatch.groupValues[2])
      return FetchSuccess(requestBuilder.build())
    }

    // The ad unit id is the last fallback, and a null one gives the "No client id found" failure.
    if (adUnitId != null) {
      val adUnitMatch = Regex(
        flagStore.readFlag(
          "gads:ad_mob_ad_unit_pattern",
          "^(ca-app-pub-[a-zA-Z0-9\\-]+)\\/([a-zA-Z0-9_\\-]+)(\\/.*)?$",
          ConfigFlag.STRING,
        ),
      ).find(adUnitId)
      if (adUnitMatch != null && adUnitMatch.groupValues.size > 2) {
        // "ca-app-pub-123/456/x" sends "ca-app-pub-123" as client and "456" as slotname; the
        // optional third group is not sent.
        requestBuilder.addParam("client", adUnitMatch.groupValues[1])
        requestBuilder.addParam("slotname", adUnitMatch.groupValues[2])
        return FetchSuccess(requestBuilder.build())
      }
      return FetchFailure("No ad unit id match found.", ErrorCode.INVALID_REQUEST)
    }

    return FetchFailure("No client id found.", ErrorCode.INVALID_REQUEST)
  }

  suspend fun executeCldFetch(fetchAppSettingsTask: suspend () -> JsonObject?): Boolean {
    try {
      val appSettings = fetchAppSettingsTask()
      if (appSettings != null) {
        // The refresh time uses the monotonic clock for throttling, while the repository gets
        // wall-clock time with the settings.
        mutex.withLock { lastRefreshTime = SystemClock.elapsedRealtime().milliseconds }
        cldRepository.saveAppSettings(appSettings, System.currentTimeMillis())
        coroutineScope.launchSafely { cldStore.notifyUpdated() }
        return true
      }
    } catch (e: Exception) {
      // Exceptions from either fetch path end here as non-fatal logs plus a report, and the method
      // then takes the failure path below.
      val errorLog = ErrorLogging.logger()
      errorLog.options.isFatal = false
      errorLog.log(e)
      errorReporter.reportError("ConfigLoader.executeCldFetch", e)
    }
    // Reached on a null result or an exception, so listeners hear about every unsuccessful fetch.
    coroutineScope.launchSafely { cldStore.notifyFetchFailed() }
    return false
  }

  companion object {
    private const val STATUS = "status"

    private const val APP_ID = "app_id"

    private const val GMP_APP_ID = "gmp_app_id"

    private const val COMMON_SETTINGS = "common_settings"

    private const val PERSISTABLE_BANNER_AD_UNIT_IDS = "persistable_banner_ad_unit_ids"

    private const val PREFETCH_DIRECTIVE = "prefetch_directive"

    private const val EXPERIMENT_PARAM = "exp_param"

    private const val LEGACY_EXPERIMENT_IDS = "loeid"

    private const val CACHE_TTL_SEC = "cache_ttl_sec"

    private const val AD_UNIT_SETTINGS = "ad_unit_settings"

    private const val AD_UNIT_ID_SETTINGS = "ad_unit_id_settings"

    private const val AD_UNIT_ID = "ad_unit_id"

    private const val FORMAT = "format"

    private const val REQUEST_SIGNALS = "request_signals"

    private const val IS_MEDIATION = "is_mediation"

    private const val AD_UNIT_PATTERNS = "ad_unit_patterns"

    private const val EFFECTIVE_AD_UNIT_ID = "effective_ad_unit_id"

    private const val INITIALIZER_SETTINGS = "initializer_settings"

    private const val CONFIG = "config"

    private const val DATA = "data"

    private const val ZONE_IDS = "zone_ids"

    private const val ZONE_ID = "zone_id"

    private const val PUBLISHER_PERMISSIONS = "publisher_permissions"

    private const val EOID_OPT_IN = "eoid_opt_in"

    private const val EOID_ENABLED = "eoid_enabled"

    private const val PLATFORM = "platform"

    private const val SAME_APP_KEY_OPT_OUT = "same_app_key_opt_out"

    private const val SAME_APP_KEY_P13N_DISABLED = "same_app_key_p13n_disabled"

    private const val SAME_APP_KEY_OPT_OUT_PLATFORMS = "same_app_key_opt_out_platforms"

    private const val SAME_APP_KEY_P13N_DISABLED_PLATFORMS = "same_app_key_p13n_disabled_platforms"

    private const val PLATFORM_SETTINGS = "platform_settings"

    private const val GA_SETTINGS = "ga_settings"

    private const val ODF_SETTINGS = "odf_settings"

    private const val SIGNAL_ADAPTERS = "signal_adapters"

    private const val ADAPTER_SETTINGS = "adapter_settings"

    private const val ADAPTER_CLASS_NAME = "adapter_class_name"

    private const val PERMISSION_SET = "permission_set"

    private const val COLLECT_SIGNALS = "collect_signals"

    private const val COLLECT_SECURE_SIGNALS = "collect_secure_signals"

    private const val KEEP_FOR_RENDERING = "keep_for_rendering"

    private const val ENABLE_RENDERING = "enable_rendering"

    private const val AD_CONFIG_URL = "https://googleads.g.doubleclick.net"

    /**
     * Base used instead of AD_CONFIG_URL when the resolved country code is "ru".
     */
    private const val AD_CONFIG_RU_URL = "https://mediation.goog"

    private const val GET_CONFIG_ENDPOINT = "/getconfig/pubsetting"
  }
}
