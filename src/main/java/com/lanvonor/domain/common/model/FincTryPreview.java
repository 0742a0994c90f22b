/*
 * Holds one preview item that Gson reads through the @SerializedName keys, or that the constructor
 * builds, and it is Serializable so it can be passed between components. Almost every field is
 * final. The only mutable state is the MY TRY flag here and the follow flag in the nested Author,
 * which setFollowedByMe changes in place. The URL and name getters turn the optional author and
 * image into non-null strings, and asJsonForDebug prints a short identifying subset.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincTryPreview implements Serializable{

    // ====================
    // ========== シリアライズの時に使う
    // ====================

    // ID
    @SerializedName("id")
    private final int id;

    // タイプ
    @SerializedName("type")
    private final String type;

    // エンドポイント
    @SerializedName("url")
    private final String endpoint;

    // ディープリンク
    @SerializedName("link")
    private final String deepLink;

    // details
    @SerializedName("details")
    private final String details;

    // 概要
    @SerializedName("description")
    private final String description;

    // content_id
    @SerializedName("content_id")
    private final int contentId;

    // author
    @SerializedName("author")
    private final Author author;

    // image
    @SerializedName("image")
    private final FincImageUrl image;

    // movie
    @SerializedName("webm_movie")
    private final FincMovie movie;

    // title
    @SerializedName("title")
    private final String title;

    // content_type
    @SerializedName("content_type")
    private final String contentType;

    // CategoryType
    @SerializedName("category_type")
    private final String categoryType;

    // Permalink Hash
    @SerializedName("permalink_hash")
    private final String permalinkHash;

    // MY TRYに追加されているか
    @SerializedName("is_my_try_todo")
    private boolean isMyTryTodo;


    // ====================
    // ========== 以下のコンストラクタを使う
    // ====================

    public FincTryPreview(
            int id,
            final String type,
            final String endpoint,
            final String deepLink,
            final String categoryType,
            int contentId,
            final String description,
            final String details,
            final boolean isMyTryTodo,
            final String title,
            final Author author,
            final FincImageUrl image,
            final FincMovie movie,
            final String permalinkHash,
            final String contentType
    ) {
        // Parameters arrive in a different order than the fields are declared (categoryType fifth,
        // contentType last), and many neighbours are all String, so callers must match arguments
        // by position with care; nothing here checks for null.
        this.id = id;
        this.type = type;
        this.endpoint = endpoint;
        this.deepLink = deepLink;
        this.categoryType = categoryType;
        this.contentId = contentId;
        this.description = description;
        this.details = details;
        // isMyTryTodo is the only field of this class not declared final, so setMyTryTodo can flip
        // it after construction.
        this.isMyTryTodo = isMyTryTodo;
        this.title = title;
        this.author = author;
        this.image = image;
        this.movie = movie;
        this.permalinkHash = permalinkHash;
        this.contentType = contentType;
    }

    /**
     * Never returns null: if image is null, or its URL is null or an empty string, the result is
     * an empty string.
     */
    @NonNull
    public String getTopImageUrl() {
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
         return image.getUrl();
        }
        return "";
    }

    @NonNull
    public String getUserIconUrl() {
       // Checks author, then author.getImage(), then its URL, and stops at the first null; an
       // author without an image yields an empty string rather than an exception.
       if (this.author != null && this.author.getImage() != null && !TextUtils.isEmpty(this.author.getImage().getUrl())) {
           return this.author.getImage().getUrl();
       }
       return "";
    }

    @NonNull
    public String getUserName() {
        // Only the display name is used; lastName, firstName and nickName are not consulted even
        // when the display name is empty.
        if (this.author != null && !TextUtils.isEmpty(this.author.getDisplayName())) {
            return this.author.getDisplayName();
        }
        return "";
    }

    // フォローしているか
    public boolean isFollowedByMe() {
        // With no author the item counts as not followed.
        if (this.author != null) {
            return this.author.isFollowedByMe();
        } else {
            return false;
        }
    }

    /**
     * Writes into the shared Author object, so anyone holding the same instance from getAuthor
     * sees the change; with no author the call does nothing and isFollowedByMe keeps returning
     * false.
     */
    public void setFollowedByMe(final boolean followedByMe) {
        if (this.author != null) {
            this.author.setFollowedByMe(followedByMe);
        }
    }

    /**
     * Serialize using only minimum attributes
     */
    public String asJsonForDebug() {
        // Built by plain concatenation: a null field becomes the word null, so a null type prints
        // as "type": "null", while id is printed unquoted as a number.
        String id = "\"id\": " + this.id + ", ";
        String type = "\"type\": \"" + this.type + "\", ";
        String endpoint = "\"url\": \"" + this.endpoint + "\", ";
        // The key written here is deepLink, not the link key Gson uses; with no trailing comma the
        // pairs join as { "id": 5, "type": "x", "url": "u", "deepLink": "d" }.
        String deepLink = "\"deepLink\": \"" + this.deepLink + "\"";

        return "{ " + id + type + endpoint + deepLink + " }";
    }

    public Author getAuthor() {
        return author;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getId() {
        return id;
    }

    public FincImageUrl getImage() {
        return image;
    }

    public FincMovie getMovie() {
        return movie;
    }

    public String getPermalinkHash() {
        return permalinkHash;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isMyTryTodo() {
        return isMyTryTodo;
    }

    public void setMyTryTodo(final boolean myTryTodo) {
        isMyTryTodo = myTryTodo;
    }

    /**
     * Every field is final except the follow flag, which the outer class reads and writes through
     * isFollowedByMe and setFollowedByMe.
     */
    public static class Author implements Serializable {

        // id
        @SerializedName("finc_user_id")
        private final int fincUserId;
        // 苗字
        @SerializedName("last_name")
        private final String lastName;
        // 名前
        @SerializedName("first_name")
        private final String firstName;
        // フォローしているかどうか
        @SerializedName("is_followed_by_me")
        private boolean isFollowedByMe;
        // ニックネーム
        @SerializedName("nickname")
        private final String nickName;
        // 表示名
        @SerializedName("displayname")
        private final String displayName;
        // アイコン画像Url
        @SerializedName("image")
        private final FincImageUrl image;

        public Author(
                final int fincUserId,
                final String lastName,
                final String firstName,
                final boolean isFollowedByMe,
                final String nickName,
                final String displayName,
                final FincImageUrl image
        ) {
            this.fincUserId = fincUserId;
            this.lastName = lastName;
            this.firstName = firstName;
            this.isFollowedByMe = isFollowedByMe;
            this.nickName = nickName;
            this.displayName = displayName;
            this.image = image;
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

        public FincImageUrl getImage() {
            return image;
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

        public void setFollowedByMe(final boolean followedByMe) {
            isFollowedByMe = followedByMe;
        }
    }
}
