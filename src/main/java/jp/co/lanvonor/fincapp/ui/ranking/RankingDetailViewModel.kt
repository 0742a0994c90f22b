/*
 * Loads a ranking's detail for a given identifier and exposes it to a screen as LiveData, together
 * with a not-found flag and group-specific menu data. showRankingDetail sets the loading state,
 * picks one of three ranking service calls by identifier type, retries with backoff, and publishes
 * success or failure on the main thread. On success, prepareOptionMenu branches on the ranking's
 * group id. A community id is published directly. A social group is resolved from the cache, or
 * else the network, which also triggers an invitation-availability fetch; the init collector turns
 * that result into the flag paired with the group in combinedLiveData.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.jp.lanvonor.domain.ranking.CommunityPrimaryRankingId
import co.jp.lanvonor.domain.ranking.RankingCode
import co.jp.lanvonor.domain.ranking.RankingIdentifier
import co.jp.lanvonor.domain.ranking.SocialGroupRankingId

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO
import com.lanvonor.domain.common.model.ranking.TargetStatus
import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.grouper.GrouperGroupId
import com.lanvonor.domain.grouper.SocialGroupId
import com.lanvonor.domain.socialgroup.SocialGroupUseCase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.ranking.RankingDetailModel
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup
import jp.co.lanvonor.fincapp.domain.network.RetryWithBackoff
import jp.co.lanvonor.fincapp.domain.network.RetryWithBackoffForSingle
import jp.co.lanvonor.fincapp.ui.socialgroup.SocialGroupCacheUtils

import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * One instance serves one screen; ranking requests live in disposables, and socialGroupUseCase
 * provides invitation availability both as a flow collected in init and as a fetch started after a
 * social group resolves.
 */
class RankingDetailViewModel(private val socialGroupUseCase: SocialGroupUseCase) : ViewModel() {

    private val rankingDetailMutableLiveData = MutableLiveData<Resource<RankingDetailModel>>()
    val rankingDetail: LiveData<Resource<RankingDetailModel>> = rankingDetailMutableLiveData

    private val disposables = CompositeDisposable()

    private val notFoundLiveData = MutableLiveData<Boolean>()
    val notFound: LiveData<Boolean> = notFoundLiveData

    private val communityIdLiveData = MutableLiveData<CommunityGroupId>()
    val communityId: LiveData<CommunityGroupId> = communityIdLiveData

    private val socialGroupLiveData = MutableLiveData<SocialGroup>()
    private val showsInvitationButtonLiveData = MutableLiveData<Boolean>()

    // Emits only once both the social group and the invitation flag are known
    val combinedLiveData = MediatorLiveData<Pair<SocialGroup, Boolean>>().apply {
        // These locals keep the latest value from each source, and update returns early while
        // either is null. After both have arrived, every new value from either source re-emits the
        // pair, so a later flag change updates the button for the same group.
        var socialGroup: SocialGroup? = null
        var showsInvitation: Boolean? = null
        fun update() {
            val group = socialGroup ?: return
            val shows = showsInvitation ?: return
            value = group to shows
        }
        addSource(socialGroupLiveData) {
            socialGroup = it
            update()
        }
        addSource(showsInvitationButtonLiveData) {
            showsInvitation = it
            update()
        }
    }

    init {
        viewModelScope.launch {
            // Initialized and InProgress leave the flag unset, so combinedLiveData keeps waiting.
            // Error maps to false, so the group is still emitted but without the button. Assigning
            // value directly relies on viewModelScope running on the main dispatcher.
            socialGroupUseCase.socialGroupInvitationAvailable
                .collect {
                    when (it) {
                        is com.lanvonor.domain.common.Resource.Initialized, is com.lanvonor.domain.common.Resource.InProgress -> {
                            // Nothing
                        }
                        is com.lanvonor.domain.common.Resource.Success ->
                            showsInvitationButtonLiveData.value = it.data
                        is com.lanvonor.domain.common.Resource.Error ->
                            showsInvitationButtonLiveData.value = false
                    }
                }
        }
    }

    fun showRankingDetail(context: Context, rankingIdentifier: RankingIdentifier) {
        // Set synchronously before any work, so observers show loading at once.
        rankingDetailMutableLiveData.value = Resource.inProgress()

        // Observable.just(0) acts only as a trigger: the 0 is ignored, and retryWhen can
        // resubscribe and rebuild the whole request through flatMapSingle.
        disposables.add(Observable.just(0)
            .subscribeOn(Schedulers.io())
            .flatMapSingle {
                getRankingDetailModel(context, rankingIdentifier)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithBackoff())
            .subscribe({
                // Resetting to false clears a not-found state left by an earlier call.
                notFoundLiveData.value = false
                rankingDetailMutableLiveData.value = Resource.success(it)
                prepareOptionMenu(it.groupId)
            }, {
                // The failure message falls back to empty when the throwable has none. Only
                // DataNotFoundException raises notFound; for community rankings this also covers
                // an HTTP 404 or an empty list.
                rankingDetailMutableLiveData.value = Resource.failure(it.message ?:"", it)
                if (it is RepositoryException.DataNotFoundException) {
                    notFoundLiveData.value = true
                }
                Timber.d(it)
            }))
    }

