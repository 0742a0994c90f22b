/*
 * Builds a MyFoodButtonUseCase for Dagger from a repository provider and a scheduler provider.
 * get() reads both providers and hands the values to newInstance. create() only wraps the
 * providers.
 */
package com.lanvonor.domain.meal.myfood;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFoodButtonUseCase_Factory implements Factory<MyFoodButtonUseCase> {
  private final Provider<MyFoodRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyFoodButtonUseCase_Factory(Provider<MyFoodRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MyFoodButtonUseCase get() {
    // Reads both providers on each call, so instance reuse follows the scope of their bindings.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static MyFoodButtonUseCase_Factory create(
      Provider<MyFoodRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyFoodButtonUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * Constructs the use case straight from dependencies already at hand.
   */
  public static MyFoodButtonUseCase newInstance(MyFoodRepository repository,
      SchedulerProvider schedulerProvider) {
    return new MyFoodButtonUseCase(repository, schedulerProvider);
  }
}
