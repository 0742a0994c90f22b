/*
 * Produces an OnboardingSceneRepository from two inputs: an OnboardingSceneRemoteDataStore and a
 * FincOnboardingApiWithFlowService. Both are held as Providers and resolved only when get() runs,
 * data store first and API service second. They are then passed in that order to the static
 * provideOnboardingSceneRepository, which delegates to DomainModule.INSTANCE. The two parameter
 * types differ, so swapped arguments would fail to compile rather than be silently mixed up.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.onboarding.OnboardingSceneRemoteDataStore;
import com.lanvonor.data.service.FincOnboardingApiWithFlowService;
import com.lanvonor.domain.onboarding.OnboardingSceneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOnboardingSceneRepositoryFactory implements Factory<OnboardingSceneRepository> {
  private final Provider<OnboardingSceneRemoteDataStore> onboardingSceneRemoteDataStoreProvider;

  private final Provider<FincOnboardingApiWithFlowService> onboardingApiWithFlowServiceProvider;

  public DomainModule_ProvideOnboardingSceneRepositoryFactory(
      Provider<OnboardingSceneRemoteDataStore> onboardingSceneRemoteDataStoreProvider,
      Provider<FincOnboardingApiWithFlowService> onboardingApiWithFlowServiceProvider) {
    this.onboardingSceneRemoteDataStoreProvider = onboardingSceneRemoteDataStoreProvider;
    this.onboardingApiWithFlowServiceProvider = onboardingApiWithFlowServiceProvider;
  }

  @Override
  public OnboardingSceneRepository get() {
    // Resolution follows argument order, so if the data store Provider throws, the API service
    // Provider is never asked.
    return provideOnboardingSceneRepository(onboardingSceneRemoteDataStoreProvider.get(), onboardingApiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideOnboardingSceneRepositoryFactory create(
      Provider<OnboardingSceneRemoteDataStore> onboardingSceneRemoteDataStoreProvider,
      Provider<FincOnboardingApiWithFlowService> onboardingApiWithFlowServiceProvider) {
    return new DomainModule_ProvideOnboardingSceneRepositoryFactory(onboardingSceneRemoteDataStoreProvider, onboardingApiWithFlowServiceProvider);
  }

  public static OnboardingSceneRepository provideOnboardingSceneRepository(
      OnboardingSceneRemoteDataStore onboardingSceneRemoteDataStore,
      FincOnboardingApiWithFlowService onboardingApiWithFlowService) {
    // A null repository from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOnboardingSceneRepository(onboardingSceneRemoteDataStore, onboardingApiWithFlowService));
  }
}
