/*
 * Assigns a MissionCompleteFlagUseCase straight into the missionCompleteUseCase field of a given
 * MissionDetailedSheetActivity; the abstract class only offers this static setter.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet;

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase;

public abstract class MissionDetailedSheetActivity_MembersInjector {
  public static void injectMissionCompleteUseCase(
      MissionDetailedSheetActivity instance, MissionCompleteFlagUseCase missionCompleteUseCase) {
    instance.missionCompleteUseCase = missionCompleteUseCase;
  }
}
