package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.HealthExamDataRemoteDataStore;
import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a HealthExamDataRemoteDataStore built from a FincTryApiService by
 * NetworkDataModule.INSTANCE. The Provider held from create() is resolved on every get(). The
 * resulting service is passed to the static helper, which forwards it to the module and checks the
 * result.
 */
public final class NetworkDataModule_ProvideHealthExamDataRemoteDataStoreFactory implements Factory<HealthExamDataRemoteDataStore> {
  private final Provider<FincTryApiService> fincTryApiServiceProvider;

  public NetworkDataModule_ProvideHealthExamDataRemoteDataStoreFactory(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    this.fincTryApiServiceProvider = fincTryApiServiceProvider;
  }

  @Override
  public HealthExamDataRemoteDataStore get() {
    // Every get() resolves the service again and calls the module again. Any sharing between the
    // returned stores depends on the bindings' scopes, not on this factory.
    return provideHealthExamDataRemoteDataStore(fincTryApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideHealthExamDataRemoteDataStoreFactory create(
      Provider<FincTryApiService> fincTryApiServiceProvider) {
    return new NetworkDataModule_ProvideHealthExamDataRemoteDataStoreFactory(fincTryApiServiceProvider);
  }

  public static HealthExamDataRemoteDataStore provideHealthExamDataRemoteDataStore(
      FincTryApiService fincTryApiService) {
    // A null store from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideHealthExamDataRemoteDataStore(fincTryApiService));
  }
}
