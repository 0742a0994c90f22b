/*
 * Creates a LetterRemoteDataStore from a FincLetterApiService through NetworkDataModule.INSTANCE.
 * get() resolves the Provider stored by create() and hands the service to the static helper. This
 * API service type is also the input for CommentRemoteDataStore.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.LetterRemoteDataStore;
import com.lanvonor.data.service.FincLetterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideLetterRemoteDataStoreFactory implements Factory<LetterRemoteDataStore> {
  private final Provider<FincLetterApiService> letterApiServiceProvider;

  public NetworkDataModule_ProvideLetterRemoteDataStoreFactory(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    this.letterApiServiceProvider = letterApiServiceProvider;
  }

  @Override
  public LetterRemoteDataStore get() {
    // The Provider is queried on every call, so its scope decides whether letter stores share one
    // service.
    return provideLetterRemoteDataStore(letterApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideLetterRemoteDataStoreFactory create(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    return new NetworkDataModule_ProvideLetterRemoteDataStoreFactory(letterApiServiceProvider);
  }

  public static LetterRemoteDataStore provideLetterRemoteDataStore(
      FincLetterApiService letterApiService) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideLetterRemoteDataStore(letterApiService));
  }
}
