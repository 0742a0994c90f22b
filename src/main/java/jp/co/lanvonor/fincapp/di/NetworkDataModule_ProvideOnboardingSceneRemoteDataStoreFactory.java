/*
 * Builds an OnboardingSceneRemoteDataStore from a FincOnboardingApiService. The factory keeps a
 * provider, and get() resolves it and hands the service through the static helper to
 * NetworkDataModule.INSTANCE, which checks the result for null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.onboarding.OnboardingSceneRemoteDataStore;
import com.lanvonor.data.service.FincOnboardingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideOnboardingSceneRemoteDataStoreFactory implements Factory<OnboardingSceneRemoteDataStore> {
  private final Provider<FincOnboardingApiService> onboardingApiServiceProvider;

  public NetworkDataModule_ProvideOnboardingSceneRemoteDataStoreFactory(
      Provider<FincOnboardingApiService> onboardingApiServiceProvider) {
    this.onboardingApiServiceProvider = onboardingApiServiceProvider;
  }

  @Override
  public OnboardingSceneRemoteDataStore get() {
    // Resolution happens per call, so each store request triggers a provider lookup and a fresh
    // module call.
    return provideOnboardingSceneRemoteDataStore(onboardingApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideOnboardingSceneRemoteDataStoreFactory create(
      Provider<FincOnboardingApiService> onboardingApiServiceProvider) {
    return new NetworkDataModule_ProvideOnboardingSceneRemoteDataStoreFactory(onboardingApiServiceProvider);
  }

  public static OnboardingSceneRemoteDataStore provideOnboardingSceneRemoteDataStore(
      FincOnboardingApiService onboardingApiService) {
    // A null store from the module ends the call with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideOnboardingSceneRemoteDataStore(onboardingApiService));
  }
}
