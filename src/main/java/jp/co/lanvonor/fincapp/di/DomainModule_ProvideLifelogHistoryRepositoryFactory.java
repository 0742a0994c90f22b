/*
 * Supplies a LifelogHistoryRepository built from a FincTryApiWithFlowService. The service is taken
 * from the stored provider only when get runs, not at construction. It is then passed through the
 * static helper to DomainModule.INSTANCE, and the result is null-checked.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincTryApiWithFlowService;
import com.lanvonor.domain.lifelog.LifelogHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLifelogHistoryRepositoryFactory implements Factory<LifelogHistoryRepository> {
  /**
   * Read on every get call; the factory keeps no reference to the service it obtains.
   */
  private final Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider;

  public DomainModule_ProvideLifelogHistoryRepositoryFactory(
      Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public LifelogHistoryRepository get() {
    return provideLifelogHistoryRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideLifelogHistoryRepositoryFactory create(
      Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideLifelogHistoryRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static LifelogHistoryRepository provideLifelogHistoryRepository(
      FincTryApiWithFlowService apiService) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLifelogHistoryRepository(apiService));
  }
}
