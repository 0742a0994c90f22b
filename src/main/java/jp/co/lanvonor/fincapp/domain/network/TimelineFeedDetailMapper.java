/*
 * Maps a server timeline feed detail plus the cached signed-in user into the app's
 * TimelineFeedDetail model. apply first resolves the activity kind from its server string, maps
 * the comment list and builds the show-more cursor. It then picks a branch by the payload's
 * runtime subtype: life log, try-content action, try-content post, follow or snap. Each branch
 * builds its inner feed with the static helpers for users, contributors, partial content and
 * media, then wraps that feed with the shared comments and cursor. The current user's id flows
 * into every helper that sets a User's self flag.
 */
package jp.co.lanvonor.fincapp.domain.network;

import android.text.TextUtils;

import co.jp.lanvonor.domain.common.FincImage;
import co.jp.lanvonor.domain.common.IconBadgeKind;
import co.jp.lanvonor.domain.common.MediaInterface;
import co.jp.lanvonor.domain.common.Movie;
import co.jp.lanvonor.domain.trial.PartialTryContent;
import co.jp.lanvonor.domain.trial.StateKind;
import co.jp.lanvonor.domain.trial.TryContributor;

import com.lanvonor.domain.common.model.FincImageUrl;
import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFeedUser;
import com.lanvonor.domain.common.model.FincTimelineFollowFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineLifeLogFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineMovie;
import com.lanvonor.domain.common.model.FincTimelinePartialTryContent;
import com.lanvonor.domain.common.model.FincTimelineSnapFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineTryContentActionFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineTryContentPostFeedDetail;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.CommentShowMore;
import jp.co.lanvonor.fincapp.domain.model.timeline.FollowFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.FollowFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.timeline.LifeLogFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.LifeLogFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentActionFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentActionFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentPostFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentPostFeedDetail;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;

class TimelineFeedDetailMapper implements BiFunction<FincTimelineFeedDetail, CacheMe, TimelineFeedDetail> {

    /**
     * Bundles the feed id with its comment cursor so more comments for this same feed can be
     * requested later. apply calls this only when the cursor is non-null.
     */
    private static CommentShowMore createCommentShowMore(FincTimelineFeedDetail detail) {
        return new CommentShowMore(detail.getId(), detail.getCommentCursor());
    }

    /**
     * Linear scan over every ActivityKind, comparing its server string with type through the
     * null-safe TextUtils.equals. The first match wins. No match throws, so an unknown activity
     * type aborts the whole mapping in apply before any subtype check runs.
     */
    private static ActivityKind createActivityKind(String type) {
        for (ActivityKind kind : ActivityKind.values()) {
            if (TextUtils.equals(kind.getServerString(), type)) {
                return kind;
            }
        }
        throw new IllegalArgumentException(type + " is not allowed here.");
    }


    /**
     * Builds the contributor from the feed author. The image url is read through
     * getImage().getUrl(), so the author must carry an image object. The job names are flattened
     * into one string by createJobs.
     */
    private static TryContributor createTryContributor(FincTimelineFeedUser it) {
        return new TryContributor(
                it.getIntroduction(),
                createJobs(it.getJobNameList()),
                it.getImage().getUrl(),
                createUserName(it),
                0,
                it.getFincUserId(),
                IconBadgeKind.convertToIconBadge(it.getDisplayIcon()),
                it.isFollowedByMe(),
                it.getFollowersCount(),
                it.getFolloweesCount(),
                false
        );
    }

    /**
     * Joins job names with a comma and no spaces. For example, ["nurse", "trainer"] becomes
     * "nurse,trainer". A null list gives an empty string, and an empty list also joins to an empty
     * string.
     */
    private static String createJobs(List<String> jobList) {
        if (jobList == null) {
            return "";
        }

        return TextUtils.join(",", jobList);
    }

