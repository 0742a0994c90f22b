/*
 * Describes a recommended user read from JSON: id, names, image, sex and follower and followee
 * counts. Its image is typed with the fully named FincImage from the images subpackage, a
 * different type from the FincImage the other models here use. getUserName returns only
 * displayName; name and nickName are stored privately with no getter.
 */
package com.lanvonor.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class FincRecommendedUser {
    @SerializedName("id") public final int id;
    @SerializedName("name") private final String name;
    @SerializedName("image") public final com.lanvonor.domain.common.model.images.FincImage parentImage;
    @SerializedName("sex") public final Sex sex;
    @SerializedName("followers_count") public final int followersCount;
    @SerializedName("followees_count") public final int followeesCount;
    @SerializedName("displayname") private final String displayName;
    @SerializedName("nickname") private final String nickName;

    public FincRecommendedUser(int id, String name, String displayName, String nickName, com.lanvonor.domain.common.model.images.FincImage parentImage, Sex sex, int followersCount, int followeesCount) {
        this.id = id;
        this.name = name;
        this.parentImage = parentImage;
        this.sex = sex;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.displayName = displayName;
        this.nickName = nickName;
    }

    public String getUserName() {
        return displayName;
    }
}
