/*
 * Builds MissionProgramDetailViewModel objects that need six injected use cases plus a
 * MissionProgram.Identifier known only at call time. The constructor stores six providers.
 * get(missionProgramId) pulls one value from each provider and passes them, followed by the
 * identifier, to newInstance, which calls the view model constructor. Because get takes an
 * argument, this class cannot implement the no-argument Factory interface;
 * MissionProgramDetailViewModel_Factory_Impl wraps it to satisfy
 * MissionProgramDetailViewModel.Factory. create mirrors the constructor with the same parameter
 * order.
 */
package jp.co.lanvonor.fincapp.ui.program.detail;

import com.lanvonor.domain.program.AcceptActionRewardUseCase;
import com.lanvonor.domain.program.AchieveActionUseCase;
import com.lanvonor.domain.program.FetchProgramChatUseCase;
import com.lanvonor.domain.program.FetchProgramPresentationUseCase;
import com.lanvonor.domain.program.MissionProgram;
import com.lanvonor.domain.program.MissionProgramDetailUseCase;
import com.lanvonor.domain.program.QRCodeActionUseCase;

import javax.inject.Provider;

public final class MissionProgramDetailViewModel_Factory {
  /**
   * There is one provider per constructor dependency, and the field order here matches the
   * argument order that get passes to newInstance.
   */
  private final Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider;

  private final Provider<FetchProgramPresentationUseCase> fetchProgramPresentationUseCaseProvider;

  private final Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider;

  private final Provider<AchieveActionUseCase> achieveActionUseCaseProvider;

  private final Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider;

  private final Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider;

  public MissionProgramDetailViewModel_Factory(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<FetchProgramPresentationUseCase> fetchProgramPresentationUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    this.missionProgramDetailUseCaseProvider = missionProgramDetailUseCaseProvider;
    this.fetchProgramPresentationUseCaseProvider = fetchProgramPresentationUseCaseProvider;
    this.acceptActionRewardUseCaseProvider = acceptActionRewardUseCaseProvider;
    this.achieveActionUseCaseProvider = achieveActionUseCaseProvider;
    this.fetchProgramChatUseCaseProvider = fetchProgramChatUseCaseProvider;
    this.qRCodeActionUseCaseProvider = qRCodeActionUseCaseProvider;
  }

  /**
   * missionProgramId is passed through unchanged as the last constructor argument, and nothing
   * here checks it for null. Every call asks all six providers again, so view models built for
   * different ids share a use case only if the provider returns the same object.
   */
  public MissionProgramDetailViewModel get(MissionProgram.Identifier missionProgramId) {
    return newInstance(missionProgramDetailUseCaseProvider.get(), fetchProgramPresentationUseCaseProvider.get(), acceptActionRewardUseCaseProvider.get(), achieveActionUseCaseProvider.get(), fetchProgramChatUseCaseProvider.get(), qRCodeActionUseCaseProvider.get(), missionProgramId);
  }

  public static MissionProgramDetailViewModel_Factory create(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<FetchProgramPresentationUseCase> fetchProgramPresentationUseCaseProvider,
      Provider<AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider,
      Provider<AchieveActionUseCase> achieveActionUseCaseProvider,
      Provider<FetchProgramChatUseCase> fetchProgramChatUseCaseProvider,
      Provider<QRCodeActionUseCase> qRCodeActionUseCaseProvider) {
    return new MissionProgramDetailViewModel_Factory(missionProgramDetailUseCaseProvider, fetchProgramPresentationUseCaseProvider, acceptActionRewardUseCaseProvider, achieveActionUseCaseProvider, fetchProgramChatUseCaseProvider, qRCodeActionUseCaseProvider);
  }

  /**
   * This method is static, so callers that already hold the use cases can build the view model
   * without any provider. Arguments are positional, with the identifier last.
   */
  public static MissionProgramDetailViewModel newInstance(
      MissionProgramDetailUseCase missionProgramDetailUseCase,
      FetchProgramPresentationUseCase fetchProgramPresentationUseCase,
      AcceptActionRewardUseCase acceptActionRewardUseCase, AchieveActionUseCase achieveActionUseCase,
      FetchProgramChatUseCase fetchProgramChatUseCase, QRCodeActionUseCase qrCodeActionUseCase,
      MissionProgram.Identifier missionProgramId) {
    return new MissionProgramDetailViewModel(missionProgramDetailUseCase, fetchProgramPresentationUseCase, acceptActionRewardUseCase, achieveActionUseCase, fetchProgramChatUseCase, qrCodeActionUseCase, missionProgramId);
  }
}
