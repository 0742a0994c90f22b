/*
 * Builds MissionItemListViewModel objects from four injected use cases plus a
 * MissionProgram.Identifier given at call time. The constructor and the static create both end up
 * storing four providers. get(missionProgramId) pulls one value from each and passes them, with
 * the identifier, to newInstance, which calls the constructor. The runtime argument keeps this
 * class from implementing the no-argument Factory interface, so
 * MissionItemListViewModel_Factory_Impl adapts it to MissionItemListViewModel.Factory.
 */
package jp.co.lanvonor.fincapp.ui.program.mission;

import com.lanvonor.domain.program.AcceptActionRewardUseCase;
import com.lanvonor.domain.program.AchieveActionUseCase;
import com.lanvonor.domain.program.MissionProgram;
import com.lanvonor.domain.program.MissionProgramDetailUseCase;
import com.lanvonor.domain.program.QRCodeActionUseCase;

import javax.inject.Provider;

public final class MissionItemListViewModel_Factory {
  private final Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider;

  private final Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider;

  private final Provider<AchieveActionUseCase> achieveActionUseCaseProvider;

  private final Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider;

  public MissionItemListViewModel_Factory(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    this.missionProgramDetailUseCaseProvider = missionProgramDetailUseCaseProvider;
    this.acceptActionRewardUseCaseProvider = acceptActionRewardUseCaseProvider;
    this.achieveActionUseCaseProvider = achieveActionUseCaseProvider;
    this.qRCodeActionUseCaseProvider = qRCodeActionUseCaseProvider;
  }

  /**
   * Uses the same dependency order as the detail view model, minus the presentation and chat use
   * cases: detail, accept reward, achieve, QR code, then the identifier.
   */
  public MissionItemListViewModel get(MissionProgram.Identifier missionProgramId) {
    return newInstance(missionProgramDetailUseCaseProvider.get(), acceptActionRewardUseCaseProvider.get(), achieveActionUseCaseProvider.get(), qRCodeActionUseCaseProvider.get(), missionProgramId);
  }

  public static MissionItemListViewModel_Factory create(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    return new MissionItemListViewModel_Factory(missionProgramDetailUseCaseProvider, acceptActionRewardUseCaseProvider, achieveActionUseCaseProvider, qRCodeActionUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the four use cases; nothing is checked here before
   * the constructor runs.
   */
  public static MissionItemListViewModel newInstance(
      MissionProgramDetailUseCase missionProgramDetailUseCase,
      AcceptActionRewardUseCase acceptActionRewardUseCase, AchieveActionUseCase achieveActionUseCase,
      QRCodeActionUseCase qrCodeActionUseCase, MissionProgram.Identifier missionProgramId) {
    return new MissionItemListViewModel(missionProgramDetailUseCase, acceptActionRewardUseCase, achieveActionUseCase, qrCodeActionUseCase, missionProgramId);
  }
}
