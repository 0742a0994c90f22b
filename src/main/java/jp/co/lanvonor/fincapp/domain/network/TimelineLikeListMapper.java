/*
 * Turns a server list of users who liked an item into a CursorPagingResult of domain users, for
 * the cached viewer. apply reads the viewer id from CacheMe and delegates to createLikedUsers,
 * which converts each entry through createLikedUser. That conversion flags the user whose id
 * matches the viewer. The cursor is null in every case, so this mapper never supplies a next-page
 * cursor.
 */
package jp.co.lanvonor.fincapp.domain.network;

import co.jp.lanvonor.domain.common.CursorPagingResult;
import co.jp.lanvonor.domain.common.IconBadgeKind;

import com.lanvonor.domain.common.model.FincTimelineFeedUser;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.user.User;

import org.jetbrains.annotations.NotNull;

class TimelineLikeListMapper implements BiFunction<List<FincTimelineFeedUser>, CacheMe, CursorPagingResult<User, Integer>> {

    /**
     * A null list gives an empty result. Otherwise users keep their server order. Entries are not
     * checked for null, so every element must be present.
     */
    static CursorPagingResult<User, Integer> createLikedUsers(@Nullable List<FincTimelineFeedUser> fincTimelineFeedUsers, int cacheMeId) {
        if (fincTimelineFeedUsers == null) {
            return new CursorPagingResult<User, Integer>(null, new ArrayList<User>());
        }

        List<User> likedUsers = new ArrayList<>();
        for (FincTimelineFeedUser fincTimelineFeedUser : fincTimelineFeedUsers) {
            User user = createLikedUser(fincTimelineFeedUser, cacheMeId);
            likedUsers.add(user);
        }
        return new CursorPagingResult<User, Integer>(null, likedUsers);
    }

    /**
     * The boolean after the display name is true only when the user's id equals cacheMeId; for
     * example, user 7 with viewer 7 gives true.
     */
    @NotNull
    static User createLikedUser(FincTimelineFeedUser fincTimelineFeedUser, int cacheMeId) {
        return new User(fincTimelineFeedUser.getFincUserId(),
                fincTimelineFeedUser.getLastName(),
                fincTimelineFeedUser.getFirstName(),
                fincTimelineFeedUser.getImage(),
                fincTimelineFeedUser.getJobNameList(),
                fincTimelineFeedUser.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(fincTimelineFeedUser.getDisplayIcon()),
                fincTimelineFeedUser.getDisplayName(),
                fincTimelineFeedUser.getFincUserId() == cacheMeId,
                fincTimelineFeedUser.getIntroduction(),
                fincTimelineFeedUser.getFollowersCount(),
                fincTimelineFeedUser.getFolloweesCount()
        );
    }

    /**
     * The viewer id comes from the cached current user, so the same list maps differently for
     * different signed-in users.
     */
    @Override
    public CursorPagingResult<User, Integer> apply(@NonNull List<FincTimelineFeedUser> users, @NonNull CacheMe cacheMe) {
        return createLikedUsers(users, cacheMe.getFincUserId());
    }
}
