/*
 * Exposes a list of FincUserMission values to any implementing type.
 */
package com.lanvonor.domain.common.model.graphql.mission;

import com.lanvonor.domain.common.model.FincUserMission;

import java.util.List;

public interface UserMissionList {
    List<FincUserMission> getUserMissionList();
}
