/*
 * Builds the list-row form of a group ranking from a GroupRankingDetailDTO, with the same social
 * or community group id choice as the detail model. It exposes what a row shows: name, icon url,
 * marked flag, code and the time left until the end date. Its constructor is protected, so
 * subclasses in other packages can extend it.
 */
package jp.co.lanvonor.fincapp.domain.model.ranking;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO;
import com.lanvonor.domain.grouper.CommunityGroupId;
import com.lanvonor.domain.grouper.GrouperGroupId;
import com.lanvonor.domain.grouper.SocialGroupId;

import java.util.Date;
import java.util.List;

/**
 * group rankingListModel
 */

public class RankingListModel extends RankingModel {
    protected RankingListModel(GrouperGroupId groupId, String rankingCode, String title, String description, Date startAt, Date endAt,
                               boolean isMarked, String imageUrl, List rankingTabs, GroupRankingDetailDTO.RankingStatus status, boolean isRibboned) {
        super(groupId, rankingCode, title, description, startAt, endAt, isMarked, imageUrl, rankingTabs, status, isRibboned);
    }

    /**
     * Uses SocialGroupId when the type is SOCIAL_GROUP_RANKING and a social group id exists, and
     * CommunityGroupId for GROUPER_RANKING with a community id. Otherwise it returns null, even if
     * the unused id is present. A null argument throws on the first getRankingType call.
     */
    @Nullable
    public static RankingListModel fromSocialGroupRankingDetail(@Nullable GroupRankingDetailDTO groupRankingDetailDTO) {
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
        return new RankingListModel(tmpGroupId, groupRankingDetailDTO.getRankingCode(), groupRankingDetailDTO.getTitle(), groupRankingDetailDTO.getDescription(), groupRankingDetailDTO.getStartAt(), groupRankingDetailDTO.getEndAt(), groupRankingDetailDTO.isMarked(), groupRankingDetailDTO.getImageUrl(), groupRankingDetailDTO.getRankingTabs(), groupRankingDetailDTO.getStatus(), groupRankingDetailDTO.isRibboned());
    }

    public boolean isMarked() {
        return isMarked;
    }

    /**
     * Reads the device clock on every call, so results change as time passes and depend on the
     * device time being correct.
     */
    public GroupRankingDetailDTO.RemainingTime getRemainingTimes() {
        return super.getRemainingTimes(new Date());
    }

    /**
     * The icon url and the name are the stored imageUrl and title under the names a row uses.
     */
    public String getIconUrl() {
        return imageUrl;
    }

    public String getName() {
        return title;
    }

    public String getRankingCode() {
        return rankingCode;
    }
}
