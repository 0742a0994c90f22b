/*
 * Builds FincPointUseCase for Dagger from two providers: one for the point repository and one for
 * the scheduler provider. create only stores the providers. get resolves both on each call and
 * delegates to newInstance. Nothing is cached, so a new use case is built on every get.
 */
package co.jp.lanvonor.domain.point;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FincPointUseCase_Factory implements Factory<FincPointUseCase> {
  private final Provider<FincPointRepository> fincPointRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FincPointUseCase_Factory(Provider<FincPointRepository> fincPointRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.fincPointRepositoryProvider = fincPointRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FincPointUseCase get() {
    // Both providers are read at call time, so a provider that returns fresh objects gives each
    // use case its own repository.
    return newInstance(fincPointRepositoryProvider.get(), schedulerProvider.get());
  }

  public static FincPointUseCase_Factory create(
      Provider<FincPointRepository> fincPointRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FincPointUseCase_Factory(fincPointRepositoryProvider, schedulerProvider);
  }

  /**
   * Same construction as get, taking instances directly for callers that already hold them.
   */
  public static FincPointUseCase newInstance(FincPointRepository fincPointRepository,
      SchedulerProvider schedulerProvider) {
    return new FincPointUseCase(fincPointRepository, schedulerProvider);
  }
}
