/*
 * Bundles two lists read from JSON: UserMissionDTO items under "missions" and FincUserMission
 * items under "missionOpenedUserMissions". Both lists are kept and returned as the same objects,
 * not copies, so changes made through either reference show through the getters.
 */
package com.lanvonor.domain.common.model.graphql.mission;

import com.lanvonor.domain.common.model.FincUserMission;
import com.lanvonor.domain.common.model.mission.UserMissionDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MissionOpenedUserMissions {
    @SerializedName("missions")
    private final List<UserMissionDTO> campaignMissions;
    @SerializedName("missionOpenedUserMissions")
    private final List<FincUserMission> missionList;

    public MissionOpenedUserMissions(
            List<UserMissionDTO> campaignMissions,
            List<? extends FincUserMission> missionList
    ) {
        this.campaignMissions = campaignMissions;
        // The unchecked cast lets callers pass a list of any FincUserMission subtype.
        this.missionList = (List<FincUserMission>)missionList;
    }

    public final List<UserMissionDTO> getCampaignMissions(){
        return this.campaignMissions;
    }

    public final List<FincUserMission> getMissionList() {
        return this.missionList;
    }
}
