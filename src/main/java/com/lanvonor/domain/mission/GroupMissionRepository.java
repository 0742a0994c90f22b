/*
 * Reads group mission status, either by assignment id or as the latest status for a community
 * group, and records the completion of an action.
 */
package com.lanvonor.domain.mission;

import com.lanvonor.domain.grouper.CommunityGroupId;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface GroupMissionRepository {

    Single<GroupMissionStatus> getMissionStatus(GrouperGroupMissionAssignmentId assignmentId);

    Single<GroupMissionStatus> getLatestGrouperCommunityGroupMissionStatus(CommunityGroupId communityGroupId);

    Completable completeAction(long assignmentId, GroupMissionActionId actionId);
}
