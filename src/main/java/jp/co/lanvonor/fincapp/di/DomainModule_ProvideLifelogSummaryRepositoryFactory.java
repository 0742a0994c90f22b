/*
 * Supplies a HomeTopRepository by passing a FincHomeTopApiService to
 * DomainModule.INSTANCE.provideLifelogSummaryRepository, and throws if the result is null. The
 * bound type is HomeTopRepository; the lifelog summary wording appears only in the method names.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincHomeTopApiService;
import com.lanvonor.domain.hometop.HomeTopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLifelogSummaryRepositoryFactory implements Factory<HomeTopRepository> {
  /**
   * Holds a provider of FincHomeTopApiService, and get asks it for a service on each call.
   */
  private final Provider<FincHomeTopApiService> apiWithFlowServiceProvider;

  public DomainModule_ProvideLifelogSummaryRepositoryFactory(
      Provider<FincHomeTopApiService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public HomeTopRepository get() {
    return provideLifelogSummaryRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideLifelogSummaryRepositoryFactory create(
      Provider<FincHomeTopApiService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideLifelogSummaryRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static HomeTopRepository provideLifelogSummaryRepository(FincHomeTopApiService apiService) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLifelogSummaryRepository(apiService));
  }
}
