/*
 * Supplies a UserProfileRepository backed by a UserProfileRemoteDataStore. get() resolves the
 * remote store, and the static method forwards it to DomainModule.INSTANCE and null-checks the
 * result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.user.UserProfileRemoteDataStore;
import com.lanvonor.domain.users.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  /**
   * Kept as a provider so constructing the factory does not force creation of the remote data
   * store.
   */
  private final Provider<UserProfileRemoteDataStore> remoteDataStoreProvider;

  public DomainModule_ProvideUserProfileRepositoryFactory(
      Provider<UserProfileRemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The store is fetched on every get(), so the provider's scoping alone decides whether
    // repositories share it.
    return provideUserProfileRepository(remoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideUserProfileRepositoryFactory create(
      Provider<UserProfileRemoteDataStore> remoteDataStoreProvider) {
    return new DomainModule_ProvideUserProfileRepositoryFactory(remoteDataStoreProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(
      UserProfileRemoteDataStore remoteDataStore) {
    // Throws NullPointerException if the module yields null, which keeps null out of the objects
    // being injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserProfileRepository(remoteDataStore));
  }
}
