/*
 * Holds one Try content card as read by Gson, and serves as FincTryComponentData so it can be
 * handled alongside other Try components. All fields are final; some are public and some are
 * reached through getters. The constructor copies each argument into its field and turns a
 * nullable isOldTry into a plain boolean. It leaves conciergeTags at its empty initial list. The
 * nested User type holds both the author and user records, and FincTryContent reuses it for its
 * own user field.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.newtrial.FincTryComponentData;
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class FincTryContentCard implements FincTryComponentData {
    /**
     * The id key maps to tryActionId, and content_id is a separate key. The constructor takes
     * contentId before tryActionId, so the two ints must not be swapped by callers.
     */
    @SerializedName("id")
    public final int tryActionId;
    @SerializedName("is_official")
    public final boolean isOfficial;
    @SerializedName("content_id")
    public final int contentId;
    @SerializedName("content_type")
    public final String contentType;
    @SerializedName("url")
    public final String url;
    @SerializedName("title")
    public final String title;
    @SerializedName("description")
    public final String description;
    @SerializedName("details")
    public final String details;
    @SerializedName("image")
    public final FincImageUrl image;
    @SerializedName("movie")
    public final FincMovie movie;
    @SerializedName("created_at")
    public final Date createdAt;
    @SerializedName("updated_at")
    public final Date updatedAt;
    @SerializedName("author")
    public final User author;
    @SerializedName("user")
    public final User user;
    @SerializedName("try_todos_count")
    public final int tryTodosCount;
    @SerializedName("try_page_view_count")
    private final int tryPageViewCount;
    @SerializedName("is_my_try_todo")
    public final boolean isMyTryTodo;
    @SerializedName("is_try_todo_once_added")
    private final boolean isTryTodoOnceAdded;
    @SerializedName("is_my_content")
    public final boolean isMyContent;
    @SerializedName("state")
    public final String state;
    @SerializedName("is_new_post")
    private final boolean isNewPost;
    @SerializedName("published_at")
    public final Date publishedAt;
    @SerializedName("permalink_hash")
    private final String permalinkHash;

    @SerializedName("web_url")
    public final String webUrl;
    @SerializedName("open_in_web")
    public final boolean isOpenInWeb;
    @SerializedName("try_comments_count")
    public final int tryCommentsCount;

    /**
     * Starts as an empty list and is never assigned by the constructor, so a constructed instance
     * always has a non-null, empty list. Its entries can only come from deserialization or from
     * callers adding to it.
     */
    @SerializedName("concierge_tags")
    public final ArrayList<FincTryConciergeTag> conciergeTags = new ArrayList<FincTryConciergeTag>();

    /**
     * Kept as a primitive so isOldTry() never has to handle null.
     */
    @SerializedName("is_old_try")
    private final boolean isOldTry;

    public FincTryContentCard(final boolean isOfficial, final int contentId, final int tryActionId, final String contentType, final String url,
        final String title, final String description, final String details, final FincImageUrl image, final FincMovie movie,
        final Date createdAt, final Date updatedAt, final User author, final User user, final int tryTodosCount, final int tryPageViewCount,
        final boolean isMyTryTodo, final boolean isTryTodoOnceAdded, final boolean isMyContent, final String state,
        final boolean isNewPost, final Date publishedAt, @Nullable final Boolean isOldTry, final String permalinkHash, final String ignored,
        @Nullable final String webUrl, final boolean isOpenInWeb, final int tryCommentsCount) {
        this.isOfficial = isOfficial;
        this.contentId = contentId;
        this.tryActionId = tryActionId;
        this.contentType = contentType;
        this.url = url;
        this.title = title;
        this.description = description;
        this.details = details;
        this.image = image;
        this.movie = movie;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.author = author;
        this.user = user;
        this.tryTodosCount = tryTodosCount;
        this.tryPageViewCount = tryPageViewCount;
        this.isMyTryTodo = isMyTryTodo;
        this.isTryTodoOnceAdded = isTryTodoOnceAdded;
        this.isMyContent = isMyContent;
        this.state = state;
        this.isNewPost = isNewPost;
        this.publishedAt = publishedAt;
        this.permalinkHash = permalinkHash;
        this.webUrl = webUrl;
        this.isOpenInWeb = isOpenInWeb;
        this.tryCommentsCount = tryCommentsCount;
        // A null argument, for example when the source has no value, becomes false, so the card
        // counts as not old.
        if (isOldTry != null) {
            this.isOldTry = isOldTry;
        } else {
            this.isOldTry = false;
        }
    }

    public String getPermalinkHash() {
        return permalinkHash;
    }

    public int getTryPageViewCount() {
        return tryPageViewCount;
    }

    public boolean isNewPost() {
        return isNewPost;
    }

    public boolean isOldTry() {
        return isOldTry;
    }

    public boolean isTryTodoOnceAdded() {
        return isTryTodoOnceAdded;
    }

    /**
     * User record for a card's author or user. All fields are private and read through getters,
     * and display_icon maps to the nullable iconBadge. Unlike FincTryContent.Author, it has no
     * introduction, jobs or follow counts.
     */
    public static class User {
        @SerializedName("id")
        private final int id;

        @SerializedName("last_name")
        private final String lastName;

        @SerializedName("first_name")
        private final String firstName;

        @SerializedName("displayname")
        private final String displayName;

        @SerializedName("nickname")
        private final String nickName;

        @SerializedName("image")
        private final FincImageUrl imageUrl;

        @SerializedName("finc_user_id")
        private final int fincUserId;

        @SerializedName("display_icon")
        @Nullable
        private final String iconBadge;

        @SerializedName("is_followed_by_me")
        private final boolean isFollowedByMe;

        public User(int id, String lastName, String firstName, String displayName, String nickName, FincImageUrl imageUrl, int fincUserId,
            @Nullable String iconBadge, boolean isFollowedByMe) {
            this.id = id;
            this.lastName = lastName;
            this.firstName = firstName;
            this.displayName = displayName;
            this.nickName = nickName;
            this.imageUrl = imageUrl;
            this.fincUserId = fincUserId;
            this.iconBadge = iconBadge;
            this.isFollowedByMe = isFollowedByMe;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getFincUserId() {
            return fincUserId;
        }

        public String getFirstName() {
            return firstName;
        }

        @Nullable
        public String getIconBadge() {
            return iconBadge;
        }

        public int getId() {
            return id;
        }

        public FincImageUrl getImageUrl() {
            return imageUrl;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isFollowedByMe() {
            return isFollowedByMe;
        }
    }
}