    override fun onCleared() {
        // Disposes every ranking request added in showRankingDetail before the ViewModel is torn
        // down.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Any other GrouperGroupId subtype produces no menu data.
     */
    private fun prepareOptionMenu(id: GrouperGroupId) {
        when (id) {
            is SocialGroupId -> prepareSocialGroupRankingMenu(id)
            is CommunityGroupId -> {
                communityIdLiveData.value = id
            }
            else -> Unit
        }
    }

    private fun prepareSocialGroupRankingMenu(id: SocialGroupId) {
        // concat subscribes to the network only after the cache completes, and firstElement stops
        // at the first group, so a cache hit skips the network call. If neither source emits,
        // toSingle fails with NoSuchElementException, and retryWhen handles that with backoff.
        Observable.concat(getSocialGroupFromCache(id), getSocialGroupFromNetwork(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstElement()
            .toSingle()
            .retryWhen(RetryWithBackoffForSingle())
            .subscribe({ group ->
                viewModelScope.launch {
                    // This fetch makes the flow collected in init emit, which supplies the flag
                    // combinedLiveData still needs.
                    socialGroupUseCase.fetchSocialGroupInvitationAvailable(group.socialGroupId)
                }
                socialGroupLiveData.value = group
            }, { e ->
                Timber.e(e)
            })
    }

    private fun getSocialGroupFromNetwork(id: SocialGroupId): Observable<SocialGroup> {
        // The repository result is turned into an Observable so it can be concatenated after the
        // cache source.
        return DomainRegistry.networkRepository().getSocialGroup(id.id.toInt())
            .toObservable()
    }

    private fun getSocialGroupFromCache(id: SocialGroupId): Observable<SocialGroup> {
        // Emits the cached group if one exists, then always completes. A miss therefore yields an
        // empty stream, and concat moves on to the network.
        return Observable.create {
            val socialGroup: SocialGroup? = SocialGroupCacheUtils.getSocialGroup(id.id.toInt())
            if (socialGroup != null) {
                it.onNext(socialGroup)
            }
            it.onComplete()
        }
    }

    private fun getRankingDetailModel(context: Context, identifier: RankingIdentifier): Single<RankingDetailModel> {
        // Every branch must yield a Single. The social group call is converted with singleOrError,
        // which fails unless exactly one item arrives. The !! turns a null model into a
        // NullPointerException, which reaches the failure path.
        val observable = when (identifier) {
            is SocialGroupRankingId ->
                FincServiceFactory.getInstance(context)
                    .createRankingService()
                    .getSocialGroupRanking(identifier.socialGroupId.id.toInt())
                    .map {
                        RankingDetailModel.fromGroupRankingDetailDTO(it)!!
                    }
                    .singleOrError()

            is RankingCode -> FincServiceFactory.getInstance(context)
                .createRankingService()
                .getUserRanking(identifier.rankingCode)
                .map { RankingDetailModel.fromGroupRankingDetailDTO(it)!! }

            is CommunityPrimaryRankingId -> FincServiceFactory.getInstance(context)
                .createRankingService()
                .getCommunityPrimaryRanking(
                    identifier.communityGroupId.id,
                    listOf(
                        TargetStatus.STARTED.serverString,
                        TargetStatus.FINISHED.serverString
                    )
                )
                .map {
                    // TopはStarted、それがなければFinished
                    val ranking = it.firstOrNull { it.status == GroupRankingDetailDTO.RankingStatus.STARTED }
                        ?: it.firstOrNull { it.status == GroupRankingDetailDTO.RankingStatus.FINISHED }
                    // For example, [FINISHED, STARTED] selects the STARTED entry and [FINISHED]
                    // selects the FINISHED one. An empty list throws DataNotFoundException, which
                    // the screen sees as notFound.
                    if (it.isEmpty()) {
                        // それも取れなければ404と同様に扱う
                        throw RepositoryException.DataNotFoundException()
                    }
                    RankingDetailModel.fromGroupRankingDetailDTO(ranking)!!
                }
                .onErrorResumeNext {
                    // Only a 404 is rewritten; any other error, including the
                    // DataNotFoundException thrown above, passes through unchanged.
                    if ((it as? HttpException)?.code() == 404) {
                        // Screenへの表現としてはNotFoundのハンドリングで扱う
                        Single.error(RepositoryException.DataNotFoundException())
                    } else {
                        Single.error(it)
                    }
                }
        }

        // The result is delivered on the main thread, matching where showRankingDetail updates its
        // LiveData.
        return observable.observeOn(AndroidSchedulers.mainThread())
    }

}
