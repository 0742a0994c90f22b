/*
 * Supplies a GachaRepository that DomainModule.INSTANCE builds from a
 * FincMissionApiWithFlowService. get() takes the service from the stored provider on every call,
 * since this factory caches nothing.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincMissionApiWithFlowService;
import com.lanvonor.domain.gacha.GachaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGachaRepositoryFactory implements Factory<GachaRepository> {
  private final Provider<FincMissionApiWithFlowService> apiServiceProvider;

  public DomainModule_ProvideGachaRepositoryFactory(
      Provider<FincMissionApiWithFlowService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GachaRepository get() {
    return provideGachaRepository(apiServiceProvider.get());
  }

  public static DomainModule_ProvideGachaRepositoryFactory create(
      Provider<FincMissionApiWithFlowService> apiServiceProvider) {
    return new DomainModule_ProvideGachaRepositoryFactory(apiServiceProvider);
  }

  public static GachaRepository provideGachaRepository(FincMissionApiWithFlowService apiService) {
    // A null from the module becomes a NullPointerException here. The static form lets callers
    // pass an API service directly, without a provider.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGachaRepository(apiService));
  }
}
