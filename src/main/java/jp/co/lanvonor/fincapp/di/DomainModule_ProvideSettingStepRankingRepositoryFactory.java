/*
 * Turns a FincSettingStepRankingService into a SettingStepRankingRepository. get() fetches the
 * service from its provider, DomainModule.INSTANCE builds the repository from it, and a null
 * result is rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincSettingStepRankingService;
import com.lanvonor.domain.settingstepranking.SettingStepRankingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSettingStepRankingRepositoryFactory implements Factory<SettingStepRankingRepository> {
  /**
   * Kept as a Provider so the service is not obtained until get() runs.
   */
  private final Provider<FincSettingStepRankingService> apiWithFlowServiceProvider;

  public DomainModule_ProvideSettingStepRankingRepositoryFactory(
      Provider<FincSettingStepRankingService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public SettingStepRankingRepository get() {
    // Each call resolves the service again and builds through the module again; the factory holds
    // no result.
    return provideSettingStepRankingRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideSettingStepRankingRepositoryFactory create(
      Provider<FincSettingStepRankingService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideSettingStepRankingRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static SettingStepRankingRepository provideSettingStepRankingRepository(
      FincSettingStepRankingService apiWithFlowService) {
    // Throws NullPointerException when the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSettingStepRankingRepository(apiWithFlowService));
  }
}
