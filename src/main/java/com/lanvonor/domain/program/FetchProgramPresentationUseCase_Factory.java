/*
 * Produces FetchProgramPresentationUseCase objects for Dagger from providers of a
 * SchedulerProvider and a ProgramPresentationRepository. The static create wraps the providers.
 * get resolves both on demand and passes them to newInstance, which is this factory's only path to
 * the constructor.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProgramPresentationUseCase_Factory implements Factory<FetchProgramPresentationUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProgramPresentationRepository> programPresentationRepositoryProvider;

  public FetchProgramPresentationUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ProgramPresentationRepository> programPresentationRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.programPresentationRepositoryProvider = programPresentationRepositoryProvider;
  }

  @Override
  public FetchProgramPresentationUseCase get() {
    // No instance is kept between calls, so two calls give two separate use cases, each backed by
    // whatever the providers return at that moment.
    return newInstance(schedulerProvider.get(), programPresentationRepositoryProvider.get());
  }

  public static FetchProgramPresentationUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProgramPresentationRepository> programPresentationRepositoryProvider) {
    return new FetchProgramPresentationUseCase_Factory(schedulerProvider, programPresentationRepositoryProvider);
  }

  public static FetchProgramPresentationUseCase newInstance(SchedulerProvider schedulerProvider,
      ProgramPresentationRepository programPresentationRepository) {
    // The scheduler is passed before the repository, in the order the constructor declares.
    return new FetchProgramPresentationUseCase(schedulerProvider, programPresentationRepository);
  }
}
