/*
 * Supplies native ads by resolving a named ad unit and loading an ad for it through the remote ad
 * store, with targeting built from the user's profile, user tags and target tags. nativeAdForId
 * goes through fetchAdFromRemote to get an AdUnit, then fetchNativeAd either loads at once or
 * first zips the three remote lookups into a DFPTarget and passes it to the store. initDFP builds
 * and passes the same target without loading an ad. The remote ad store keeps targeting between
 * calls, and its isInitialized flag decides whether the target is rebuilt before a load.
 */
package co.jp.lanvonor.data.ads

import android.content.Context

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.data.aws.adunit.AdUnitRepositoryImpl
import co.jp.lanvonor.domain.ads.NativeAdRepository
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository
import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.user.UserTag
import co.jp.lanvonor.domain.user.UserTags

import com.lanvonor.data.me.RemoteMeDataStore
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.data.trial.TargetTagsRemoteDataStore
import com.lanvonor.data.trial.UserTagsRemoteDataStore
import com.lanvonor.domain.ads.AdRequest
import com.lanvonor.domain.ads.AdUnit
import com.lanvonor.domain.common.model.FincMe
import com.lanvonor.domain.common.model.TargetTagsDTO
import com.lanvonor.domain.trial.TargetTag
import com.google.android.gms.ads.nativead.NativeAd

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.Duration

import timber.log.Timber

