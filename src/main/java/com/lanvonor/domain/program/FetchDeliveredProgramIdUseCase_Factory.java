/*
 * Builds FetchDeliveredProgramIdUseCase objects for Dagger from a SchedulerProvider provider and a
 * DeliveredProgramIdRepository provider. create wraps the providers into a factory. get resolves
 * them and passes the scheduler and then the repository to newInstance, which alone calls the
 * constructor.
 */
package com.lanvonor.domain.program;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDeliveredProgramIdUseCase_Factory implements Factory<FetchDeliveredProgramIdUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DeliveredProgramIdRepository> deliveredProgramIdRepositoryProvider;

  public FetchDeliveredProgramIdUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<DeliveredProgramIdRepository> deliveredProgramIdRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.deliveredProgramIdRepositoryProvider = deliveredProgramIdRepositoryProvider;
  }

  @Override
  public FetchDeliveredProgramIdUseCase get() {
    // Because the providers are resolved on each call, every get returns its own use case.
    return newInstance(schedulerProvider.get(), deliveredProgramIdRepositoryProvider.get());
  }

  public static FetchDeliveredProgramIdUseCase_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeliveredProgramIdRepository> deliveredProgramIdRepositoryProvider) {
    return new FetchDeliveredProgramIdUseCase_Factory(schedulerProvider, deliveredProgramIdRepositoryProvider);
  }

  public static FetchDeliveredProgramIdUseCase newInstance(SchedulerProvider schedulerProvider,
      DeliveredProgramIdRepository deliveredProgramIdRepository) {
    // Callers outside the graph can use this to build the use case from dependencies they have
    // already resolved.
    return new FetchDeliveredProgramIdUseCase(schedulerProvider, deliveredProgramIdRepository);
  }
}
