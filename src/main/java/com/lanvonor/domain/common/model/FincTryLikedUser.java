/*
 * Adapts a user who liked a Try into UserPublicInfo and lists that user's job names.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FincTryLikedUser extends UserPublicInfo {

    public FincTryLikedUser(int id, @NonNull String lastName, @NonNull String firstName, FincImageUrl imageUrl, boolean isFollowedByMe, @Nullable String iconBadge,
                            List<FincJob> jobs, int followersCount, int followingCount, String displayName) {
        // Converts the follower and following counts to strings for the parent; for example, 12
        // becomes "12". Two parent arguments are passed as null and one flag as false.
        super(id, lastName, firstName, displayName, null, null, imageUrl, String.valueOf(followersCount), String.valueOf(followingCount), isFollowedByMe, false, jobs, iconBadge);
    }

    /**
     * Builds a new list on each call by copying each job's name in order. An empty jobs list gives
     * an empty result. The inherited jobs field must not be null, or the loop throws.
     */
    @NonNull
    public List<String> getJobNameList() {
        final List<String> jobNameList = new ArrayList<>();
        for (FincJob job : jobs) {
            jobNameList.add(job.name);
        }
        return jobNameList;
    }
}
