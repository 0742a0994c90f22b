/*
 * Produces a MileUseRepository, the type both mile use-case factories above depend on, by handing
 * the FincMissionApiWithFlowService from apiServiceProvider to
 * DomainModule.INSTANCE.provideMileUseTopRepository.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincMissionApiWithFlowService;
import com.lanvonor.domain.mile.MileUseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMileUseTopRepositoryFactory implements Factory<MileUseRepository> {
  private final Provider<FincMissionApiWithFlowService> apiServiceProvider;

  public DomainModule_ProvideMileUseTopRepositoryFactory(
      Provider<FincMissionApiWithFlowService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MileUseRepository get() {
    // Nothing is cached here, so every call fetches the service again and re-invokes the module
    // method.
    return provideMileUseTopRepository(apiServiceProvider.get());
  }

  public static DomainModule_ProvideMileUseTopRepositoryFactory create(
      Provider<FincMissionApiWithFlowService> apiServiceProvider) {
    // Equivalent to the constructor; kept static so wiring code can build the factory from a
    // provider alone.
    return new DomainModule_ProvideMileUseTopRepositoryFactory(apiServiceProvider);
  }

  public static MileUseRepository provideMileUseTopRepository(
      FincMissionApiWithFlowService apiService) {
    // Null from the module method surfaces as a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMileUseTopRepository(apiService));
  }
}
