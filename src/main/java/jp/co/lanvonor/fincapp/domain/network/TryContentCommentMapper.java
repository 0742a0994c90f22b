/*
 * Converts one server comment into a domain Comment for the cached viewer. apply reads the viewer
 * id from CacheMe and calls createComment. createComment copies the comment's id, text and
 * timestamps and builds the author through createCommentedUser. It follows the same steps as
 * TryContentCommentListMapper, but reads the author's fields through getters.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincJob;
import com.lanvonor.domain.common.model.UserPublicInfo;
import com.lanvonor.domain.common.model.trycontent.FincComment;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.user.User;

class TryContentCommentMapper implements BiFunction<FincComment, CacheMe, Comment> {

    static Comment createComment(FincComment fincComment, int cacheMeId) {
        return new Comment(fincComment.getId(), fincComment.getComment(), createCommentedUser(fincComment.getUser(), cacheMeId), fincComment.getCreatedAt(), fincComment.getUpdatedAt());
    }

    /**
     * A null job list gives an empty job list. The badge is always null. The counts are parsed
     * from strings, so a null or non-numeric count throws NumberFormatException; for example, "0"
     * becomes 0. The own-user flag is true only when the author id equals cacheMeId.
     */
    private static User createCommentedUser(UserPublicInfo userPublicInfo, int cacheMeId) {

        List<String> jobs = new ArrayList<>();
        if (userPublicInfo.jobs != null) {
            for (FincJob fincJob : userPublicInfo.jobs) {
                jobs.add(fincJob.name);
            }
        }

        return new User(userPublicInfo.getFincUserId(),
                userPublicInfo.getLastName(),
                userPublicInfo.getFirstName(),
                userPublicInfo.getImage(),
                jobs,
                userPublicInfo.isFollowedByMe(),
                null,
                userPublicInfo.getDisplayName(),
                userPublicInfo.getFincUserId() == cacheMeId,
                userPublicInfo.getIntroduction(),
                Integer.parseInt(userPublicInfo.getFollowersCount()),
                Integer.parseInt(userPublicInfo.getFolloweesCount())
        );
    }

    /**
     * Used to map a single comment, such as one just posted, without a paging wrapper.
     */
    @Override
    public Comment apply(@NonNull FincComment fincComment, @NonNull CacheMe cacheMe) {
        return createComment(fincComment, cacheMe.getFincUserId());
    }
}
