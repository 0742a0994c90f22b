/*
 * Writes a MissionCompleteFlagUseCase into the missionCompleteUseCase field of a given
 * MissionListFragment, replacing whatever it held.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist;

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;

public abstract class MissionListFragment_MembersInjector {
  public static void injectMissionCompleteUseCase(MissionListFragment instance,
      MissionCompleteFlagUseCase missionCompleteUseCase) {
    instance.missionCompleteUseCase = missionCompleteUseCase;
  }
}
