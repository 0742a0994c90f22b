/*
 * A list-cell view of a Try that carries only what a feed row needs: ids, title, author, badge,
 * counts, flags and links. Most fields are fixed at construction. The to-do count, the read,
 * followed, my-to-do and once-added flags, and the hash tags change afterwards through setters and
 * the plus/minus methods. getPickupType combines the new-post, read and once-added flags with the
 * state to choose a PickupType. hashTagsToString renders the tags as one space-separated string.
 */
package co.jp.lanvonor.domain.trial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.lanvonor.domain.common.HashTag;
import co.jp.lanvonor.domain.common.IconBadgeKind;
import co.jp.lanvonor.domain.common.MediaInterface;
import co.jp.lanvonor.domain.common.Movie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TryContentの部分的なEntityです。
 * null性を保証しているプロパティには@NonNullアノテーションを付けています。
 */
@SuppressWarnings("unused")
public class PartialTryContent implements TryPartialContentCell, Serializable {
    private final int contentId;
    private final String contentType;
    private final boolean isOfficial;
    /**
     * May be null per the constructor's annotation; isMovie then returns false, since instanceof
     * is false for null.
     */
    private final MediaInterface mediaInterface;
    @Nullable
    private final String catchCopy;
    @NonNull
    private final String title;
    @Nullable
    private final String userName;
    @Nullable
    private final String userIconUrl;
    private final int fincUserId;
    @NonNull
    private final IconBadgeKind iconBadge;
    @NonNull
    private final String detailEndPoint;
    /**
     * Mutable counter, changed after construction by plusCount and minusCount.
     */
    private int tryToDoCount;
    private int tryPageViewCount;
    private boolean isMyTryTodo;
    private boolean isMyContent;
    private boolean isFollowedByMe;

    /**
     * Not a constructor argument. It starts false and changes only through setRead, so a freshly
     * built instance counts as unread in getPickupType.
     */
    private boolean isRead;

    private final StateKind stateKind;
    /**
     * Not taken from the constructor; it starts as an empty list and is replaced wholesale by
     * setHashTags.
     */
    private List<HashTag> hashTags;
    private boolean isNewPost;
    private boolean isTryTodoOnceAdded;
    private final Date createdAt;
    @Nullable
    private final Date publishedAt;
    private final String permalinkHash;
    private final boolean isOldTry;
    @Nullable
    private final String contentUrl;
    @Nullable
    private final String webUrl;
    private final boolean isOpenInWeb;
    private int tryCommentsCount;

