/*
 * Describes a user as shown on timeline entries and comments: identity, names, avatar image,
 * follow state, follower and followee counts, job names and profile text. Every field is public
 * final and mirrored by a getter, so instances are fixed once built. Some getters use names that
 * differ from their fields: getImage returns imageUrl and getJobNameList returns jobs.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FincTimelineFeedUser {
    @SerializedName(value = "finc_user_id")
    public final int fincUserId;

    @SerializedName(value = "first_name")
    @NonNull
    public final String firstName;

    @SerializedName(value = "last_name")
    @NonNull
    public final String lastName;

    @SerializedName(value = "image")
    @Nullable
    public final FincImageUrl imageUrl;

    @SerializedName(value = "is_followed_by_me")
    public final boolean isFollowedByMe;

    @SerializedName(value = "display_icon")
    @Nullable
    public final String displayIcon;

    /**
     * Declared as ArrayList, but getJobNameList hands it out typed as List. It may be null, so
     * check it before iterating.
     */
    @SerializedName(value = "jobs")
    @Nullable
    public final ArrayList<String> jobs;

    @SerializedName(value = "followers_count")
    public final int followersCount;

    @SerializedName(value = "followees_count")
    public final int followeesCount;

    /**
     * displayName and nickName carry no nullness annotation, unlike firstName and lastName, so
     * nothing states whether they can be null.
     */
    @SerializedName(value = "displayname")
    public final String displayName;

    @SerializedName(value = "nickname")
    public final String nickName;

    @SerializedName(value = "introduction")
    @Nullable
    public final String introduction;

    public FincTimelineFeedUser(int fincUserId, @NonNull String firstName, @NonNull String lastName, FincImageUrl imageUrl, boolean isFollowedByMe, @Nullable String displayIcon, ArrayList<String> jobs, int followersCount, int followeesCount, String displayName, String nickName, String introduction) {
        this.fincUserId = fincUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.imageUrl = imageUrl;
        this.isFollowedByMe = isFollowedByMe;
        this.displayIcon = displayIcon;
        this.jobs = jobs;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.displayName = displayName;
        this.nickName = nickName;
        this.introduction = introduction;
    }

    @Nullable
    public String getDisplayIcon() {
        return displayIcon;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getFincUserId() {
        return fincUserId;
    }

    @NonNull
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
    public FincImageUrl getImage() {
        return imageUrl;
    }

    @Nullable
    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * user's jobs.
     */
    @Nullable
    public List<String> getJobNameList() {
        return jobs;
    }

    @NonNull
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
