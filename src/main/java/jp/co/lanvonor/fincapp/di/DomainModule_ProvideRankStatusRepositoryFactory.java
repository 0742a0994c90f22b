/*
 * Provides a RankStatusRepository backed by a FincRankStatusApiService: get() resolves the service
 * from its Provider and passes it through provideRankStatusRepository to DomainModule.INSTANCE,
 * with a null result rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincRankStatusApiService;
import com.lanvonor.domain.rank.RankStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvideRankStatusRepositoryFactory implements Factory<RankStatusRepository> {
  // Supplies the FincRankStatusApiService, the only input, resolved once per get().
  private final Provider<FincRankStatusApiService> apiWithFlowServiceProvider;

  public DomainModule_ProvideRankStatusRepositoryFactory(
      Provider<FincRankStatusApiService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public RankStatusRepository get() {
    // No result is kept, so each call goes back to the Provider and the module.
    return provideRankStatusRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideRankStatusRepositoryFactory create(
      Provider<FincRankStatusApiService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideRankStatusRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static RankStatusRepository provideRankStatusRepository(
      FincRankStatusApiService apiWithFlowService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRankStatusRepository(apiWithFlowService));
  }
}
