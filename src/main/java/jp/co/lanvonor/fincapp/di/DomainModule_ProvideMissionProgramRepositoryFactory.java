/*
 * Provides a MissionProgramSummaryListsRepository built by
 * DomainModule.INSTANCE.provideMissionProgramRepository from a MissionProgramRemoteDataStore, the
 * same input type used by the program-detail repository factory.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.MissionProgramRemoteDataStore;
import com.lanvonor.domain.program.MissionProgramSummaryListsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMissionProgramRepositoryFactory implements Factory<MissionProgramSummaryListsRepository> {
  // Fetched anew for each get() call; the factory stores only this provider.
  private final Provider<MissionProgramRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideMissionProgramRepositoryFactory(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MissionProgramSummaryListsRepository get() {
    // Result type is MissionProgramSummaryListsRepository even though the static method name omits
    // it, so look up bindings by type, not by name.
    return provideMissionProgramRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideMissionProgramRepositoryFactory create(
      Provider<MissionProgramRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideMissionProgramRepositoryFactory(dataStoreProvider);
  }

  public static MissionProgramSummaryListsRepository provideMissionProgramRepository(
      MissionProgramRemoteDataStore dataStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMissionProgramRepository(dataStore));
  }
}
