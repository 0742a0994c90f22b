/*
 * Represents the author of a post as read from JSON, plus two follow flags the client can change.
 * isFollowing holds the follow state and can be set either way. isFollowedNow starts false and can
 * only become true through setIsFollowedNow(). getIconUrl walks the nested image object and
 * returns null at the first missing level, and getUserName exposes the display name only.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FincPostUser implements Serializable {
    @SerializedName("first_name") private final String firstName;
    @SerializedName("is_following") public boolean isFollowing;
    @SerializedName("is_followed_now") public boolean isFollowedNow;
    @SerializedName("for_diet") public final boolean isForDiet;
    @SerializedName("id") public final int id;
    @SerializedName("image") public final FincImage image;
    @SerializedName("last_name") private final String lastName;
    @SerializedName("name") private final String name;
    @SerializedName("post_by_type") public final String postByType;
    @SerializedName("is_fincrew") public final boolean isFincrew;
    @SerializedName("displayname") private final String displayName;
    @SerializedName("nickname") private final String nickName;

    public FincPostUser(
            String firstName,
            boolean isForDiet,
            int id,
            FincImage image,
            String lastName,
            String name,
            String displayName,
            String nickName,
            String postByType,
            boolean isFincrew,
            boolean isFollowing
    ) {
        this.firstName = firstName;
        this.isForDiet = isForDiet;
        this.id = id;
        this.image = image;
        this.lastName = lastName;
        this.name = name;
        this.postByType = postByType;
        this.isFincrew = isFincrew;
        this.isFollowing = isFollowing;
        // The constructor never takes isFollowedNow, so it always starts false; setIsFollowedNow()
        // can only turn it true, and nothing here resets it.
        this.isFollowedNow = false;
        this.displayName = displayName;
        this.nickName = nickName;
    }

    @Nullable
    public String getIconUrl() {
        // Two guards cover a null image and a null inner image, so getUrl() is called only when
        // both levels exist.
        if (this.image == null) {
            return null;
        }
        if (this.image.getImage() == null) {
            return null;
        }
        return this.image.getImage().getUrl();
    }

    public String getUserName() {
        return displayName;
    }

    public void setIsFollowedNow() {
        this.isFollowedNow = true;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
}