    /**
     * Derives link data from the content url before building the partial content. A null or empty
     * url leaves hash and queryUrl empty and hasQuery false. Otherwise the permalink hash is
     * always taken, and the url's kind decides queryUrl. A url accepted by isHttpSchemeUrl is used
     * whole, and a web deep link contributes the value of its "url" query parameter. Any other url
     * leaves hasQuery false.
     */
    private static PartialTryContent createPartialTryContent(FincTimelinePartialTryContent fincTimelinePartialTryContent) {
        String hash = "";
        String queryUrl = "";
        boolean hasQuery = false;
        String url = fincTimelinePartialTryContent.getUrl();
        if (!TextUtils.isEmpty(url)) {
            hash = FincUrlSchemeUtils.INSTANCE.getPermalinkHash(url);
            // The http check runs first, so a url that both checks accept is kept whole rather
            // than reduced to its query value.
            if (FincUrlSchemeUtils.INSTANCE.isHttpSchemeUrl(url)) {
                queryUrl = url;
                hasQuery = true;
            } else if (FincUrlSchemeUtils.INSTANCE.isWebDeepLink(url)) {
                queryUrl = FincUrlSchemeUtils.INSTANCE.getQueryValue(url, "url");
                hasQuery = true;
            }
        }

        // The author and its image url are read without null checks, so the content must carry
        // both. Literal constants fill the remaining counters and flags, and the Date is taken at
        // mapping time rather than from the payload. The query url is passed as null whenever
        // hasQuery is false, so the empty default never reaches the model.
        return new PartialTryContent(
                fincTimelinePartialTryContent.getContentId(),
                fincTimelinePartialTryContent.getContentType(),
                fincTimelinePartialTryContent.isOfficial(),
                createMediaInterface(fincTimelinePartialTryContent.getMovieUrl(), fincTimelinePartialTryContent.getImageUrl()),
                fincTimelinePartialTryContent.getDescription(),
                fincTimelinePartialTryContent.getTitle(),
                createUserName(fincTimelinePartialTryContent.getAuthor()),
                fincTimelinePartialTryContent.getAuthor().imageUrl.getUrl(),
                0,
                (IconBadgeKind.convertToIconBadge(fincTimelinePartialTryContent.getAuthor().getDisplayIcon())),
                fincTimelinePartialTryContent.getContentUrl(),
                0,
                0,
                true,
                true,
                true,
                StateKind.PUBLISHED,
                false, false,
                new Date(),
                null,
                fincTimelinePartialTryContent.isOldTry(),
                hash,
                fincTimelinePartialTryContent.getContentUrl(),
                !hasQuery ? null : queryUrl,
                hasQuery,
                0
        );
    }

