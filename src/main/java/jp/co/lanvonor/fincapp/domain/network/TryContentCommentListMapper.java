/*
 * Maps a server page of try-content comments into a PagingResult of domain Comment objects. apply
 * reads the viewer id from CacheMe and calls createComment for each entry in order. createComment
 * copies the id, text and timestamps, and builds the author through createCommentedUser. The
 * author's own-user flag is set from the viewer id. The result is built with the list-only
 * PagingResult constructor, so no paging flag from the response is carried along.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincJob;
import com.lanvonor.domain.common.model.UserPublicInfo;
import com.lanvonor.domain.common.model.trycontent.FincComment;
import com.lanvonor.domain.common.model.trycontent.FincTryContentComments;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.user.User;

class TryContentCommentListMapper implements BiFunction<FincTryContentComments, CacheMe, PagingResult<Comment>> {

    static Comment createComment(FincComment fincComment, int cacheMeId) {
        return new Comment(fincComment.getId(), fincComment.getComment(), createCommentedUser(fincComment.getUser(), cacheMeId),
                fincComment.getCreatedAt(), fincComment.getUpdatedAt());
    }

    /**
     * Job objects are flattened to their names, and a null job list gives an empty list. The badge
     * argument is always null here. The follower and followee counts arrive as strings and are
     * parsed with Integer.parseInt, so "12" becomes 12, while a null or non-numeric count throws
     * NumberFormatException and fails the whole page.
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
                userPublicInfo.isFollowedByMe,
                null,
                userPublicInfo.getDisplayName(),
                userPublicInfo.getFincUserId() == cacheMeId,
                userPublicInfo.introduction,
                Integer.parseInt(userPublicInfo.followersCount),
                Integer.parseInt(userPublicInfo.followeesCount)
        );
    }

    @Override
    public PagingResult<Comment> apply(@NonNull FincTryContentComments fincTryContentComments, @NonNull CacheMe cacheMe) {
        // getData() must be non-null. An empty page gives an empty result.
        if (fincTryContentComments.getData().isEmpty()) {
            return new PagingResult<>(new ArrayList<Comment>());
        }

        List<Comment> comments = new ArrayList<>();
        for (FincComment fincComment : fincTryContentComments.getData()) {
            comments.add(createComment(fincComment, cacheMe.getFincUserId()));
        }
        return new PagingResult<>(comments);
    }
}