internal class NativeAdRepositoryImpl(
    private val adUnitRepository: AdUnitRepository,
    private val remoteDataStore: NativeAdRemoteDataStore,
    private val remoteMeDataStore: RemoteMeDataStore,
    private val userTagsRemoteDataStore: UserTagsRemoteDataStore,
    private val targetTagsRemoteDataStore: TargetTagsRemoteDataStore
) : NativeAdRepository {

    override fun nativeAdForId(
        unitName: String,
        cacheStrategy: CacheStrategy,
        isPriority: Boolean,
        extras: Map<String, String>
    ): Observable<NativeAd> {
        Timber.tag("douga").d("nativeAdForId() unitName: $unitName, cacheStrategy: $cacheStrategy, isPriority: $isPriority")
        // firstElement keeps only the first ad and then completes; if the upstream completes
        // without emitting, the returned Observable completes with no item.
        return fetchAdFromRemote(unitName, isPriority, cacheStrategy, extras)
            .firstElement()
            .toObservable()
            .onErrorResumeNext(Function { error: Throwable ->
                Observable.error(error)
            })
    }

    private fun fetchAdFromRemote(
        unitName: String,
        isPriority: Boolean,
        cacheStrategy: CacheStrategy,
        extras: Map<String, String> = emptyMap()
    ): Observable<NativeAd> {
        Timber.tag("douga").d("fetchAdFromRemote() unitName: $unitName")
        // flatMapSingle starts one ad load for each AdUnit the lookup emits, carrying the caller's
        // extras inside the AdRequest.
        return adUnitRepository
            .fetchAdUnitForIdentifier(unitName)
            .flatMapSingle { adUnit: AdUnit ->
                fetchNativeAd(AdRequest(adUnit, extras), isPriority, cacheStrategy)
            }
    }

    override fun initDFP(): Completable {
        // zip waits for all three sources; an error from getMe or getUserTags fails the whole
        // Completable, while target tag errors were already turned into an empty list.
        return Single
            .zip(
                remoteMeDataStore.getMe(),
                getUserTags(),
                getTargetTags(),
                Function3 { me: FincMe, userTags: UserTags, targetTags: List<TargetTag> ->
                    DFPTarget(
                        me.user.sex?.sexId,
                        me.user.planId,
                        diffInDays(me.user.createdAt, Date()),
                        userTags.data,
                        targetTags,
                        createAge(me.user.birthday)
                    )
                })
            .flatMapCompletable { dfpTarget: DFPTarget ->
                remoteDataStore.initDFPTarget(dfpTarget)
                Completable.complete()
            }
    }

    override fun clearCache() {
    }

    private fun getUserTags(): Single<UserTags> {
        // Each DTO keeps only its name as a UserTag, and the list is wrapped in UserTags for
        // DFPTarget.
        return userTagsRemoteDataStore
            .getUserTags()
            .map { it.map { userTagDTO -> UserTag(userTagDTO.name) } }
            .map { UserTags(it) }
    }

    private fun getTargetTags(): Single<List<TargetTag>> {
        return targetTagsRemoteDataStore
            .getTargetTags()
            .onErrorReturn { error ->
                Timber.e(error)
                // Falling back to an empty list keeps a failing target tag lookup from failing the
                // zip that needs all three results.
                TargetTagsDTO(emptyList())
            }
            .map { dto -> dto.targetTags.map { tag -> TargetTag(tag.name) } }
    }

    private fun fetchNativeAd(
        request: AdRequest,
        isPriority: Boolean,
        cacheStrategy: CacheStrategy
    ): Single<NativeAd> {
        // The stored targeting is reused only once the remote store is initialized and the request
        // has no extras; otherwise targeting is rebuilt first. The extras themselves go with the
        // request (AdLoaderService.loadAd), never into the shared targeting, so no other request
        // picks them up.
        return if (remoteDataStore.isInitialized() && request.extras.isEmpty()) {
            // singleOrError fails with an error if the store's Observable completes empty or emits
            // more than one ad.
            remoteDataStore.fetchNativeAd(request, isPriority, cacheStrategy).singleOrError()
        } else {
            // Builds the target exactly as initDFP does, so both paths send the same fields.
            Single.zip(
                remoteMeDataStore.getMe(),
                getUserTags(),
                getTargetTags(),
                Function3 { me: FincMe, userTags: UserTags, targetTags: List<TargetTag> ->
                    DFPTarget(
                        me.user.sex?.sexId,
                        me.user.planId,
                        diffInDays(me.user.createdAt, Date()),
                        userTags.data,
                        targetTags,
                        createAge(me.user.birthday)
                    )
                })
                .flatMap { dfpTarget: DFPTarget ->
                    remoteDataStore.initDFPTarget(dfpTarget)
                    // The load is subscribed only after initDFPTarget has run with the fresh
                    // target, so this request uses the rebuilt targeting.
                    remoteDataStore
                        .fetchNativeAd(request, isPriority, cacheStrategy)
                        .singleOrError()
                }
        }
    }

    // Whole days between the two dates; Int.MIN_VALUE when dateEnd is before dateBegin
    private fun diffInDays(
        dateBegin: Date,
        dateEnd: Date
    ): Int {
        // Both ends are cut to midnight first, so the count is of calendar days: created at 23:00
        // and checked at 01:00 the next day gives 1 though only two hours passed.
        val duration = Duration(
            DateTime(getStartOf(dateBegin)),
            DateTime(getStartOf(dateEnd))
        )
        // For example, midnights three days apart give a standard-day count of 3, which is
        // returned as 3.
        return if (duration.standardDays < 0) Int.MIN_VALUE else duration.toStandardDays().days
    }

    private fun getStartOf(date: Date): Date {
        return Calendar
            .getInstance()
            .apply {
                // Calendar.getInstance uses the default time zone, so the midnight chosen follows
                // the device's zone.
                timeInMillis = date.time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            fincAwsApiService: FincAwsApiService,
            dietCoachApiService: FincDietCoachApiService,
            fincTryApiService: FincTryApiService
        ): NativeAdRepository {
            // Builds the API-backed stores from raw service clients, then hands off to the second
            // factory.
            val adUnitRepository = AdUnitRepositoryImpl.create(fincAwsApiService)
            val remoteMeDataStore = RemoteMeDataStore(dietCoachApiService)
            val userTagsRemoteDataStore = UserTagsRemoteDataStore(fincTryApiService)
            val targetTagsRemoteDataStore = TargetTagsRemoteDataStore(fincTryApiService)
            return create(context, adUnitRepository, remoteMeDataStore, userTagsRemoteDataStore, targetTagsRemoteDataStore)
        }

        @JvmStatic
        fun create(
            context: Context,
            adUnitRepository: AdUnitRepository,
            remoteMeDataStore: RemoteMeDataStore,
            userTagsRemoteDataStore: UserTagsRemoteDataStore,
            targetTagsRemoteDataStore: TargetTagsRemoteDataStore
        ): NativeAdRepository {
            // The remote ad store is made here from the context, so callers of either factory
            // never supply it.
            return NativeAdRepositoryImpl(
                adUnitRepository,
                NativeAdRemoteDataStore.create(context),
                remoteMeDataStore,
                userTagsRemoteDataStore,
                targetTagsRemoteDataStore)
        }

        private const val OTHER = "other"

        // Age bracket by decade such as "30s"; missing, unparseable or out-of-range values give "other"
        private fun createAge(birthday: String?): String {
            if (birthday == null) {
                return OTHER
            }
            return try {
                // LocalDate.parse expects an ISO date such as yyyy-MM-dd; integer division floors
                // whole years to the decade, e.g. 34 years gives 3 then 30, so "30s".
                val tens = (Period.between(
                    LocalDate.parse(birthday),
                    LocalDate.now()
                ).years / 10) * 10
                // An age of 100 or more gives "other"; a birthday under ten years in the future
                // gives negative years that truncate toward zero, e.g. -5 / 10 is 0, so it yields
                // "0s".
                if (tens in 0..90) "${tens}s" else OTHER
            } catch (e: NumberFormatException) {
                OTHER
            } catch (e: DateTimeParseException) {
                OTHER
            }
        }
    }
}
