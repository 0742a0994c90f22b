/*
 * Builds the detail form of a group ranking from a GroupRankingDetailDTO, picking the group id
 * type from the ranking type. It exposes the dates, code, title, tabs and group id held by
 * RankingModel. The constructor is private, so instances come only from the static factory, which
 * may return null.
 */
package jp.co.lanvonor.fincapp.domain.model.ranking;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO;
import com.lanvonor.domain.grouper.CommunityGroupId;
import com.lanvonor.domain.grouper.GrouperGroupId;
import com.lanvonor.domain.grouper.SocialGroupId;

import java.util.Date;
import java.util.List;

public class RankingDetailModel extends RankingModel {
    private RankingDetailModel(GrouperGroupId groupId, String rankingCode, String title, String description, Date startAt, Date endAt,
                               boolean isMarked, String imageUrl, List rankingTabs, GroupRankingDetailDTO.RankingStatus status, boolean isRibboned) {
        super(groupId, rankingCode, title, description, startAt, endAt, isMarked, imageUrl, rankingTabs, status, isRibboned);
    }

    /**
     * Chooses SocialGroupId for SOCIAL_GROUP_RANKING with a non-null social group id and
     * CommunityGroupId for GROUPER_RANKING with a non-null community id. Any other combination
     * returns null, for example GROUPER_RANKING with a null community id. A null argument throws
     * at the first getRankingType call.
     */
    @Nullable
    public static RankingDetailModel fromGroupRankingDetailDTO(@Nullable GroupRankingDetailDTO groupRankingDetailDTO) {
        GrouperGroupId tmpGroupId;
        if (groupRankingDetailDTO.getRankingType() == GroupRankingDetailDTO.RankingType.SOCIAL_GROUP_RANKING
                && groupRankingDetailDTO.getSocialGroupId() != null) {
            tmpGroupId = new SocialGroupId(groupRankingDetailDTO.getSocialGroupId());
        } else if (groupRankingDetailDTO.getRankingType() == GroupRankingDetailDTO.RankingType.GROUPER_RANKING
                && groupRankingDetailDTO.getCommunityId() != null) {
            tmpGroupId = new CommunityGroupId(groupRankingDetailDTO.getCommunityId());
        } else {
            return null;
        }
        // The other ten values go to the constructor in the order RankingModel expects, and it
        // stores them without copying.
        return new RankingDetailModel(tmpGroupId, groupRankingDetailDTO.getRankingCode(), groupRankingDetailDTO.getTitle(), groupRankingDetailDTO.getDescription(), groupRankingDetailDTO.getStartAt(), groupRankingDetailDTO.getEndAt(), groupRankingDetailDTO.isMarked(), groupRankingDetailDTO.getImageUrl(), groupRankingDetailDTO.getRankingTabs(), groupRankingDetailDTO.getStatus(), groupRankingDetailDTO.isRibboned());
    }

    public Date getEndAt() {
        return endAt;
    }

    public GrouperGroupId getGroupId() {
        return groupId;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    /**
     * Returns the same untyped List stored at construction, so changes a caller makes to it are
     * visible through this model.
     */
    public List getRankingTabs() {
        return rankingTabs;
    }

    public Date getStartAt() {
        return startAt;
    }

    public String getTitle() {
        return title;
    }


}
