/*
 * Turns a MissionProgramRemoteDataStore into a MissionProgramDetailRepository by way of
 * DomainModule.INSTANCE.provideMissionProgramDetailRepository. The same data-store type also backs
 * the summary-lists repository factory below.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.MissionProgramRemoteDataStore;
import com.lanvonor.domain.program.MissionProgramDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMissionProgramDetailRepositoryFactory implements Factory<MissionProgramDetailRepository> {
  // Read on every get(); this class keeps no reference to any data store or repository it has
  // produced.
  private final Provider<MissionProgramRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideMissionProgramDetailRepositoryFactory(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MissionProgramDetailRepository get() {
    // Each call re-invokes the provider and the module method, so any sharing of repositories
    // depends on them.
    return provideMissionProgramDetailRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideMissionProgramDetailRepositoryFactory create(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideMissionProgramDetailRepositoryFactory(dataStoreProvider);
  }

  public static MissionProgramDetailRepository provideMissionProgramDetailRepository(
      MissionProgramRemoteDataStore dataStore) {
    // Null from the module method becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMissionProgramDetailRepository(dataStore));
  }
}
