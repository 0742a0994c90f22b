/*
 * Provides a MileageActivityRepository that DomainModule.INSTANCE builds from a
 * FincMissionApiWithFlowService, the same service type the MileUseRepository factory consumes.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincMissionApiWithFlowService;
import com.lanvonor.domain.milageactivity.MileageActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMileageActivityRepositoryFactory implements Factory<MileageActivityRepository> {
  // Queried on each get(); the service instance it returns is passed straight through to the
  // module method.
  private final Provider<FincMissionApiWithFlowService> serviceProvider;

  public DomainModule_ProvideMileageActivityRepositoryFactory(
      Provider<FincMissionApiWithFlowService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MileageActivityRepository get() {
    // Holds no cached repository, so repeated calls produce whatever the provider and module
    // method yield each time.
    return provideMileageActivityRepository(serviceProvider.get());
  }

  public static DomainModule_ProvideMileageActivityRepositoryFactory create(
      Provider<FincMissionApiWithFlowService> serviceProvider) {
    return new DomainModule_ProvideMileageActivityRepositoryFactory(serviceProvider);
  }

  public static MileageActivityRepository provideMileageActivityRepository(
      FincMissionApiWithFlowService service) {
    // Throws NullPointerException through checkNotNullFromProvides if the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMileageActivityRepository(service));
  }
}
