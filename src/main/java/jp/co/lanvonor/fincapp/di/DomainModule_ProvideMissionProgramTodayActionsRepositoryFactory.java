/*
 * Supplies a MissionProgramWithDayActionListRepository by handing a
 * MissionProgramWithDayActionListRemoteDataStore from dataStoreProvider to
 * DomainModule.INSTANCE.provideMissionProgramTodayActionsRepository and null-checking the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.MissionProgramWithDayActionListRemoteDataStore;
import com.lanvonor.domain.program.MissionProgramWithDayActionListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMissionProgramTodayActionsRepositoryFactory implements Factory<MissionProgramWithDayActionListRepository> {
  // Its data-store type differs from the MissionProgramRemoteDataStore used by the other program
  // factories, so the two are bound separately.
  private final Provider<MissionProgramWithDayActionListRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideMissionProgramTodayActionsRepositoryFactory(
      Provider<MissionProgramWithDayActionListRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MissionProgramWithDayActionListRepository get() {
    // Nothing is cached: each call fetches the data store again and re-runs the module method.
    return provideMissionProgramTodayActionsRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideMissionProgramTodayActionsRepositoryFactory create(
      Provider<MissionProgramWithDayActionListRemoteDataStore> dataStoreProvider) {
    // Equivalent to the constructor; lets wiring code build the factory from a provider alone.
    return new DomainModule_ProvideMissionProgramTodayActionsRepositoryFactory(dataStoreProvider);
  }

  public static MissionProgramWithDayActionListRepository provideMissionProgramTodayActionsRepository(
      MissionProgramWithDayActionListRemoteDataStore dataStore) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMissionProgramTodayActionsRepository(dataStore));
  }
}
