/*
 * Creates an OpenIdRepository from an OpenIdRemoteDataStore. get() looks up the store through its
 * Provider on each call and passes it to the static provideOpenIdRepository, which forwards it to
 * DomainModule.INSTANCE and returns the result only after checking that it is non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.openid.OpenIdRemoteDataStore;
import com.lanvonor.domain.openid.OpenIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOpenIdRepositoryFactory implements Factory<OpenIdRepository> {
  private final Provider<OpenIdRemoteDataStore> openIdRemoteDataStoreProvider;

  public DomainModule_ProvideOpenIdRepositoryFactory(
      Provider<OpenIdRemoteDataStore> openIdRemoteDataStoreProvider) {
    this.openIdRemoteDataStoreProvider = openIdRemoteDataStoreProvider;
  }

  @Override
  public OpenIdRepository get() {
    return provideOpenIdRepository(openIdRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideOpenIdRepositoryFactory create(
      Provider<OpenIdRemoteDataStore> openIdRemoteDataStoreProvider) {
    // create only wraps the constructor. The Provider is stored as given, so a null one is noticed
    // only when get() dereferences it.
    return new DomainModule_ProvideOpenIdRepositoryFactory(openIdRemoteDataStoreProvider);
  }

  public static OpenIdRepository provideOpenIdRepository(OpenIdRemoteDataStore openIdRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOpenIdRepository(openIdRemoteDataStore));
  }
}
