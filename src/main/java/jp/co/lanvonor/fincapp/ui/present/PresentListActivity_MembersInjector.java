/*
 * Writes the given MissionCompleteFlagUseCase straight into the missionCompleteUseCase field of a
 * PresentListActivity instance.
 */
package jp.co.lanvonor.fincapp.ui.present;

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;

public abstract class PresentListActivity_MembersInjector {
  public static void injectMissionCompleteUseCase(PresentListActivity instance,
      MissionCompleteFlagUseCase missionCompleteUseCase) {
    instance.missionCompleteUseCase = missionCompleteUseCase;
  }
}
