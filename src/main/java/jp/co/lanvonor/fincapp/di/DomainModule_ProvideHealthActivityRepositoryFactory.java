/*
 * Supplies a HealthActivityRepository that DomainModule.INSTANCE builds from a
 * FincHealthActivityApiService. get() resolves the service through the provider on every call and
 * passes it through the static method, which null-checks the module's result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincHealthActivityApiService;
import com.lanvonor.domain.healthactivity.HealthActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHealthActivityRepositoryFactory implements Factory<HealthActivityRepository> {
  /**
   * Holds the source of the API service. It is set once by the constructor and read only in get().
   */
  private final Provider<FincHealthActivityApiService> apiWithFlowServiceProvider;

  public DomainModule_ProvideHealthActivityRepositoryFactory(
      Provider<FincHealthActivityApiService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public HealthActivityRepository get() {
    return provideHealthActivityRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideHealthActivityRepositoryFactory create(
      Provider<FincHealthActivityApiService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideHealthActivityRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static HealthActivityRepository provideHealthActivityRepository(
      FincHealthActivityApiService apiWithFlowService) {
    // The static form serves callers that already hold a service object.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthActivityRepository(apiWithFlowService));
  }
}
