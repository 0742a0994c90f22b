/*
 * Fetches the mission statuses of a community group. The three flags are boxed Booleans, so
 * callers may pass null for any of them.
 */
package com.lanvonor.domain.mission;

import com.lanvonor.domain.grouper.CommunityGroupId;

import io.reactivex.Single;

public interface MissionsRepository {
    Single<MissionStatuses> getCommunityGroupMissionStatuses(
            CommunityGroupId communityGroupId, Boolean enableHealthConnect, Boolean enableGroupMission, Boolean isIncludeGroupMissionState
    );
}
