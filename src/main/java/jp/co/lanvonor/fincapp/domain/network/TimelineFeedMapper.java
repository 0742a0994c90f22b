/*
 * Converts a server timeline response plus the cached current user into a PagingResult of domain
 * TimelineFeed objects. apply passes each raw feed to mapSingleFeed, which picks the domain feed
 * type by the raw feed's runtime class. mapSingleFeed then builds the users, comments, media and
 * partial try content through the static helpers below. The viewer's id, read once from CacheMe,
 * is handed down to every user builder so each built User can be flagged as the viewer or not.
 * withoutPagination reuses the same single-feed path for one feed with no paging wrapper. The
 * mapper keeps no state of its own.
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
import com.lanvonor.domain.common.model.FincTimelineFeed;
import com.lanvonor.domain.common.model.FincTimelineFeedDetail;
import com.lanvonor.domain.common.model.FincTimelineFeedResult;
import com.lanvonor.domain.common.model.FincTimelineFeedUser;
import com.lanvonor.domain.common.model.FincTimelineFollowFeed;
import com.lanvonor.domain.common.model.FincTimelineLifeLogFeed;
import com.lanvonor.domain.common.model.FincTimelineMovie;
import com.lanvonor.domain.common.model.FincTimelinePartialTryContent;
import com.lanvonor.domain.common.model.FincTimelineSnapFeed;
import com.lanvonor.domain.common.model.FincTimelineTryContentActionFeed;
import com.lanvonor.domain.common.model.FincTimelineTryContentPostFeed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.CacheMe;
import jp.co.lanvonor.fincapp.domain.model.common.Comment;
import jp.co.lanvonor.fincapp.domain.model.common.PagingResult;
import jp.co.lanvonor.fincapp.domain.model.timeline.ActivityKind;
import jp.co.lanvonor.fincapp.domain.model.timeline.FollowFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.LifeLogFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.SnapFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TimelineFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentActionFeed;
import jp.co.lanvonor.fincapp.domain.model.timeline.TryContentPostFeed;
import jp.co.lanvonor.fincapp.domain.model.user.User;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;

/**
 * As an RxJava BiFunction it can combine a fetched feed response with the cached current user in
 * operators that take a two-argument combiner.
 */
class TimelineFeedMapper implements BiFunction<FincTimelineFeedResult, CacheMe, PagingResult<TimelineFeed>> {


    /**
     * Builds one mapper instance and captures it in the returned function, so every call reuses
     * it. The function calls mapSingleFeed directly, so a life-log feed whose acted users all turn
     * out empty comes back as null here instead of being dropped as apply does.
     */
    static BiFunction<FincTimelineFeed, CacheMe, TimelineFeed> withoutPagination() {
        final TimelineFeedMapper timelineFeedMapper = new TimelineFeedMapper();
        return new BiFunction<FincTimelineFeed, CacheMe, TimelineFeed>() {
            @Override
            public TimelineFeed apply(FincTimelineFeed timelineFeed, CacheMe cacheMe) {
                return timelineFeedMapper.mapSingleFeed(timelineFeed, cacheMe.getFincUserId());
            }
        };
    }

    /**
     * A null list gives a new empty list, so callers never get null. Otherwise each raw comment
     * becomes a Comment in the same order, with its author built by createCommentedUser against
     * the viewer id.
     */
    @NonNull
    private static List<Comment> createTimelineFeedComments(@Nullable List<FincTimelineFeedDetail.Comment> comments,
                                                            int cacheMeId) {
        if (comments == null) {
            return new ArrayList<>();
        }

        List<Comment> commentList = new ArrayList<>();
        for (FincTimelineFeedDetail.Comment fincComment : comments) {
            Comment comment = new Comment(fincComment.id, fincComment.comment, createCommentedUser(fincComment.user, cacheMeId),
                    fincComment.createdAt, fincComment.updatedAt);
            commentList.add(comment);
        }
        return commentList;

    }

