/*
 * Builds TutorialUseCase objects from an onboarding-scene repository provider and a scheduler
 * provider. Each get() resolves both providers and passes them via newInstance to the constructor,
 * and the factory caches no instance.
 */
package com.lanvonor.domain.tutorial;

import com.lanvonor.domain.onboarding.OnboardingSceneRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TutorialUseCase_Factory implements Factory<TutorialUseCase> {
  // Providers are kept unresolved until get(), so constructing the factory touches neither
  // dependency.
  private final Provider<OnboardingSceneRepository> onboardingSceneRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TutorialUseCase_Factory(Provider<OnboardingSceneRepository> onboardingSceneRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.onboardingSceneRepositoryProvider = onboardingSceneRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TutorialUseCase get() {
    // The repository comes first, then the scheduler, the same order that newInstance and the
    // constructor declare.
    return newInstance(onboardingSceneRepositoryProvider.get(), schedulerProvider.get());
  }

  public static TutorialUseCase_Factory create(
      Provider<OnboardingSceneRepository> onboardingSceneRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TutorialUseCase_Factory(onboardingSceneRepositoryProvider, schedulerProvider);
  }

  public static TutorialUseCase newInstance(
      OnboardingSceneRepository onboardingSceneRepository, SchedulerProvider schedulerProvider) {
    return new TutorialUseCase(onboardingSceneRepository, schedulerProvider);
  }
}
