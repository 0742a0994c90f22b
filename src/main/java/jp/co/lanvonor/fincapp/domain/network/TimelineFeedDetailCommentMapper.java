/*
 * Converts one server-side timeline comment into the app's Comment model. It attaches a User built
 * from the comment's author and marks whether that author is the signed-in user. As an RxJava
 * BiFunction, apply pairs the comment with the cached current user, takes only its id and hands
 * off to the static builder, which other code can also call directly with a plain id.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.common.IconBadgeKind;

import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFeedUser;

import io.reactivex.functions.BiFunction;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.user.User;

class TimelineFeedDetailCommentMapper implements BiFunction<FincTimelineFeedDetail.Comment, CacheMe, Comment> {

    static Comment createTimelineFeedDetailComment(FincTimelineFeedDetail.Comment itemComment, int meId) {
        return new Comment(
                itemComment.id,
                itemComment.comment,
                createCommentedUser(itemComment.user, meId),
                itemComment.createdAt,
                itemComment.updatedAt
        );
    }

    /**
     * The ninth argument is true only when the author's id equals meId. For example, meId 42 with
     * an author id of 42 gives true, and any other author id gives false.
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
                fincActedUser.getFolloweesCount()
        );
    }

    @Override
    public Comment apply(FincTimelineFeedDetail.Comment comment, CacheMe me) throws Exception {
        return createTimelineFeedDetailComment(comment, me.getFincUserId());
    }
}
