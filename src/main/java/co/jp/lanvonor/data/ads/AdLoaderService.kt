/*
 * Loads Google Mobile Ads native ads one at a time on a dedicated background thread and delivers
 * each result through a BehaviorSubject that the caller supplies. initialize must run first. It
 * stores the DFPTarget whose user attributes become custom targeting on every request, and it
 * starts the Five and Mobile Ads SDKs. requestNativeAd queues a task on the thread's Handler. The
 * task builds the request through createAdManagerAdRequestBuilder, starts the load in loadAd, and
 * then blocks on a latch until the ad listener reports back or 30 seconds pass. A queued request
 * therefore starts only after the previous one ends or times out.
 */
package co.jp.lanvonor.data.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.lanvonor.domain.BuildConfig
import com.lanvonor.domain.ads.AdRequest
import com.lanvonor.domain.ads.AdRequestType
import com.elvovia.ad.FiveAd
import com.elvovia.ad.FiveAdConfig
import com.elvovia.ad.FiveAdFormat
import com.elvovia.googleads.FiveGADCustomEventBannerAd
import com.elvovia.googleads.FiveGADCustomEventNativeAd
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.mopub.mobileads.dfp.adapters.MoPubAdapter
import io.reactivex.subjects.BehaviorSubject
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal object AdLoaderService {

    private const val HANDLER_THREAD_NAME = "ads_request"
    /**
     * How long, in milliseconds, each queued task waits for its load to report back before the
     * thread moves on to the next request.
     */
    private const val AD_REQUEST_TIMEOUT = 30 * 1000L

    private val testDevices = listOf(
        "E7D25BFC3FF58D71FE09C0FE29F8F5E4",
        "44307D652F29C49B40ACFAD9DF9C52E4",
        "C66EE67F0AC76649532B12D3DCCAB547",
        "B0DC8C20C0D7AF1DC524E1E2A8818D93",
        "8A667EEA96190E06DB9FA1656D850DCD",
        "D9CD59F3443D7DE138132B932B196CCF",
        "10A1276595D6D654DA87CDAC273BEAF2",
        "D2A086878BE5297CB3922329D590427E",
        "ACD566D6B54AC82F9C05D4FCB34DB7FC",
        "B3EEABB8EE11C2BE770B684D95219ECB",
        "B84A7A2B8F7D221C578C0B2D131B9F08"
    )

    private const val QA_DEVICE_1 = "E7D25BFC3FF58D71FE09C0FE29F8F5E4"

    private const val QA_DEVICE_2 = "44307D652F29C49B40ACFAD9DF9C52E4"

    private const val QA_DEVICE_3 = "C66EE67F0AC76649532B12D3DCCAB547"

    private const val QA_DEVICE_4 = "B0DC8C20C0D7AF1DC524E1E2A8818D93"

    private const val MATTHEW_DEVICE = "8A667EEA96190E06DB9FA1656D850DCD"

    private const val INUKAI_DEVICE = "D9CD59F3443D7DE138132B932B196CCF"

    private const val SHIMOKAWA_DEVICE = "10A1276595D6D654DA87CDAC273BEAF2"

    private const val ICCO_DEVICE = "D2A086878BE5297CB3922329D590427E"

    private const val SAEGUSA_DEVICE = "B84A7A2B8F7D221C578C0B2D131B9F08"

    /**
     * One started HandlerThread serves every request. Its Looper runs one Runnable at a time and
     * each Runnable blocks on a latch, so loads run one after another.
     */
    private val handler = HandlerThread(HANDLER_THREAD_NAME)
        .also { it.start() }
        .let { Handler(it.looper) }

    /**
     * Set by initialize. While this is null, requestNativeAd throws and
     * createAdManagerAdRequestBuilder returns a builder with no targeting.
     */
    private var dfpTarget: DFPTarget? = null

    private const val ENV_KEY = "env"
    private const val SEX_KEY = "sex"
    private const val AGE_KEY = "age"
    private const val PLAN_ID_KEY = "plan_id"
    private const val DAY_N = "day_n"
    private const val TARGET_TAGS = "target_tags"
    private const val USER_TAGS = "user_tags"

    /**
     * Runs on first access to the object, before initialize. Debug builds replace the
     * configuration with a new one that holds only the test device IDs; other builds re-apply the
     * current configuration.
     */
    init {
        val requestConfiguration = if (BuildConfig.IS_DEBUG_MODE) {
            RequestConfiguration.Builder().setTestDeviceIds(testDevices).build()
        } else {
            MobileAds.getRequestConfiguration().toBuilder().build()
        }
        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    /**
     * Can be called again to change the targeting used by tasks that run later. Five setup is
     * skipped once that SDK reports itself initialized.
     */
    @JvmStatic
    fun initialize(dfpTarget: DFPTarget, context: Context) {
        this.dfpTarget = dfpTarget
        initializeFiveAdIfNeeded(context)
    }

    fun isInitialized() = dfpTarget != null

    /**
     * Throws IllegalStateException synchronously if initialize has not run. With atFrontOfQueue,
     * pending tasks tagged with the same unit name are dropped and their subjects never receive an
     * event; this task then runs next. Otherwise the task is appended and tagged, so a later
     * front-of-queue request for that unit can remove it.
     */
    @JvmStatic
    fun requestNativeAd(context: Context, adRequest: AdRequest, atFrontOfQueue: Boolean, subject: BehaviorSubject<NativeAd>) {
        if (!isInitialized()) {
            throw IllegalStateException("The initialize method hasn't called.")
        }
        val runnable = Runnable {
            // Released by the ad listener or by the unsupported-type branch in loadAd. await
            // returns after that or after the timeout, whichever comes first.
            val c = CountDownLatch(1)
            loadAd(context, adRequest, subject, c)
            try {
                c.await(AD_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                Timber.e(e)
            }
        }
        val token = adRequest.adUnit.unitName
        if (atFrontOfQueue) {
            handler.removeCallbacksAndMessages(token)
            handler.postAtFrontOfQueue(runnable)
        } else {
            // Posting at the current uptime puts the task after the tasks already due, and
            // attaches the token that removeCallbacksAndMessages matches.
            handler.postAtTime(runnable, token, SystemClock.uptimeMillis())
        }
    }

    /**
     * Runs on the handler thread. On success the subject gets the ad and then completion; on no
     * fill it only completes; otherwise it gets an error. The latch is released for each of these
     * outcomes.
     */
    private fun loadAd(context: Context, request: AdRequest, subject: BehaviorSubject<NativeAd>, latch: CountDownLatch) {

        val adRequest = AdLoaderService
            .createAdManagerAdRequestBuilder(
                AdRequestOptionParam(request.contentUrlOrDefault, AdRequestOptionParam.Type.NATIVE)
            )
            .apply { request.extras.forEach { (key, value) -> addCustomTargeting(key, value) } }
            .build()

        val adManagerAdLoader = AdLoader.Builder(context, request.adUnit.unitId)
            .forNativeAd {
                Timber.d("AdLoaderService: loaded : ${request.adUnit.unitName} : ${it.responseInfo}")
                subject.onNext(it)
                subject.onComplete()
            }
            .withAdListener(object : AdListener() {
                // Only releases the latch; the ad reaches the subject through the forNativeAd
                // callback.
                override fun onAdLoaded() {
                    latch.countDown()
                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    Timber.tag("douga").e("AdLoaderService: load error : ${request.adUnit.unitName} : $e")
                    if (e.code == 3) {
                        // No fill: finish without an error
                        subject.onComplete()
                    } else {
                        subject.onError(NativeAdException(e.code))
                    }
                    latch.countDown()
                }
            })
            .build()

        // Only DFP units are loaded. Any other type fails the subject at once and releases the
        // latch without a network request.
        when (request.adUnit.adRequestType) {
            AdRequestType.DFP -> {
                adManagerAdLoader.loadAd(adRequest)
            }
            else -> {
                val msg = "AdLoaderService load error : requestType is not apply (${request.adUnit.adRequestType})"
                Timber.e(msg)
                subject.onError(IllegalArgumentException(msg))
                latch.countDown()
            }
        }
    }

    /**
     * Returns the builder unbuilt, so callers can add more targeting before building. Without a
     * DFPTarget it logs and returns a bare builder with no targeting, network extras or content
     * URL.
     */
    fun createAdManagerAdRequestBuilder(
        adRequestOptionParam: AdRequestOptionParam
    ): AdManagerAdRequest.Builder {
        dfpTarget?.let { dfpTarget ->
            val factory = AdManagerAdRequest.Builder().apply {
                addCustomTargeting(ENV_KEY, if (BuildConfig.IS_DEBUG_MODE) "dev" else "prod")
                addCustomTargeting(SEX_KEY, dfpTarget.sexId.toString())
                // sexId and planId are nullable and converted with toString, so a null value is
                // sent as the text null.
                addCustomTargeting(PLAN_ID_KEY, dfpTarget.planId.toString())
                addCustomTargeting(DAY_N, dfpTarget.dayN())
                addCustomTargeting(USER_TAGS, dfpTarget.userTags.map { tag -> tag.name })
                addCustomTargeting(TARGET_TAGS, dfpTarget.targetTags.map { tag -> tag.name })
                addCustomTargeting(AGE_KEY, dfpTarget.age)

                // Entries whose key or value is null are skipped.
                dfpTarget.extras.keys.forEach { nullableKey ->
                    val key = nullableKey ?: return@forEach
                    val exValue = dfpTarget.extras[key] ?: return@forEach
                    addCustomTargeting(key, exValue)
                }
                // Mediation extras for the Facebook and MoPub adapters are attached to every
                // request, whatever the content type.
                addNetworkExtrasBundle(FacebookAdapter::class.java, FacebookExtras().setNativeBanner(true).build())
                addNetworkExtrasBundle(MoPubAdapter::class.java, MoPubAdapter.BundleBuilder().build())

                when (adRequestOptionParam.contentType) {
                    AdRequestOptionParam.Type.BANNER -> {
                        addCustomEventExtrasBundle(FiveGADCustomEventBannerAd::class.java, Bundle())
                    }
                    AdRequestOptionParam.Type.NATIVE -> {
                        addCustomEventExtrasBundle(FiveGADCustomEventNativeAd::class.java, Bundle())
                    }
                    else -> {
                    }
                }

                // contentUrlが未設定または空白の場合はデフォルト.
                val contentUrl = adRequestOptionParam.contentUrl?.let {
                    if (it.isBlank()) {
                        null
                    } else {
                        it
                    }
                } ?: "https://content.example/"
                setContentUrl(contentUrl)
            }
            return factory
        }

        // 必ずDFPTargetが設定されている想定のため、実装エラー
        Timber.e("AdLoaderService : DfpTarget is not initialized. AdManagerRequestBuilder create error: setEmptyTags")
        return AdManagerAdRequest.Builder()
    }

    /**
     * Because of this guard, repeat calls skip both the Five setup and MobileAds.initialize. Five
     * runs in test mode only in debug builds and has only the custom layout format enabled.
     */
    private fun initializeFiveAdIfNeeded(context: Context) {
        if (FiveAd.isInitialized()) {
            return
        }

        val config = FiveAdConfig("YOUR_FIVE_APP_ID")
        config.formats = EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT)
        config.isTest = BuildConfig.IS_DEBUG_MODE

        if (BuildConfig.IS_DEBUG_MODE) {
            Timber.d("AdLoaderService Five 初期化 YOUR_FIVE_APP_ID : ${context.packageName}isTest=${config.isTest}")
        }

        FiveAd.initialize(context, config)

        MobileAds.initialize(context) {
            Timber.d("AdLoaderService Five 初期化完了")
        }
    }
}
