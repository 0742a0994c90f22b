/*
 * Pairs two FincUserMission values read from the JSON keys "missionUserMission" and
 * "missionMission". The constructor marks both nullable and stores them as given. The getters
 * carry no nullability annotation, so callers must null-check each result themselves.
 */
package com.lanvonor.domain.common.model.graphql.mission;

import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.FincUserMission;
import com.google.gson.annotations.SerializedName;

public final class GraphqlUserMission {
    @SerializedName("missionUserMission")
    private final FincUserMission userMissionItem;
    @SerializedName("missionMission")
    private final FincUserMission missionItem;

    public GraphqlUserMission(
            @Nullable FincUserMission userMissionItem,
            @Nullable FincUserMission missionItem
    ) {
        this.userMissionItem = userMissionItem;
        this.missionItem = missionItem;
    }

    public final FincUserMission getMissionItem() {
        return missionItem;
    }

    public final FincUserMission getUserMissionItem() {
        return userMissionItem;
    }

}
