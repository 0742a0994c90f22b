/*
 * Exposes an object built from a StepDeviceSensorRemoteDataStore as the StepRepository type. get()
 * resolves the sensor store, DomainModule.INSTANCE builds the repository from it, and a null
 * result is refused.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore;
import com.lanvonor.domain.step.StepRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepSensorRepositoryFactory implements Factory<StepRepository> {
  /**
   * Resolved on each get(), never at construction.
   */
  private final Provider<StepDeviceSensorRemoteDataStore> deviceSensorRemoteDataStoreProvider;

  public DomainModule_ProvideStepSensorRepositoryFactory(
      Provider<StepDeviceSensorRemoteDataStore> deviceSensorRemoteDataStoreProvider) {
    this.deviceSensorRemoteDataStoreProvider = deviceSensorRemoteDataStoreProvider;
  }

  @Override
  public StepRepository get() {
    // The factory keeps no result, so each call runs the module method again with whatever the
    // provider returns.
    return provideStepSensorRepository(deviceSensorRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideStepSensorRepositoryFactory create(
      Provider<StepDeviceSensorRemoteDataStore> deviceSensorRemoteDataStoreProvider) {
    return new DomainModule_ProvideStepSensorRepositoryFactory(deviceSensorRemoteDataStoreProvider);
  }

  public static StepRepository provideStepSensorRepository(
      StepDeviceSensorRemoteDataStore deviceSensorRemoteDataStore) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideStepSensorRepository(deviceSensorRemoteDataStore));
  }
}
