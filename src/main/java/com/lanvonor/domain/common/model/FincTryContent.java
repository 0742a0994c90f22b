/*
 * Holds one Try content item as read by Gson: ids, state, text, media, timestamps, counters, the
 * viewer's own relations to the item, and the user and author records. Every field is final and
 * set only by the constructor. Private fields are reached through getters, while the rest are read
 * directly. The author uses the nested Author type, which adds introduction, jobs and follow
 * counts. The user field reuses FincTryContentCard.User, which lacks these.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FincTryContent {

    @SerializedName("id")
    public final int id;

    @SerializedName("user_id")
    public final int userId;

    @SerializedName("author_id")
    public final int authorId;

    @SerializedName("concierge_tags")
    public final List<FincTryConciergeTag> conciergeTags;

    @SerializedName("state")
    public final String state;

    @SerializedName("title")
    public final String title;

    @SerializedName("description")
    public final String description;

    @SerializedName("details")
    public final String details;

    @SerializedName("image")
    public final FincImageUrl imageUrl;

    @SerializedName("mobile_movie")
    public final FincMovie mobileMovie;

    /**
     * Despite its name, this field holds a FincMovie.Thumb read from the original_movie key, not a
     * string.
     */
    @SerializedName("original_movie")
    public final FincMovie.Thumb url;

    @SerializedName("created_at")
    public final Date createdAt;

    @SerializedName("updated_at")
    public final Date updatedAt;

    @SerializedName("is_official")
    public final boolean isOfficial;

    @SerializedName("is_my_content")
    public final boolean isMyContent;

    @SerializedName("try_todos_count")
    public final int tryTodoCount;

    @SerializedName("try_dones_count")
    public final int tryDoneCount;

    @SerializedName("try_comments_count")
    public final int tryCommentsCount;

    @SerializedName("try_page_view_count")
    private final int tryPageViewCount;

    @SerializedName("is_my_try_todo")
    public final boolean isMyTryTodo;

    @SerializedName("is_try_todo_once_added")
    public final boolean isTryTodoOnceAdded;

    /**
     * Ids read from my_try_done_ids. Gson leaves the field null when the key is absent, and
     * nothing here limits the list's size.
     */
    @SerializedName("my_try_done_ids")
    public final List<Integer> myTryDoneIds;

    /**
     * Typed as Object, so Gson fills it with whatever structure the hashTags key holds, such as
     * maps, lists, strings, numbers or booleans. Callers must check its runtime type before use.
     */
    @SerializedName("hashTags")
    public final Object hashTags;

    /**
     * Reuses the nested User type of FincTryContentCard rather than Author, so this record has
     * fewer fields than the author record.
     */
    @SerializedName("user")
    public final FincTryContentCard.User user;

    @SerializedName("author")
    public final Author author;

    @SerializedName("content_type")
    public final String contentType;

    @SerializedName("permalink_hash")
    public final String permalinkHash;

    @SerializedName(value = "content_type_title")
    private final String contentTypeTitle;

    @SerializedName(value = "content_type_icon")
    private final String contentTypeIcon;

    /**
     * The url key maps to this field, which is exposed only through getDetailEndpoint.
     */
    @SerializedName(value = "url")
    private final String detailEndpoint;

    @SerializedName(value = "try_likes_count")
    private final int tryLikesCount;

    @SerializedName(value = "is_liked_by_me")
    private final boolean isLikedByMe;

    public FincTryContent(int id, int userId, int authorId, String state, List<FincTryConciergeTag> conciergeTags, String title,
                          String description, String details, FincImageUrl imageUrl, FincMovie mobileMovie,
                          FincMovie.Thumb url, Date createdAt, Date updatedAt, boolean isOfficial, boolean isMyContent,
                          int tryTodoCount, int tryDoneCount, int tryCommentsCount, int tryPageViewCount,
                          boolean isMyTryTodo, boolean isTryTodoOnceAdded, List<Integer> myTryDoneIds, Object hashTags,
                          FincTryContentCard.User user, Author author, String contentType, String permalinkHash,
                          @NonNull String contentTypeTitle, @NonNull String contentTypeIcon, @NonNull String detailEndpoint,
                          int tryLikesCount, boolean isLikedByMe) {
        this.id = id;
        this.userId = userId;
        this.authorId = authorId;
        this.conciergeTags = conciergeTags;
        this.state = state;
        this.title = title;
        this.description = description;
        this.details = details;
        this.imageUrl = imageUrl;
        this.mobileMovie = mobileMovie;
        this.url = url;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isOfficial = isOfficial;
        this.isMyContent = isMyContent;
        this.tryTodoCount = tryTodoCount;
        this.tryDoneCount = tryDoneCount;
        this.tryCommentsCount = tryCommentsCount;
        this.tryPageViewCount = tryPageViewCount;
        this.isMyTryTodo = isMyTryTodo;
        this.isTryTodoOnceAdded = isTryTodoOnceAdded;
        this.myTryDoneIds = myTryDoneIds;
        this.hashTags = hashTags;
        this.user = user;
        this.author = author;
        this.contentType = contentType;
        this.permalinkHash = permalinkHash;
        this.contentTypeTitle = contentTypeTitle;
        this.contentTypeIcon = contentTypeIcon;
        this.detailEndpoint = detailEndpoint;
        this.tryLikesCount = tryLikesCount;
        this.isLikedByMe = isLikedByMe;
    }

    /**
     * Nullable because Gson leaves the list null when concierge_tags is absent from the data.
     */
    @Nullable
    public List<FincTryConciergeTag> getConciergeTags() {
        return conciergeTags;
    }

    public String getContentTypeIcon() {
        return contentTypeIcon;
    }

    public String getContentTypeTitle() {
        return contentTypeTitle;
    }

    public String getDetailEndpoint() {
        return detailEndpoint;
    }

    public String getPermalinkHash() {
        return permalinkHash;
    }

    public String getState() {
        return state;
    }

    public int getTryLikesCount() {
        return tryLikesCount;
    }

    public int getTryPageViewCount() {
        return tryPageViewCount;
    }

    public boolean isLikedByMe() {
        return isLikedByMe;
    }

    /**
     * Author record of a Try content item. All fields are private and read through getters. The
     * display_icon key maps to the nullable iconBadge. The jobs list and follower and followee
     * counts are what set this type apart from FincTryContentCard.User.
     */
    public static class Author {
        @SerializedName("id")
        private final int id;

        @SerializedName("finc_user_id")
        private final int fincUserId;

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

        @SerializedName("display_icon")
        @Nullable
        private final String iconBadge;

        @SerializedName("introduction")
        private final String introduction;

        @SerializedName("is_followed_by_me")
        private final boolean isFollowedByMe;

        @SerializedName("jobs")
        private final List<FincJob> jobs;

        @SerializedName("followers_count")
        private final int followersCount;

        @SerializedName("followees_count")
        private final int followeesCount;

        public Author(int id, int fincUserId, String lastName, String firstName, String displayName, String nickName, FincImageUrl imageUrl,
                      @Nullable String iconBadge, String introduction, boolean isFollowedByMe, List<FincJob> jobs, int followersCount, int followeesCount) {
            this.id = id;
            this.fincUserId = fincUserId;
            this.lastName = lastName;
            this.firstName = firstName;
            this.displayName = displayName;
            this.nickName = nickName;
            this.imageUrl = imageUrl;
            this.iconBadge = iconBadge;
            this.introduction = introduction;
            this.isFollowedByMe = isFollowedByMe;
            this.jobs = jobs;
            this.followersCount = followersCount;
            this.followeesCount = followeesCount;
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

        public int getFolloweesCount() {
            return followeesCount;
        }

        public int getFollowersCount() {
            return followersCount;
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

        public String getIntroduction() {
            return introduction;
        }

        public List<FincJob> getJobs() {
            return jobs;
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
