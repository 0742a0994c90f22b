/*
 * Package-private serializable base that holds the ranking fields shared by the list and detail
 * models. The constructor sets each field once. getRemainingTimes is its only computed value: it
 * turns the end date and status into a RemainingTime type and amount for a given instant.
 */
package jp.co.lanvonor.fincapp.domain.model.ranking;

import com.lanvonor.domain.common.model.ranking.GroupRankingDetailDTO;
import com.lanvonor.domain.grouper.GrouperGroupId;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * group RankingModel
 */

abstract class RankingModel implements Serializable {

    final GrouperGroupId groupId;
    final String rankingCode;
    protected final String title;
    protected final String description;
    final Date startAt;
    final Date endAt;
    final boolean isMarked;
    protected final String imageUrl;
    protected final GroupRankingDetailDTO.RankingStatus status;
    final boolean isRibboned;
    final List rankingTabs;

    RankingModel(GrouperGroupId groupId, String rankingCode, String title, String description, Date startAt, Date endAt,
                 boolean isMarked, String imageUrl, List rankingTabs, GroupRankingDetailDTO.RankingStatus status, boolean isRibboned) {
        this.groupId = groupId;
        this.rankingCode = rankingCode;
        this.title = title;
        this.description = description;
        this.startAt = startAt;
        this.endAt = endAt;
        this.isMarked = isMarked;
        this.imageUrl = imageUrl;
        this.status = status;
        this.isRibboned = isRibboned;
        this.rankingTabs = rankingTabs;
    }

    /**
     * Checks run in order. An end date before nowDate gives FINISHED with 0, then a FINISHED
     * status does the same, and otherwise the whole hours left decide the type. Integer division
     * truncates, so 90 minutes is 1 hour and falls in WITH_IN_ONE_HOUR with the amount 90 minutes.
     * From 2 to 24 hours the type is HOURS. Beyond that it is DAYS, so 50 hours gives 2 days.
     */
    GroupRankingDetailDTO.RemainingTime getRemainingTimes(Date nowDate) {
        // endAt must not be null. An end equal to nowDate is not before it, so it falls through
        // with 0 seconds left.
        if (endAt.before(nowDate)) {
            return new GroupRankingDetailDTO.RemainingTime(GroupRankingDetailDTO.REMAINING_TYPE.FINISHED, 0);
        }
        // Milliseconds become seconds before the int cast, which holds gaps of up to about 68
        // years.
        int diffSecond = (int) ((endAt.getTime() - nowDate.getTime()) / 1000);
        int inverseMinutes = diffSecond / 60;
        int inversHours = diffSecond / 3600;
        int inversDays = inversHours / 24;
        if (status == GroupRankingDetailDTO.RankingStatus.FINISHED) {
            return new GroupRankingDetailDTO.RemainingTime(GroupRankingDetailDTO.REMAINING_TYPE.FINISHED, 0);
        } else {
            if (inversHours <= 1) {
                return new GroupRankingDetailDTO.RemainingTime(GroupRankingDetailDTO.REMAINING_TYPE.WITH_IN_ONE_HOUR, inverseMinutes);
            } else if (inversHours > 1 && inversHours <= 24) {
                return new GroupRankingDetailDTO.RemainingTime(GroupRankingDetailDTO.REMAINING_TYPE.HOURS, inversHours);
            } else {
                return new GroupRankingDetailDTO.RemainingTime(GroupRankingDetailDTO.REMAINING_TYPE.DAYS, inversDays);

            }
        }
    }

    public String getDescription() {
        return description;
    }
}
