/*
 * Holds a user's profile, either read by Gson from the @SerializedName keys or built by the
 * constructor, and it is Serializable so it can be passed between components. Every field is
 * public final and is set once. The only logic is getName, which falls back to an empty string,
 * and the static convertJobs, which turns a job list into plain names.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FincUserBasicInfo implements Serializable {

    @SerializedName("id")
    public final int id;

    @SerializedName("created_at")
    public final Date createdAt;

    @SerializedName("name")
    public final String name;

    @SerializedName("first_name")
    public final String firstName;

    @SerializedName("last_name")
    public final String lastName;

    /**
     * start_date and trial_start_date stay raw strings, unlike created_at and updated_at, which
     * Gson parses into Date objects.
     */
    @SerializedName("start_date")
    public final String startDate;

    @SerializedName("trial_start_date")
    public final String trialStartDate;

    @SerializedName("updated_at")
    public final Date updatedAt;

    @SerializedName("jobs")
    public final ArrayList<FincJob> jobs;

    @SerializedName("image")
    public final FincImage image;

    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives without converting it to a
     * fixed type; a JSON number, for example, arrives as a Double.
     */
    @SerializedName("day_goal_point")
    public final Object dayGoalPoint;

    @SerializedName("likes_count")
    public final int likesCount;

    @SerializedName("introduction")
    public final String introduction;

    @SerializedName("is_specialist")
    public final boolean isSpecialist;

    @SerializedName("for_diet")
    public final boolean isForDiet;

    @SerializedName("qualifications")
    public final ArrayList<FincQualification.Qualification> qualifications;

    @SerializedName("followers_count")
    public final int followersCount;

    @SerializedName("followees_count")
    public final int followeesCount;

    /**
     * is_following and followed_by_me are separate keys stored in separate fields; neither is
     * derived from the other.
     */
    @SerializedName("is_following")
    public final boolean isFollowing;

    @SerializedName("followed_by_me")
    public final boolean followedByMe;

    @SerializedName("plan_id")
    public final int planId;

    @Deprecated
    @SerializedName("fincrew_profile")
    public final FincrewProfile fincrewProfile;

    @SerializedName("is_fincrew")
    public final boolean isFincrew;

    @SerializedName("finc_user_id")
    public final int fincUserId;

    @SerializedName("timeline_type")
    public final String timelineType;

    @SerializedName("displayname")
    public final String displayName;

    @SerializedName("nickname")
    public final String nickName;

    @SerializedName("residence_option")
    @Nullable
    public final FincMeInfo.ResidenceOption residenceOption;

    @SerializedName("display_icon")
    @Nullable
    public final String displayIcon;

    /**
     * fincUserId is the second parameter although it is declared far below, and many neighbouring
     * parameters share a type, such as the several ints and booleans, so arguments must be matched
     * by position with care.
     */
    public FincUserBasicInfo(int id,
                             int fincUserId,
                             Date createdAt,
                             String name,
                             String firstName,
                             String lastName,
                             String startDate,
                             String trialStartDate,
                             Date updatedAt,
                             ArrayList<FincJob> jobs,
                             FincImage image,
                             Object dayGoalPoint,
                             int likesCount,
                             String introduction,
                             boolean isSpecialist,
                             boolean isForDiet,
                             ArrayList<FincQualification.Qualification> qualifications,
                             int followersCount,
                             int followeesCount,
                             boolean isFollowing,
                             boolean followedByMe,
                             int planId,
                             FincrewProfile fincrewProfile,
                             boolean isFincrew,
                             final String timelineType,
                             final String displayName,
                             final String nickName,
                             @Nullable final FincMeInfo.ResidenceOption residenceOption,
                             @Nullable final String displayIcon) {
        this.id = id;
        this.createdAt = createdAt;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.startDate = startDate;
        this.trialStartDate = trialStartDate;
        this.updatedAt = updatedAt;
        this.jobs = jobs;
        this.image = image;
        this.dayGoalPoint = dayGoalPoint;
        this.likesCount = likesCount;
        this.introduction = introduction;
        this.isSpecialist = isSpecialist;
        this.isForDiet = isForDiet;
        this.qualifications = qualifications;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.isFollowing = isFollowing;
        this.followedByMe = followedByMe;
        this.planId = planId;
        this.fincrewProfile = fincrewProfile;
        this.isFincrew = isFincrew;
        this.fincUserId = fincUserId;
        this.timelineType = timelineType;
        this.displayName = displayName;
        this.nickName = nickName;
        this.residenceOption = residenceOption;
        this.displayIcon = displayIcon;
    }

    /**
     * Static and reads nothing from this object: it returns a new list with each job's name in the
     * same order. An empty input gives an empty list, a job with a null name adds a null entry,
     * and a null input list throws NullPointerException at the loop.
     */
    public static ArrayList<String> convertJobs(List<FincJob> activities) {
        ArrayList<String> stringJobs = new ArrayList<>();

        for (FincJob job : activities) {
            stringJobs.add(job.name);
        }

        return stringJobs;
    }

    @NonNull
    public String getName() {
        // Only displayName is used, so a user with name set but displayName null yields an empty
        // string.
        return displayName == null ? "" : displayName;
    }
}
