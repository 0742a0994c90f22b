/*
 * Dagger factory that builds LspfSvcUseCase from a LspfSvcRepository and a SchedulerProvider.
 * create stores both providers, get resolves them each time it runs, and newInstance calls the
 * constructor with the repository first and the scheduler second.
 */
package com.lanvonor.domain.nec.lspfsvc;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LspfSvcUseCase_Factory implements Factory<LspfSvcUseCase> {
  private final Provider<LspfSvcRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LspfSvcUseCase_Factory(Provider<LspfSvcRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LspfSvcUseCase get() {
    // Every call produces a new use case; only the providers decide whether the repository is
    // shared.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static LspfSvcUseCase_Factory create(Provider<LspfSvcRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LspfSvcUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static LspfSvcUseCase newInstance(LspfSvcRepository repository,
      SchedulerProvider schedulerProvider) {
    return new LspfSvcUseCase(repository, schedulerProvider);
  }
}
