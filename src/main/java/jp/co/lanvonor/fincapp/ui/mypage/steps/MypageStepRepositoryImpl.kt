/*
 * Builds the step page model by zipping three sources: the community window step response, today's
 * count from the local chunk step repository, and the ranking details. The response data takes
 * today's count and a fresh update time, and each ranking detail is wrapped with the current user
 * id. A response without data yields an empty StepsModel. Work subscribes on the IO scheduler and
 * is exposed as a Flowable that keeps only the latest item.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.content.Context

import com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail
import com.lanvonor.domain.common.model.response.CommWindowStepResp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.domain.model.steps.StepsModel
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter
import jp.co.lanvonor.fincapp.repositry.FincChunkStepCountRepository
import jp.co.lanvonor.fincapp.utils.FincAccountUtils

class MypageStepRepositoryImpl : MypageStepsRepository {

    override fun getSteps(context: Context): Flowable<StepsModel> {
        // zip emits once per triple, so nothing comes out until all three sources have emitted,
        // and an error from the step or ranking source ends the stream; the today-step source
        // re-subscribes on error instead.
        return Observable.zip(
            FincServiceFactory.getInstance(context).createFrontService()
                .getCommunityWindowStep(
                    GraphQLParameter.getStep(context)
                ),
            FincChunkStepCountRepository.fetchTodayStep(context).retry(),
            DomainRegistry.networkRepository().communityWindowRankingDetail,
            Function3 { stepResponse: CommWindowStepResp, todayStep: Int, rankingList: List<CommunityWindowRankingDetail> ->

                stepResponse.data?.let {
                    // Replaces todaysSteps on the response data with the locally fetched count.
                    it.apply {
                        todaysSteps = todayStep
                    }

                    val uid = FincAccountUtils.getFincUserId()

                    // Inside the list's trailing apply, it still refers to the response data, so
                    // lastUpdated is stamped on the data, not on the list.
                    return@Function3 StepsModel(
                        it,
                        ArrayList<MyPageRankingModel>().apply {
                            rankingList.forEach { detail ->
                                add(rankingModel(detail, uid))
                            }
                        }
                            .apply { it.lastUpdated = Date() }
                    )
                } ?: StepsModel(null, null)
            }).subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * The Int user id is widened to Long for the ranking model.
     */
    private fun rankingModel(detail: CommunityWindowRankingDetail, uid: Int) =
        MyPageRankingModel(detail, uid.toLong())
}
