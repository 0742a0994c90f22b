/*
 * Produces FetchProgramChatUseCase objects for Dagger from providers of a SchedulerProvider and a
 * ProgramChatRepository. get resolves both and hands them to newInstance. create builds the
 * factory from the two providers.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchProgramChatUseCase_Factory implements Factory<FetchProgramChatUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ProgramChatRepository> programChatRepositoryProvider;

  public FetchProgramChatUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ProgramChatRepository> programChatRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.programChatRepositoryProvider = programChatRepositoryProvider;
  }

  @Override
  public FetchProgramChatUseCase get() {
    // Each call yields a new use case, because the providers are asked again and nothing is stored
    // between calls.
    return newInstance(schedulerProvider.get(), programChatRepositoryProvider.get());
  }

  public static FetchProgramChatUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ProgramChatRepository> programChatRepositoryProvider) {
    return new FetchProgramChatUseCase_Factory(schedulerProvider, programChatRepositoryProvider);
  }

  public static FetchProgramChatUseCase newInstance(SchedulerProvider schedulerProvider,
      ProgramChatRepository programChatRepository) {
    // The argument order follows the constructor: scheduler, then chat repository.
    return new FetchProgramChatUseCase(schedulerProvider, programChatRepository);
  }
}
