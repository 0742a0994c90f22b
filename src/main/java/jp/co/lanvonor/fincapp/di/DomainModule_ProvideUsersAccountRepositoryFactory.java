/*
 * Produces a UsersAccountRepository from a UsersAccountRemoteDataStore. get() fetches the remote
 * store from its provider, and the static method delegates construction to DomainModule.INSTANCE,
 * then null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.users.UsersAccountRemoteDataStore;
import com.lanvonor.domain.users.UsersAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUsersAccountRepositoryFactory implements Factory<UsersAccountRepository> {
  /**
   * Held unresolved until get(), so the remote store is not created along with the factory.
   */
  private final Provider<UsersAccountRemoteDataStore> remoteDataStoreProvider;

  public DomainModule_ProvideUsersAccountRepositoryFactory(
      Provider<UsersAccountRemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public UsersAccountRepository get() {
    // The store is requested on every call, so whether repositories share it depends only on the
    // provider's scoping.
    return provideUsersAccountRepository(remoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideUsersAccountRepositoryFactory create(
      Provider<UsersAccountRemoteDataStore> remoteDataStoreProvider) {
    return new DomainModule_ProvideUsersAccountRepositoryFactory(remoteDataStoreProvider);
  }

  public static UsersAccountRepository provideUsersAccountRepository(
      UsersAccountRemoteDataStore remoteDataStore) {
    // Callers that already hold a store can call this directly. A null from the module ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUsersAccountRepository(remoteDataStore));
  }
}
