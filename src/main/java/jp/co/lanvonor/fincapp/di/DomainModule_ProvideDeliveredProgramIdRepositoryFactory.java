/*
 * Provides a DeliveredProgramIdRepository built by DomainModule.INSTANCE from a
 * MissionProgramRemoteDataStore, so the repository and data-store names differ. get() resolves the
 * data store and passes it through the static provide method, which throws a NullPointerException
 * on a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.MissionProgramRemoteDataStore;
import com.lanvonor.domain.program.DeliveredProgramIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeliveredProgramIdRepositoryFactory implements Factory<DeliveredProgramIdRepository> {
  /**
   * Resolved on each get(); the factory keeps no data store or repository between calls.
   */
  private final Provider<MissionProgramRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideDeliveredProgramIdRepositoryFactory(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeliveredProgramIdRepository get() {
    return provideDeliveredProgramIdRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideDeliveredProgramIdRepositoryFactory create(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideDeliveredProgramIdRepositoryFactory(dataStoreProvider);
  }

  public static DeliveredProgramIdRepository provideDeliveredProgramIdRepository(
      MissionProgramRemoteDataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDeliveredProgramIdRepository(dataStore));
  }
}
