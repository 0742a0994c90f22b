/*
 * Turns a FincChallengeApiService into a PickUpActivitiesRepository through
 * DomainModule.INSTANCE.provideChallengeRepository, so the factory name and the produced type
 * differ. get() resolves the service provider, then the static method checks the module's result
 * for null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincChallengeApiService;
import com.lanvonor.domain.pickupactivities.PickUpActivitiesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideChallengeRepositoryFactory implements Factory<PickUpActivitiesRepository> {
  /**
   * Yields the FincChallengeApiService; it is resolved on each get() call, not at construction.
   */
  private final Provider<FincChallengeApiService> apiWithFlowServiceProvider;

  public DomainModule_ProvideChallengeRepositoryFactory(
      Provider<FincChallengeApiService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public PickUpActivitiesRepository get() {
    return provideChallengeRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideChallengeRepositoryFactory create(
      Provider<FincChallengeApiService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideChallengeRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static PickUpActivitiesRepository provideChallengeRepository(
      FincChallengeApiService apiWithFlowService) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideChallengeRepository(apiWithFlowService));
  }
}