    /**
     * Copies the server user field by field into a domain User. The boolean after the display name
     * is true only when the user's id equals cacheMeId; for example, user 42 with viewer 42 gives
     * true and user 43 gives false. The display icon string is turned into a badge by
     * IconBadgeKind.convertToIconBadge.
     */
    private static User createCommentedUser(@NonNull FincTimelineFeedUser user, int cacheMeId) {
        return new User(user.getFincUserId(),
                user.getLastName(),
                user.getFirstName(),
                user.getImage(),
                user.getJobNameList(),
                user.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(user.getDisplayIcon()),
                user.getDisplayName(),
                user.getFincUserId() == cacheMeId,
                user.getIntroduction(),
                user.getFollowersCount(),
                user.getFolloweesCount()
        );
    }

    /**
     * Scans every ActivityKind constant in declaration order and returns the first whose server
     * string matches. TextUtils.equals treats two nulls as equal. An unmatched type, such as an
     * unknown string, falls back to NONE, so mapping never fails on a new activity type.
     */
    static ActivityKind createActivityKind(String activityType) {
        for (ActivityKind activityKind : ActivityKind.values()) {
            if (TextUtils.equals(activityKind.getServerString(), activityType)) {
                return activityKind;
            }
        }
        return ActivityKind.NONE;
    }

    /**
     * Builds the content author for try feeds. Job names are joined with commas, so ["nurse",
     * "coach"] becomes "nurse,coach". The avatar URL is read from user.getImage(), so the user's
     * image must be non-null. The fifth argument is fixed at 0 and the last at false rather than
     * taken from the server.
     */
    static TryContributor createTryContributor(FincTimelineFeedUser user) {
        return new TryContributor(user.getIntroduction(),
                createJobs(user.getJobNameList()),
                user.getImage().getUrl(),
                createUserName(user),
                0,
                user.getFincUserId(),
                IconBadgeKind.convertToIconBadge(user.getDisplayIcon()),
                user.isFollowedByMe(),
                user.getFollowersCount(),
                user.getFolloweesCount(),
                false);
    }

    /**
     * A null list gives "". An empty list also gives "", because TextUtils.join of no elements is
     * empty.
     */
    @NonNull
    private static String createJobs(List<String> jobNames) {
        return jobNames == null ? "" : TextUtils.join(",", jobNames);
    }