    /**
     * Builds the user who performed the activity and sets the self flag by id. For example, meId 7
     * with a user id of 7 gives true. Unlike createTargetUser there is no null guard, so every
     * branch that calls this needs an acted user.
     */
    private static User createActedUser(FincTimelineFeedUser fincActedUser, int meId) {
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

    /**
     * A null target maps to null instead of throwing, so a follow feed without a target carries a
     * null target user.
     */
    private static User createTargetUser(FincTimelineFeedUser fincTargetUser, int meId) {
        if (fincTargetUser == null) {
            return null;
        }
        return new User(
                fincTargetUser.getFincUserId(),
                fincTargetUser.getLastName(),
                fincTargetUser.getFirstName(),
                fincTargetUser.getImage(),
                fincTargetUser.getJobNameList(),
                fincTargetUser.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(fincTargetUser.getDisplayIcon()),
                fincTargetUser.getDisplayName(),
                fincTargetUser.getFincUserId() == meId,
                fincTargetUser.getIntroduction(),
                fincTargetUser.getFollowersCount(),
                fincTargetUser.getFolloweesCount()
        );
    }


    /**
     * A null list yields a fresh empty list rather than null, so the life-log feed always receives
     * a list. Input order is kept.
     */
    private static List<User> createActedUsers(List<FincTimelineFeedUser> fincActedUsers, int meId) {
        if (fincActedUsers == null) {
            return new ArrayList<>();
        }
        List<User> actedUsers = new ArrayList<>();
        for (FincTimelineFeedUser fincActedUser : fincActedUsers) {
            actedUsers.add(createActedUser(fincActedUser, meId));
        }
        return actedUsers;
    }

    /**
     * A null list becomes an empty list, and the input order is kept.
     */
    private static List<User> createLikedUsers(List<FincTimelineFeedUser> likedUsers) {
        if (likedUsers == null) {
            return new ArrayList<>();
        }
        List<User> actedUsers = new ArrayList<>();
        for (FincTimelineFeedUser likedUser : likedUsers) {
            actedUsers.add(new User(
                    likedUser.getFincUserId(),
                    likedUser.getLastName(),
                    likedUser.getFirstName(),
                    likedUser.getImage(),
                    likedUser.getJobNameList(),
                    likedUser.isFollowedByMe(),
                    IconBadgeKind.convertToIconBadge(likedUser.getDisplayIcon()),
                    likedUser.getDisplayName(),
                    false,
                    likedUser.getIntroduction(),
                    likedUser.getFollowersCount(),
                    likedUser.getFolloweesCount()
            ));
        }
        return actedUsers;
    }

    /**
     * A null list becomes an empty list. Each commenter's self flag comes from comparing its id
     * with meId.
     */
    private static List<User> createCommentedUsers(List<FincTimelineFeedUser> commentUsers, int meId) {
        if (commentUsers == null) {
            return new ArrayList<>();
        }
        List<User> actedUsers = new ArrayList<>();
        for (FincTimelineFeedUser commentUser : commentUsers) {
            actedUsers.add(createCommentedUser(commentUser, meId));
        }
        return actedUsers;
    }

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

    /**
     * The display name serves as the single name string for contributors and content authors;
     * first and last names are not combined here.
     */
    private static String createUserName(FincTimelineFeedUser fincTimelineFeedUser) {
        return fincTimelineFeedUser.getDisplayName();
    }

    /**
     * Iterates the list directly, so itemComments must be non-null. Each author is built by
     * createCommentedUser, so its self flag reflects meId. Server order is kept.
     */
    private static List<Comment> createTimelineFeedDetailComments(List<FincTimelineFeedDetail.Comment> itemComments, int meId) {
        List<Comment> timelineFeedDetailComments = new ArrayList<>();
        for (FincTimelineFeedDetail.Comment itemComment : itemComments) {
            timelineFeedDetailComments.add(new Comment(
                    itemComment.id,
                    itemComment.comment,
                    createCommentedUser(itemComment.user, meId),
                    itemComment.createdAt,
                    itemComment.updatedAt
            ));
        }
        return timelineFeedDetailComments;
    }

    /**
     * Chooses the media type by the movie url. When that url is null or empty, the result is a
     * FincImage built from the image's thumbnail (passed for both of the first two arguments) and
     * its small thumbnail. Otherwise the result is a Movie, with the movie's thumbnail passed
     * twice. The movie object must be non-null because its url is read first, while the image url
     * is used only in the image case.
     */
    static MediaInterface createMediaInterface(FincTimelineMovie fincTimelineMovie, FincImageUrl fincImageUrl) {
        if (TextUtils.isEmpty(fincTimelineMovie.getUrl())) {
            return new FincImage(
                    fincImageUrl.getThumbUrl(),
                    fincImageUrl.getThumbUrl(),
                    fincImageUrl.getThumbSmallUrl(),
                    fincImageUrl.getWidth(),
                    fincImageUrl.getHeight()
            );
        }

        return new Movie(
                fincTimelineMovie.getUrl(),
                fincTimelineMovie.getThumbUrl(),
                fincTimelineMovie.getThumbUrl(),
                fincTimelineMovie.getWidth(),
                fincTimelineMovie.getHeight()
        );
    }

    @Override
    public TimelineFeedDetail apply(FincTimelineFeedDetail feed, CacheMe me) throws Exception {
        // The kind, comments and cursor are computed once here and shared by every subtype branch
        // below.
        ActivityKind kind = createActivityKind(feed.activityType);
        List<Comment> timelineFeedDetailComments = createTimelineFeedDetailComments(feed.comments, me.getFincUserId());
        // A null cursor leaves commentShowMore null, and the detail wrapper receives it as is.
        CommentShowMore commentShowMore = feed.getCommentCursor() != null ? createCommentShowMore(feed) : null;

        // Branches test the concrete payload subtype. A subtype matching none of them reaches the
        // throw at the end, so a new feed subtype needs its own branch here.
        if (feed instanceof FincTimelineLifeLogFeedDetail) {
            FincTimelineLifeLogFeedDetail f = (FincTimelineLifeLogFeedDetail) feed;
            LifeLogFeed timelineFeed = new LifeLogFeed(
                    f.id,
                    kind,
                    f.actedAt,
                    f.createdAt,
                    f.updatedAt,
                    createActedUsers(f.actedUsers, me.getFincUserId())
            );
            // The life-log feed takes a list of acted users rather than a single one, and it does
            // not embed the comment list. Comments reach only the detail wrapper.
            return new LifeLogFeedDetail(timelineFeed, timelineFeedDetailComments, commentShowMore);
        } else if (feed instanceof FincTimelineTryContentActionFeedDetail) {
            return mapTryContentActionFeedDetail((FincTimelineTryContentActionFeedDetail) feed, kind, timelineFeedDetailComments, commentShowMore, me.getFincUserId());
        } else if (feed instanceof FincTimelineTryContentPostFeedDetail) {
            return mapTryContentFeedDetail((FincTimelineTryContentPostFeedDetail) feed, kind, timelineFeedDetailComments, commentShowMore, me.getFincUserId());
        } else if (feed instanceof FincTimelineFollowFeedDetail) {
            FincTimelineFollowFeedDetail f = (FincTimelineFollowFeedDetail) feed;
            // The same comment list instance goes into both the feed and the FollowFeedDetail, so
            // the two share one list.
            FollowFeed timelineFeed = new FollowFeed(
                    f.id,
                    kind,
                    createActedUser(f.actedUser, me.getFincUserId()),
                    f.actedAt,
                    f.createdAt,
                    f.updatedAt,
                    createTargetUser(f.targetUser, me.getFincUserId()),
                    timelineFeedDetailComments
            );
            return new FollowFeedDetail(timelineFeed, timelineFeedDetailComments, commentShowMore);
        } else if (feed instanceof FincTimelineSnapFeedDetail) {
            FincTimelineSnapFeedDetail f = (FincTimelineSnapFeedDetail) feed;
            // Snap feeds carry like and comment counts and the liked and commented users. The
            // payload's images pass through unmapped.
            SnapFeed timelineFeed = new SnapFeed(
                    f.id,
                    kind,
                    createActedUser(f.actedUser, me.getFincUserId()),
                    f.actedAt,
                    f.createdAt,
                    f.updatedAt,
                    f.likeCount,
                    f.commentCount,
                    f.isLiked,
                    createLikedUsers(f.likedUsers),
                    createCommentedUsers(f.commentedUsers, me.getFincUserId()),
                    f.message,
                    f.images,
                    timelineFeedDetailComments
            );
            return new SnapFeedDetail(timelineFeed, timelineFeedDetailComments, commentShowMore);
        }
        throw new IllegalArgumentException(feed + " instance not allowed here");
    }

    /**
     * Builds a try-content action feed. The payload itself goes to createPartialTryContent, so the
     * url and media fields are read from this feed detail. Unlike the post variant, it also passes
     * isOldTry to the feed.
     */
    private TimelineFeedDetail mapTryContentActionFeedDetail(
            FincTimelineTryContentActionFeedDetail f,
            ActivityKind kind,
            List<Comment> comments,
            CommentShowMore cursor,
            int meId
    ) {
        TryContentActionFeed timelineFeed = new TryContentActionFeed(
                f.id,
                kind,
                createActedUser(f.actedUser, meId),
                f.actedAt,
                f.createdAt,
                f.updatedAt,
                f.contentId,
                f.contentType,
                createTryContributor(f.author),
                createPartialTryContent(f),
                f.likeCount,
                f.commentCount,
                f.isLiked,
                f.isOfficial,
                createLikedUsers(f.likedUsers),
                createCommentedUsers(f.commentedUsers, meId),
                f.message,
                comments,
                f.isOldTry()
        );
        return new TryContentActionFeedDetail(timelineFeed, comments, cursor);
    }

    /**
     * Mirrors mapTryContentActionFeedDetail for posted content, with the same contributor, partial
     * content and user lists. Its feed constructor takes no isOldTry argument.
     */
    private TimelineFeedDetail mapTryContentFeedDetail(
            FincTimelineTryContentPostFeedDetail f,
            ActivityKind kind,
            List<Comment> comments,
            CommentShowMore cursor,
            int meId
    ) {
        TryContentPostFeed timelineFeed = new TryContentPostFeed(
                f.id,
                kind,
                createActedUser(f.actedUser, meId),
                f.actedAt,
                f.createdAt,
                f.updatedAt,
                f.contentId,
                f.contentType,
                createTryContributor(f.author),
                createPartialTryContent(f),
                f.likeCount,
                f.commentCount,
                f.isLiked,
                f.isOfficial,
                createLikedUsers(f.likedUsers),
                createCommentedUsers(f.commentedUsers, meId),
                f.message,
                comments
        );
        // The detail wraps the feed with the shared comment list and the possibly null show-more
        // cursor.
        return new TryContentPostFeedDetail(timelineFeed, comments, cursor);
    }

}
