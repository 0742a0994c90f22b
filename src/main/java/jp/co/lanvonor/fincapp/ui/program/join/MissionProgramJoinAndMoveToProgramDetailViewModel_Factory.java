/*
 * Builds MissionProgramJoinAndMoveToProgramDetailViewModel objects from two providers, one for
 * MissionProgramDetailUseCase and one for FetchDeliveredProgramIdUseCase. get() takes a value from
 * each and hands them to newInstance, which calls the view model constructor; create is a static
 * equivalent of the constructor. Needing no runtime argument, it fits the no-argument Factory
 * interface, unlike the detail and mission-list factories, which need an identifier.
 */
package jp.co.lanvonor.fincapp.ui.program.join;

import com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase;
import com.lanvonor.domain.program.MissionProgramDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramJoinAndMoveToProgramDetailViewModel_Factory implements Factory<MissionProgramJoinAndMoveToProgramDetailViewModel> {
  private final Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider;

  private final Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider;

  public MissionProgramJoinAndMoveToProgramDetailViewModel_Factory(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider) {
    this.missionProgramDetailUseCaseProvider = missionProgramDetailUseCaseProvider;
    this.fetchDeliveredProgramIdUseCaseProvider = fetchDeliveredProgramIdUseCaseProvider;
  }

  @Override
  public MissionProgramJoinAndMoveToProgramDetailViewModel get() {
    // The detail use case is fetched first, then the delivered-id use case. This order follows the
    // constructor parameters, not any dependency between the two.
    return newInstance(missionProgramDetailUseCaseProvider.get(), fetchDeliveredProgramIdUseCaseProvider.get());
  }

  public static MissionProgramJoinAndMoveToProgramDetailViewModel_Factory create(
      Provider<MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider,
      Provider<FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider) {
    return new MissionProgramJoinAndMoveToProgramDetailViewModel_Factory(missionProgramDetailUseCaseProvider, fetchDeliveredProgramIdUseCaseProvider);
  }

  public static MissionProgramJoinAndMoveToProgramDetailViewModel newInstance(
      MissionProgramDetailUseCase missionProgramDetailUseCase,
      FetchDeliveredProgramIdUseCase fetchDeliveredProgramIdUseCase) {
    return new MissionProgramJoinAndMoveToProgramDetailViewModel(missionProgramDetailUseCase, fetchDeliveredProgramIdUseCase);
  }
}