    /**
     * Classifies the content's link. An http-scheme URL is kept as is. A web deep link is replaced
     * by the value of its "url" query parameter. Anything else, including a null or empty URL,
     * becomes "" and is treated as not web. Only web links reach the result; the others pass null
     * in that slot.
     */
    static PartialTryContent createPartialTryContent(FincTimelinePartialTryContent fincTimelinePartialTryContent) {
        String url = fincTimelinePartialTryContent.getUrl();
        String permalinkHash = "";
        boolean isWeb = false;

        if (!TextUtils.isEmpty(url)) {
            // The permalink hash is taken from the raw URL before any rewrite, so for a deep link
            // it comes from the deep link itself, not from the inner "url" value.
            permalinkHash = FincUrlSchemeUtils.INSTANCE.getPermalinkHash(url);
            if (FincUrlSchemeUtils.INSTANCE.isHttpSchemeUrl(url)) {
                isWeb = true;
            } else if (FincUrlSchemeUtils.INSTANCE.isWebDeepLink(url)) {
                url = FincUrlSchemeUtils.INSTANCE.getQueryValue(url, "url");
                isWeb = true;
            } else {
                url = "";
            }
        } else {
            url = "";
        }

        // Fields the timeline payload does not carry get fixed values: counts are 0, the three
        // flags are true, the state is PUBLISHED, the next two flags are false, and the date is
        // the moment of mapping. The content URL is passed twice. The author must be non-null,
        // because its name, image URL and badge are all read here.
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
                IconBadgeKind.convertToIconBadge(fincTimelinePartialTryContent.getAuthor().getDisplayIcon()),
                fincTimelinePartialTryContent.getContentUrl(),
                0,
                0,
                true,
                true,
                true,
                StateKind.PUBLISHED,
                false,
                false,
                new Date(),
                null,
                fincTimelinePartialTryContent.isOldTry(),
                permalinkHash,
                fincTimelinePartialTryContent.getContentUrl(),
                isWeb ? url : null,
                isWeb,
                0
        );
    }

    /**
     * Same field copy as createCommentedUser, but callers may reach it from outside this class.
     * The user must be non-null; there is no null guard.
     */
    static User createActedUser(@NonNull FincTimelineFeedUser user, int cacheMeId) {
        return new User(user.getFincUserId(),
                user.getLastName(),
                user.getFirstName(),
                user.getImage(),
                user.getJobNameList(),
                user.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(user.getDisplayIcon()),
                user.getDisplayName(),
                user.getFincUserId() == cacheMeId,
                user.getIntroduction(),
                user.getFollowersCount(),
                user.getFolloweesCount()
        );
    }

    /**
     * The only user builder that tolerates null. A follow feed without a target user maps to a
     * null target instead of failing.
     */
    @Nullable
    static User createTargetUser(@Nullable FincTimelineFeedUser user, int cacheMeId) {
        if (user == null) {
            return null;
        }
        return new User(user.getFincUserId(),
                user.getLastName(),
                user.getFirstName(),
                user.getImage(),
                user.getJobNameList(),
                user.isFollowedByMe(),
                IconBadgeKind.convertToIconBadge(user.getDisplayIcon()),
                user.getDisplayName(),
                user.getFincUserId() == cacheMeId,
                user.getIntroduction(),
                user.getFollowersCount(),
                user.getFolloweesCount()
        );
    }

    /**
     * A null list gives an empty list. Null entries are skipped, so the result can be shorter than
     * the input. mapSingleFeed relies on an empty result to drop a life-log feed.
     */
    @NonNull
    static List<User> createActedUsers(@Nullable List<FincTimelineFeedUser> fincTimelineUsers, int cacheMeId) {
        if (fincTimelineUsers == null) {
            return new ArrayList<>();
        }

        List<User> actedUsers = new ArrayList<>();
        for (FincTimelineFeedUser fincTimelineUser : fincTimelineUsers) {
            if (fincTimelineUser == null) {
                continue;
            }
            User user = createActedUser(fincTimelineUser, cacheMeId);
            actedUsers.add(user);
        }
        return actedUsers;
    }

    /**
     * A null list gives an empty list. Unlike createActedUsers, entries are not checked for null,
     * so every element must be present.
     */
    @NonNull
    static List<User> createLikedUsers(@Nullable List<FincTimelineFeedUser> fincTimelineFeedUsers, int cacheMeId) {
        if (fincTimelineFeedUsers == null) {
            return new ArrayList<>();
        }

        List<User> likedUsers = new ArrayList<>();
        for (FincTimelineFeedUser fincTimelineFeedUser : fincTimelineFeedUsers) {
            User user = new User(fincTimelineFeedUser.getFincUserId(),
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
            likedUsers.add(user);
        }
        return likedUsers;
    }

    /**
     * Same conversion and null-list rule as createLikedUsers, applied to the users who commented.
     */
    @NonNull
    static List<User> createCommentedUsers(@Nullable List<FincTimelineFeedUser> fincTimelineFeedUsers, int cacheMeId) {
        if (fincTimelineFeedUsers == null) {
            return new ArrayList<>();
        }

        List<User> commentedUsers = new ArrayList<>();
        for (FincTimelineFeedUser fincTimelineFeedUser : fincTimelineFeedUsers) {
            User user = new User(fincTimelineFeedUser.getFincUserId(),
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
            commentedUsers.add(user);
        }
        return commentedUsers;
    }

    /**
     * The shown name is the server's display name only; first and last names are not combined
     * here.
     */
    static String createUserName(FincTimelineFeedUser fincUser) {
        return fincUser.getDisplayName();
    }

    /**
     * When the movie URL is null or empty, the media is a still image: the image's thumb URL fills
     * both of the first two slots and the small thumb fills the third. Otherwise it is a Movie,
     * with the movie's thumb URL used twice. movie must always be non-null, while imageUrl is read
     * only in the image case.
     */
    static MediaInterface createMediaInterface(FincTimelineMovie movie, FincImageUrl imageUrl) {
        if (TextUtils.isEmpty(movie.getUrl())) {
            return new FincImage(imageUrl.getThumbUrl(),
                    imageUrl.getThumbUrl(),
                    imageUrl.getThumbSmallUrl(),
                    imageUrl.getWidth(),
                    imageUrl.getHeight());
        }
        return new Movie(movie.getUrl(), movie.getThumbUrl(), movie.getThumbUrl(), movie.getWidth(), movie.getHeight());
    }


    /**
     * Every raw feed is mapped with the viewer id from CacheMe. The response's hasNext is passed
     * through unchanged, whether or not some feeds are dropped.
     */
    @Override
    public PagingResult<TimelineFeed> apply(@io.reactivex.annotations.NonNull FincTimelineFeedResult fincTimelineFeedResult, @io.reactivex.annotations.NonNull CacheMe cacheMe) {
        // A response with no feeds is reported with the response's hasNext.
        if (fincTimelineFeedResult.fincTimelineFeeds.isEmpty()) {
            return new PagingResult<>(fincTimelineFeedResult.hasNext, new ArrayList<TimelineFeed>());
        }

        List<TimelineFeed> timelineFeeds = new ArrayList<>();
        for (FincTimelineFeed fincTimelineFeed : fincTimelineFeedResult.fincTimelineFeeds) {
            TimelineFeed feed = mapSingleFeed(fincTimelineFeed, cacheMe.getFincUserId());
            // A null here comes only from a life-log feed with no usable acted users; skipping it
            // keeps the page free of empty entries.
            if (feed == null) {
                continue;
            }
            timelineFeeds.add(feed);
        }

        return new PagingResult<>(fincTimelineFeedResult.hasNext, timelineFeeds);
    }

    /**
     * The kind is resolved from activityType before dispatch, so every feed type gets the same
     * kind mapping. The feed classes are tested in a fixed order, and the final branch casts
     * whatever is left to FincTimelineTryContentPostFeed, so every feed that reaches it must be of
     * that type.
     */
    private TimelineFeed mapSingleFeed(@NonNull FincTimelineFeed feed, int cacheMeId) {
        ActivityKind kind = createActivityKind(feed.activityType);
        if (feed instanceof FincTimelineLifeLogFeed) {
            FincTimelineLifeLogFeed lifeLogFeed = (FincTimelineLifeLogFeed) feed;
            List<User> actedUsers = createActedUsers(lifeLogFeed.actedUsers, cacheMeId);
            // A life-log entry with nobody acting has nothing to show, so it maps to null and
            // apply drops it.
            if (actedUsers.isEmpty()) {
                return null;
            }
            return new LifeLogFeed(
                    lifeLogFeed.id,
                    kind,
                    lifeLogFeed.actedAt,
                    lifeLogFeed.createdAt,
                    lifeLogFeed.updatedAt,
                    actedUsers
            );
        } else if (feed instanceof FincTimelineSnapFeed) {
            FincTimelineSnapFeed snapFeed = (FincTimelineSnapFeed) feed;
            return new SnapFeed(
                    snapFeed.id,
                    kind,
                    createActedUser(snapFeed.actedUser, cacheMeId),
                    snapFeed.actedAt,
                    snapFeed.createdAt,
                    snapFeed.updatedAt,
                    snapFeed.likeCount,
                    snapFeed.commentCount,
                    snapFeed.isLiked,
                    createLikedUsers(snapFeed.likedUsers, cacheMeId),
                    createCommentedUsers(snapFeed.commentedUsers, cacheMeId),
                    snapFeed.message,
                    snapFeed.images,
                    createTimelineFeedComments(snapFeed.comments, cacheMeId)
            );
        } else if (feed instanceof FincTimelineFollowFeed) {
            FincTimelineFollowFeed followFeed = (FincTimelineFollowFeed) feed;
            return new FollowFeed(
                    followFeed.id,
                    kind,
                    createActedUser(followFeed.actedUser, cacheMeId),
                    followFeed.actedAt,
                    followFeed.createdAt,
                    followFeed.updatedAt,
                    createTargetUser(followFeed.targetUser, cacheMeId),
                    createTimelineFeedComments(followFeed.comments, cacheMeId)
            );
        } else if (feed instanceof FincTimelineTryContentActionFeed) {
            FincTimelineTryContentActionFeed tryContentActionFeed = (FincTimelineTryContentActionFeed) feed;
            // Comments are converted here and passed in ready-made, so the try-content builders
            // below do not need the raw comment list.
            return mapTryContentActionFeed(kind, tryContentActionFeed, createTimelineFeedComments(tryContentActionFeed.comments, cacheMeId), cacheMeId);
        } else {
            FincTimelineTryContentPostFeed tryContentFeed = (FincTimelineTryContentPostFeed) feed;
            return mapTryContentFeed(kind, tryContentFeed, createTimelineFeedComments(tryContentFeed.comments, cacheMeId), cacheMeId);
        }
    }

    /**
     * The raw action feed is passed straight to createPartialTryContent, so it serves both as the
     * feed and as its partial try content. Unlike the post-feed builder, this one also passes the
     * feed's isOldTry flag as the last argument.
     */
    @NonNull
    private TryContentActionFeed mapTryContentActionFeed(@NonNull ActivityKind kind,
                                                         @NonNull FincTimelineTryContentActionFeed tryContentActionFeed,
                                                         @NonNull List<Comment> comments, int cacheMeId) {

        return new TryContentActionFeed(tryContentActionFeed.id,
                kind,
                createActedUser(tryContentActionFeed.actedUser, cacheMeId),
                tryContentActionFeed.actedAt,
                tryContentActionFeed.createdAt,
                tryContentActionFeed.updatedAt,
                tryContentActionFeed.contentId,
                tryContentActionFeed.contentType,
                createTryContributor(tryContentActionFeed.author),
                createPartialTryContent(tryContentActionFeed),
                tryContentActionFeed.likeCount,
                tryContentActionFeed.commentCount,
                tryContentActionFeed.isLiked,
                tryContentActionFeed.isOfficial,
                createLikedUsers(tryContentActionFeed.likedUsers, cacheMeId),
                createCommentedUsers(tryContentActionFeed.commentedUsers, cacheMeId),
                tryContentActionFeed.message,
                comments,
                tryContentActionFeed.isOldTry());
    }


    /**
     * Builds the post variant from the same kinds of fields as mapTryContentActionFeed, but the
     * constructor takes no isOldTry argument. The old-try flag still reaches the embedded
     * PartialTryContent through createPartialTryContent.
     */
    @NonNull
    private TryContentPostFeed mapTryContentFeed(@NonNull ActivityKind kind,
                                                 @NonNull FincTimelineTryContentPostFeed tryContentFeed,
                                                 @NonNull List<Comment> comments, int cacheMeId) {

        return new TryContentPostFeed(tryContentFeed.id,
                kind,
                createActedUser(tryContentFeed.actedUser, cacheMeId),
                tryContentFeed.actedAt,
                tryContentFeed.createdAt,
                tryContentFeed.updatedAt,
                tryContentFeed.contentId,
                tryContentFeed.contentType,
                createTryContributor(tryContentFeed.author),
                createPartialTryContent(tryContentFeed),
                tryContentFeed.likeCount,
                tryContentFeed.commentCount,
                tryContentFeed.isLiked,
                tryContentFeed.isOfficial,
                createLikedUsers(tryContentFeed.likedUsers, cacheMeId),
                createCommentedUsers(tryContentFeed.commentedUsers, cacheMeId),
                tryContentFeed.message,
                comments
                );

    }

}
