/*
 * Builds MissionProgramWithDayActionListViewModel objects as a Dagger Factory. The constructor
 * keeps four use-case providers. get() asks each provider for a value and hands the four results
 * to newInstance, which calls the view model constructor. create is a static equivalent of the
 * constructor, taking the same providers in the same order. No identifier or other runtime
 * argument is needed, so this class can implement the no-argument Factory interface.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist;

import com.lanvonor.domain.program.AcceptActionRewardUseCase;
import com.lanvonor.domain.program.AchieveActionUseCase;
import com.lanvonor.domain.program.MissionProgramWithDayActionListUseCase;
import com.lanvonor.domain.program.QRCodeActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramWithDayActionListViewModel_Factory implements Factory<MissionProgramWithDayActionListViewModel> {
  private final Provider<MissionProgramWithDayActionListUseCase> missionProgramWithDayActionListUseCaseProvider;

  private final Provider<AchieveActionUseCase> achieveActionUseCaseProvider;

  private final Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider;

  private final Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider;

  public MissionProgramWithDayActionListViewModel_Factory(
      Provider<MissionProgramWithDayActionListUseCase> missionProgramWithDayActionListUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    this.missionProgramWithDayActionListUseCaseProvider = missionProgramWithDayActionListUseCaseProvider;
    this.achieveActionUseCaseProvider = achieveActionUseCaseProvider;
    this.acceptActionRewardUseCaseProvider = acceptActionRewardUseCaseProvider;
    this.qRCodeActionUseCaseProvider = qRCodeActionUseCaseProvider;
  }

  @Override
  public MissionProgramWithDayActionListViewModel get() {
    // Each call asks every provider again, left to right, so whether two view models share a use
    // case depends only on how each provider was bound.
    return newInstance(missionProgramWithDayActionListUseCaseProvider.get(), achieveActionUseCaseProvider.get(), acceptActionRewardUseCaseProvider.get(), qRCodeActionUseCaseProvider.get());
  }

  public static MissionProgramWithDayActionListViewModel_Factory create(
      Provider<MissionProgramWithDayActionListUseCase> missionProgramWithDayActionListUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    return new MissionProgramWithDayActionListViewModel_Factory(missionProgramWithDayActionListUseCaseProvider, achieveActionUseCaseProvider, acceptActionRewardUseCaseProvider, qRCodeActionUseCaseProvider);
  }

  /**
   * Arguments go positionally to the view model constructor. Here AchieveActionUseCase comes
   * before AcceptActionRewardUseCase, the reverse of the detail and mission-list factories.
   */
  public static MissionProgramWithDayActionListViewModel newInstance(
      MissionProgramWithDayActionListUseCase missionProgramWithDayActionListUseCase,
      AchieveActionUseCase achieveActionUseCase, AcceptActionRewardUseCase acceptActionRewardUseCase,
      QRCodeActionUseCase qrCodeActionUseCase) {
    return new MissionProgramWithDayActionListViewModel(missionProgramWithDayActionListUseCase, achieveActionUseCase, acceptActionRewardUseCase, qrCodeActionUseCase);
  }
}
