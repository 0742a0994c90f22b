/*
 * Holds a user's public profile read from JSON, with each field bound to a snake_case key by
 * @SerializedName, and is Serializable so it can be passed whole. Instances cannot change once
 * built. Either every value comes through the full constructor, or the id-only constructor fills
 * in placeholders. The private name, id and icon fields are reached only through getters, while
 * introduction, sex, image, counts, follow flags and jobs are also public fields read directly.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPublicInfo implements Serializable {
    @SerializedName("finc_user_id")
    private final int fincUserId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("displayname")
    private final String displayname;
    @SerializedName("introduction")
    public final String introduction;
    @SerializedName("sex")
    public final Sex sex;
    @SerializedName("image")
    public final FincImageUrl image;
    /**
     * Follower and followee counts are held as text, not numbers, so any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("followers_count")
    public final String followersCount;
    @SerializedName("followees_count")
    public final String followeesCount;
    @SerializedName("is_followed_by_me")
    public final boolean isFollowedByMe;
    @SerializedName("is_fincrew")
    public final boolean isFincrew;

    /**
     * No getter exists for jobs or isFincrew, so callers read these public fields, and jobs is
     * null when the id-only constructor was used.
     */
    @SerializedName("jobs")
    public final List<FincJob> jobs;

    @SerializedName("display_icon")
    @Nullable
    private final String displayIcon;

    public UserPublicInfo(
            final int fincUserId,
            final String firstName,
            final String lastName,
            final String displayname,
            final String introduction,
            final Sex sex,
            final FincImageUrl image,
            final String followersCount,
            final String followeesCount,
            final boolean isFollowedByMe,
            final boolean isFincrew,
            final List<FincJob> jobs,
            @Nullable final String displayIcon
    ) {
        this.fincUserId = fincUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayname = displayname;
        this.introduction = introduction;
        this.sex = sex;
        this.image = image;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.isFollowedByMe = isFollowedByMe;
        this.isFincrew = isFincrew;
        this.jobs = jobs;
        this.displayIcon = displayIcon;
    }

    /**
     * Builds a placeholder for a known id only. Strings become empty so getDisplayName returns ""
     * rather than null, sex is NONE_OF_THE_ABOVE, and image and jobs are null, so getImageUrl
     * returns null.
     */
    public UserPublicInfo(int fincUserId) {
        this.fincUserId = fincUserId;
        this.firstName = "";
        this.lastName = "";
        this.displayname = "";
        this.introduction = "";
        this.sex = Sex.NONE_OF_THE_ABOVE;
        this.image = null;
        this.followersCount = "";
        this.followeesCount = "";
        this.isFollowedByMe = false;
        this.isFincrew = false;
        this.jobs = null;
        this.displayIcon = null;
    }

    @Nullable
    public String getImageUrl(){
        // Guards the nested read, so a profile without an image, such as one from the id-only
        // constructor, yields null instead of throwing.
        if (image == null){
            return null;
        }
        return image.url;
    }


    @Nullable
    public String getDisplayIcon() {
        return displayIcon;
    }

    @NonNull
    public String getDisplayName() {
        return displayname;
    }

    public int getFincUserId() { return fincUserId; }

    public String getFirstName() { return firstName; }

    public String getFolloweesCount() { return followeesCount; }

    public String getFollowersCount() { return followersCount; }

    public FincImageUrl getImage() { return image; }

    public String getIntroduction() { return introduction; }

    public String getLastName() { return lastName; }

    public boolean isFollowedByMe() { return isFollowedByMe; }
}
