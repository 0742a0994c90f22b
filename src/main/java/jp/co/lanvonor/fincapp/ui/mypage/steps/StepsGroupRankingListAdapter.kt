/*
 * Connects the group ranking list's three callbacks to the steps fragment. Tapping a ranking opens
 * its detail screen by ranking code. The create and explanation buttons hand off to the fragment's
 * own callbacks.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import android.view.View
import co.jp.lanvonor.domain.ranking.RankingCode
import jp.co.lanvonor.fincapp.domain.model.ranking.MyPageRankingModel
import jp.co.lanvonor.fincapp.ui.mypage.steps.ranking.GroupRankingListAdapter
import jp.co.lanvonor.fincapp.ui.ranking.RankingDetailActivity

class StepsGroupRankingListAdapter(
    private val view: View,
    private val fragment: StepsFragment
) : GroupRankingListAdapter() {
    override fun onGroupRankingClicked(ranking: MyPageRankingModel) {
        // When the view has no context, the tap opens nothing.
        view.context?.let {
            val intent =
                RankingDetailActivity.createIntent(
                    it,
                    RankingCode(ranking.rankingCode)
                )
            fragment.startActivity(
                intent
            )
        }
    }

    override fun onCreateButtonClicked() {
        fragment.createGroupCallback()
    }

    override fun onStartExplanationButtonClicked() {
        fragment.startGroupExplanationCallback()
    }
}
