/*
 * Supplies a MeterUseCase from a MeterRepository and a SchedulerProvider. get resolves
 * meterRepositoryProvider and then schedulerProvider, and passes both to the static helper. The
 * helper calls DomainModule.INSTANCE.provideMeterUseCase and throws on a null result. The
 * MeterRepository input matches the type that the meter repository factory yields.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.util.SchedulerProvider;
import com.lanvonor.domain.yolanda.MeterRepository;
import com.lanvonor.domain.yolanda.MeterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMeterUseCaseFactory implements Factory<MeterUseCase> {
  private final Provider<MeterRepository> meterRepositoryProvider;

  /**
   * A Provider of SchedulerProvider, so calling get on it returns the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideMeterUseCaseFactory(
      Provider<MeterRepository> meterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.meterRepositoryProvider = meterRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MeterUseCase get() {
    return provideMeterUseCase(meterRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideMeterUseCaseFactory create(
      Provider<MeterRepository> meterRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideMeterUseCaseFactory(meterRepositoryProvider, schedulerProvider);
  }

  public static MeterUseCase provideMeterUseCase(MeterRepository meterRepository,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideMeterUseCase(meterRepository, schedulerProvider));
  }
}
