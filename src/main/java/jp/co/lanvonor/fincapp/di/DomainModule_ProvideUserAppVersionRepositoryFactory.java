/*
 * Builds a UserAppVersionRepository from an AppVersionSharedPreferenceDataStore. get() pulls the
 * data store from its provider and passes it to the static provide method, which delegates to
 * DomainModule.INSTANCE and rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.users.AppVersionSharedPreferenceDataStore;
import com.lanvonor.domain.users.UserAppVersionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserAppVersionRepositoryFactory implements Factory<UserAppVersionRepository> {
  /**
   * Kept unresolved so the data store is only requested when a repository is actually asked for.
   */
  private final Provider<AppVersionSharedPreferenceDataStore> appVersionSharedPreferenceDataStoreProvider;

  public DomainModule_ProvideUserAppVersionRepositoryFactory(
      Provider<AppVersionSharedPreferenceDataStore> appVersionSharedPreferenceDataStoreProvider) {
    this.appVersionSharedPreferenceDataStoreProvider = appVersionSharedPreferenceDataStoreProvider;
  }

  @Override
  public UserAppVersionRepository get() {
    // The data store is fetched on each get(), not at construction, so the provider's scoping
    // decides whether repeated calls share one store.
    return provideUserAppVersionRepository(appVersionSharedPreferenceDataStoreProvider.get());
  }

  public static DomainModule_ProvideUserAppVersionRepositoryFactory create(
      Provider<AppVersionSharedPreferenceDataStore> appVersionSharedPreferenceDataStoreProvider) {
    return new DomainModule_ProvideUserAppVersionRepositoryFactory(appVersionSharedPreferenceDataStoreProvider);
  }

  public static UserAppVersionRepository provideUserAppVersionRepository(
      AppVersionSharedPreferenceDataStore appVersionSharedPreferenceDataStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserAppVersionRepository(appVersionSharedPreferenceDataStore));
  }
}
