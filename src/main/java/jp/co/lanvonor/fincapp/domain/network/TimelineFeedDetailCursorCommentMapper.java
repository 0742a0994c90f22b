/*
 * Turns one cursor-paged page of timeline comments from the server into a CursorResult of app
 * Comment objects for the signed-in user. apply walks the page in order and builds each Comment
 * through the static builder. That builder builds the author's User and compares its id with the
 * cached user's id. The response cursor is carried into the result alongside the mapped list.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.common.IconBadgeKind;

import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFeedUser;
import com.lanvonor.domain.common.model.timelinedetail.FincTimelineCursorComment;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.user.User;

class TimelineFeedDetailCursorCommentMapper implements BiFunction<FincTimelineCursorComment, CacheMe, CursorResult<Comment>> {

    static Comment createTimelineFeedDetailComments(FincTimelineFeedDetail.Comment itemComment, int meId) {
        return new Comment(
                itemComment.id,
                itemComment.comment,
                createCommentedUser(itemComment.user, meId),
                itemComment.createdAt,
                itemComment.updatedAt
        );
    }

    /**
     * This User constructor call takes a thirteenth argument, passed as null. The other values are
     * read straight from the author record, with the self flag set by id equality against meId.
     */
    private static User createCommentedUser(FincTimelineFeedUser fincActedUser, int meId) {
        return new User(
                fincActedUser.getFincUserId(),
                fincActedUser.getLastName(),
                fincActedUser.getFirstName(),
                fincActedUser.getImage(),
                fincActedUser.getJobNameList(),
                fincActedUser.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(fincActedUser.getDisplayIcon()),
                fincActedUser.getDisplayName(),
                fincActedUser.getFincUserId() == meId,
                fincActedUser.getIntroduction(),
                fincActedUser.getFollowersCount(),
                fincActedUser.getFolloweesCount(),
                null
        );
    }

    @Override
    public CursorResult<Comment> apply(FincTimelineCursorComment comment, CacheMe me) throws Exception {
        List<Comment> timelineFeedDetailComments = new ArrayList<>();

        // An empty page yields a null cursor with an empty list, whatever cursor the response
        // holds, so the result carries no cursor to request with.
        if (comment.getComments().isEmpty()){
            return new CursorResult<>(null, timelineFeedDetailComments);
        }

        for (FincTimelineFeedDetail.Comment itemComment : comment.getComments()) {
            // Each comment is mapped with the same cached user id, and the list keeps the server's
            // order.
            timelineFeedDetailComments.add(createTimelineFeedDetailComments(itemComment, me.getFincUserId()));
        }
        return new CursorResult<>(comment.getCursor(), timelineFeedDetailComments);
    }
}
