/*
 * Models one reply as read from JSON, with an optional admin or user author, optional text or
 * stamp, timestamps and like state. Most fields are final; only isLikedByMe and likesCount can
 * change after construction, so the like state can be updated on the same object. The nested Stamp
 * resolves its thumbnail URL by walking its image chain with null checks. getLikeType turns the
 * CamelCase repliableType into a snake_case key.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class FincReply implements Serializable {

    /**
     * May be null; a reply can have an admin, a user in postUser, or neither, since nothing here
     * requires one.
     */
    @SerializedName("admin")
    @Nullable
    public final FincPostUser admin;

    @SerializedName("approval_status")
    public final int approvalStatus;

    /**
     * Null when the JSON has no comment value, so callers must check before using the text.
     */
    @SerializedName("comment")
    @Nullable
    public final String comment;

    @SerializedName("created_at")
    public final Date createdAt;

    @SerializedName("id")
    public final int id;

    /**
     * Not final, unlike most fields, so the like flag and likesCount can be changed in place after
     * the reply is built.
     */
    @SerializedName("is_liked_by_me")
    public boolean isLikedByMe;

    @SerializedName("likes_count")
    public int likesCount;

    /**
     * Together with repliableType, identifies the item this reply belongs to.
     */
    @SerializedName("repliable_id")
    public final int repliableId;

    /**
     * getLikeType switches on this string, so a null value throws NullPointerException there
     * rather than reaching the default case.
     */
    @SerializedName("repliable_type")
    public final String repliableType;

    /**
     * Null when the reply carries no stamp; use Stamp.getUrl for its image URL.
     */
    @SerializedName("stamp")
    @Nullable
    public final Stamp stamp;

    @SerializedName("type")
    public final String type;

    @SerializedName("updated_at")
    public final Date updatedAt;

    @SerializedName("user")
    @Nullable
    public final FincPostUser postUser;

    public FincReply(@Nullable FincPostUser admin,
                     int approvalStatus,
                     @Nullable String comment,
                     Date createdAt,
                     int id,
                     boolean isLikedByMe,
                     int likesCount,
                     int repliableId,
                     String repliableType,
                     @Nullable Stamp stamp,
                     String type,
                     Date updatedAt,
                     @Nullable FincPostUser postUser) {
        this.admin = admin;
        this.approvalStatus = approvalStatus;
        this.comment = comment;
        this.createdAt = createdAt;
        this.id = id;
        this.isLikedByMe = isLikedByMe;
        this.likesCount = likesCount;
        this.repliableId = repliableId;
        this.repliableType = repliableType;
        this.stamp = stamp;
        this.type = type;
        this.updatedAt = updatedAt;
        this.postUser = postUser;
    }

    /**
     * Stamp attached to a reply; the constructor is package-private, so code outside this package
     * cannot create one directly.
     */
    public static class Stamp implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public final String name;

        @SerializedName("image")
        public final FincThumbnailImage image;

        @SerializedName("priority")
        @Nullable
        public final int priority;

        @SerializedName("delete_flag")
        @Nullable
        public final boolean deleteFlag;

        @SerializedName("created_at")
        public final Date createdAt;

        @SerializedName("updated_at")
        public final Date updatedAt;

        Stamp(int id, String name, FincThumbnailImage image, int priority, boolean deleteFlag, Date createdAt, Date updatedAt) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.priority = priority;
            this.deleteFlag = deleteFlag;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
        }

        /**
         * Returns the thumb URL, or null when the image or its thumbnail is missing; the two
         * checks run before any dereference so a partial image does not throw.
         */
        @Nullable
        public String getUrl() {
            if (image == null) {
                return null;
            }
            if (image.getThumbnail() == null) {
                return null;
            }
            return image.getThumbnail().getUrl();
        }
    }

    /**
     * Maps repliableType to snake_case, for example UserMProverb gives user_m_proverb and
     * GroupAdminMessage gives group_admin_message. Matching is exact and case-sensitive, so any
     * other value, including a differently cased one, gives an empty string rather than null.
     */
    public String getLikeType() {
        switch (repliableType) {
            case "UserFeelHaveDo":
                return "user_feel_have_do";
            case "UserMProverb":
                return "user_m_proverb";
            case "UserMCustomerVoice":
                return "user_m_customer_voice";
            case "UserMIdealFood":
                return "user_m_ideal_food";
            case "UserMKnowledge":
                return "user_m_knowledge";
            case "PublicMessage":
                return "public_message";
            case "UserWeight":
                return "user_weight";
            case "UserFood":
                return "user_food";
            case "UserSleep":
                return "user_sleep";
            case "UserNowSelfy":
                return "user_now_selfy";
            case "UserGenericPost":
                return "user_generic_post";
            case "AdminGenericPost":
                return "admin_generic_post";
            case "UserReview":
                return "user_review";
            case "GroupMessage":
                return "group_message";
            case "GroupAdminMessage":
                return "group_admin_message";
            default:
                return "";
        }
    }
}