    /**
     * Values are stored as given. hashTags is initialised empty here and isRead is left false, so
     * both must be set afterwards if they are known.
     */
    public PartialTryContent(int contentId,
                             String contentType,
                             boolean isOfficial,
                             @Nullable MediaInterface mediaInterface,
                             @Nullable String catchCopy,
                             @NonNull String title,
                             @Nullable String userName,
                             @Nullable String userIconUrl,
                             int fincUserId,
                             @NonNull IconBadgeKind iconBadge,
                             @NonNull String detailEndPoint,
                             int tryToDoCount,
                             int tryPageViewCount,
                             boolean isMyTryTodo,
                             boolean isMyContent,
                             boolean isFollowedByMe,
                             StateKind stateKind,
                             boolean isNewPost,
                             boolean isTryTodoOnceAdded,
                             Date createdAt,
                             @Nullable Date publishedAt,
                             boolean isOldTry,
                             @Nullable String permalinkHash,
                             @Nullable String contentUrl,
                             @Nullable String webUrl,
                             boolean openInWeb,
                             int tryCommentsCount) {

        this.contentId = contentId;
        this.contentType = contentType;
        this.isOfficial = isOfficial;
        this.mediaInterface = mediaInterface;
        this.catchCopy = catchCopy;
        this.title = title;
        this.userName = userName;
        this.userIconUrl = userIconUrl;
        this.fincUserId = fincUserId;
        this.iconBadge = iconBadge;
        this.detailEndPoint = detailEndPoint;
        this.tryToDoCount = tryToDoCount;
        this.tryPageViewCount = tryPageViewCount;
        this.isMyTryTodo = isMyTryTodo;
        this.isMyContent = isMyContent;
        this.isFollowedByMe = isFollowedByMe;
        this.stateKind = stateKind;
        // Starting with an empty list rather than null lets hasTags and hashTagsToString run
        // before setHashTags is called.
        this.hashTags = new ArrayList<>();
        this.isNewPost = isNewPost;
        this.isTryTodoOnceAdded = isTryTodoOnceAdded;
        this.createdAt = createdAt;
        this.publishedAt = publishedAt;
        this.permalinkHash = permalinkHash;
        this.isOldTry = isOldTry;
        this.contentUrl = contentUrl;
        this.webUrl = webUrl;
        this.isOpenInWeb = openInWeb;
        this.tryCommentsCount = tryCommentsCount;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getTryPageViewCount() {
        return tryPageViewCount;
    }

    @Override
    public int getTryCommentsCount() {
        return tryCommentsCount;
    }

    @Nullable
    @Override
    public String getWebUrl() {
        return webUrl;
    }

    @Nullable
    @Override
    public String getUserIconUrl() {
        return userIconUrl;
    }

    @Nullable
    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPermalinkHash() {
        return permalinkHash;
    }

    @Override
    public boolean isOldTry() {
        return isOldTry;
    }

    @Override
    public boolean isOpenInWeb() {
        return isOpenInWeb;
    }

    @Override
    public String getTryContentType() {
        return contentType;
    }

    @Nullable
    @Override
    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public int getTryContentId() {
        return contentId;
    }

    @Override
    public boolean isMovie() {
        // False for any other media type and for a null mediaInterface.
        return mediaInterface instanceof Movie;
    }

    /**
     * やるの回数を1減らす
     */
    public void minusCount() {
        // The count is lowered before the check, so the AssertionError fires when the count was
        // already zero. Callers must call this only while the count is positive.
        tryToDoCount--;
        if (tryToDoCount < 0) {
            throw new AssertionError("try todo: " + tryToDoCount + " count must not be negative");
        }
    }

    @Override
    public boolean hasTags() {
        // The list is dereferenced here, so it must be non-null.
        return hashTags.size() > 0;
    }

    @NonNull
    @Override
    public String hashTagsToString() {
        // Appends each tag's toString followed by a space, then trims the last space. Tags
        // rendering as "a" and "b" build "a b " and return "a b".
        String hashTagString = "";
        for (HashTag hashTag : hashTags) {
            hashTagString += hashTag.toString() + " ";
        }
        // With no tags the string is empty, and substring(0, -1) would throw, so the empty string
        // is returned before trimming.
        if (hashTagString.isEmpty()) {
            return hashTagString;
        }
        return hashTagString.substring(0, hashTagString.length() - 1);

    }

    @NonNull
    @Override
    public PickupType getPickupType() {
        // Order matters: the new label wins even for featured content. A new post that is unread
        // and was never added to to-do gives PICKUP_TYPE_NEW. Once it is read or added, a FEATURED
        // item falls through to PICKUP_TYPE_PICKUP, and anything else gives NONE.
        if (isNewPost && !isRead && !isTryTodoOnceAdded) {
            return PickupType.PICKUP_TYPE_NEW;
        } else if (stateKind == StateKind.FEATURED) {
            return PickupType.PICKUP_TYPE_PICKUP;
        } else {
            return PickupType.NONE;
        }
    }

    @Nullable
    public String getCatchCopy() {
        return catchCopy;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    @NonNull
    public String getDetailEndPoint() {
        return detailEndPoint;
    }

    public int getFincUserId() {
        return fincUserId;
    }

    public List<HashTag> getHashTags() {
        return hashTags;
    }

    @NonNull
    public IconBadgeKind getIconBadge() {
        return iconBadge;
    }

    @Override
    public MediaInterface getMediaInterface() {
        return mediaInterface;
    }

    @Nullable
    public Date getPublishedAt() {
        return publishedAt;
    }

    public StateKind getStateKind() {
        return stateKind;
    }

    public boolean isFollowedByMe() {
        return isFollowedByMe;
    }

    public boolean isMyContent() {
        return isMyContent;
    }

    public boolean isMyTryTodo() {
        return isMyTryTodo;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * やるの回数を1増やす
     */
    public void plusCount() {
        // Pairs with minusCount; no bound is checked here.
        tryToDoCount++;
    }

    public void setFollowStatus(int followStatus) {
    }

    public void setFollowedByMe(boolean isFollowedByMe) {
        this.isFollowedByMe = isFollowedByMe;
    }

    public void setHashTags(List<HashTag> hashTags) {
        // Pass a non-null list, because hasTags and hashTagsToString dereference it.
        this.hashTags = hashTags;
    }

    public void setMyTryTodo(boolean isMyTryTodo) {
        this.isMyTryTodo = isMyTryTodo;
    }

    public void setRead(boolean isRead) {
        // Marking the item read stops getPickupType from returning PICKUP_TYPE_NEW.
        this.isRead = isRead;
    }

    public void setTryTodoOnceAdded(boolean isTryTodoOnceAdded) {
        // Setting this true also suppresses PICKUP_TYPE_NEW in getPickupType.
        this.isTryTodoOnceAdded = isTryTodoOnceAdded;
    }
}
