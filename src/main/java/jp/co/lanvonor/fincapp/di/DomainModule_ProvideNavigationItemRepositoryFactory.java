/*
 * Produces a MileNavigationItemRepository from a FincTryApiWithFlowService, pairing a domain type
 * from the mile package with an API service from the data layer. get() obtains the service through
 * its Provider each time it is called and passes it to the static provide method, which forwards
 * it to DomainModule.INSTANCE.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincTryApiWithFlowService;
import com.lanvonor.domain.mile.MileNavigationItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigationItemRepositoryFactory implements Factory<MileNavigationItemRepository> {
  private final Provider<FincTryApiWithFlowService> apiServiceProvider;

  public DomainModule_ProvideNavigationItemRepositoryFactory(
      Provider<FincTryApiWithFlowService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MileNavigationItemRepository get() {
    return provideNavigationItemRepository(apiServiceProvider.get());
  }

  public static DomainModule_ProvideNavigationItemRepositoryFactory create(
      Provider<FincTryApiWithFlowService> apiServiceProvider) {
    return new DomainModule_ProvideNavigationItemRepositoryFactory(apiServiceProvider);
  }

  public static MileNavigationItemRepository provideNavigationItemRepository(
      FincTryApiWithFlowService apiService) {
    // The module's return value is checked for null here, so a null repository shows up as a
    // NullPointerException when it is injected rather than later.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigationItemRepository(apiService));
  }
}
