/*
 * Builds an AppTopRemoteDataStore from a FincOnboardingApiService through
 * NetworkDataModule.INSTANCE. The class is abstract and has no get(), so it is reached through
 * this static helper, which rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.onboarding.AppTopRemoteDataStore;
import com.lanvonor.data.service.FincOnboardingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkDataModule_ProvideAppTopRemoteDataStoreFactory implements Factory<AppTopRemoteDataStore> {
  public static AppTopRemoteDataStore provideAppTopRemoteDataStore(
      FincOnboardingApiService apiService) {
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideAppTopRemoteDataStore(apiService));
  }
}
