/*
 * Converts a group ranking detail DTO to a RankingListModel, which may be null, by delegating
 * entirely to RankingListModel.fromSocialGroupRankingDetail.
 */
package jp.co.lanvonor.fincapp.group.ranking.model

import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO

import jp.co.lanvonor.fincapp.domain.model.ranking.RankingListModel

abstract class RankingMapper {

    companion object {
        fun toRankingListModel(detail: GroupRankingDetailDTO): RankingListModel? {
            return RankingListModel.fromSocialGroupRankingDetail(detail)
        }
    }
}
