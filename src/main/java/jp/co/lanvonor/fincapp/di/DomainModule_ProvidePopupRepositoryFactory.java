/*
 * Builds the InformationViewRepository from two inputs: an InformationViewRemoteDataStore and an
 * AccessTokenRepository. create() takes a Provider for each. Every get() resolves both and passes
 * them, in that order, to providePopupRepository, which delegates to DomainModule.INSTANCE and
 * rejects null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import com.lanvonor.data.adviceengine.InformationViewRemoteDataStore;
import com.lanvonor.domain.popup.InformationViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePopupRepositoryFactory implements Factory<InformationViewRepository> {
  // Both Provider fields are fixed at construction and consulted again on each get(); this class
  // never stores the values they return.
  private final Provider<InformationViewRemoteDataStore> remoteDataStoreProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public DomainModule_ProvidePopupRepositoryFactory(
      Provider<InformationViewRemoteDataStore> remoteDataStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public InformationViewRepository get() {
    // The remote data store is resolved before the access-token repository; if the first throws,
    // the second is never asked.
    return providePopupRepository(remoteDataStoreProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static DomainModule_ProvidePopupRepositoryFactory create(
      Provider<InformationViewRemoteDataStore> remoteDataStoreProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new DomainModule_ProvidePopupRepositoryFactory(remoteDataStoreProvider, accessTokenRepositoryProvider);
  }

  public static InformationViewRepository providePopupRepository(
      InformationViewRemoteDataStore remoteDataStore,
      AccessTokenRepository accessTokenRepository) {
    // A null from the module throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePopupRepository(remoteDataStore, accessTokenRepository));
  }
}
