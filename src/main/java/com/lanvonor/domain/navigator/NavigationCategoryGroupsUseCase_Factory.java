/*
 * Dagger factory for NavigationCategoryGroupsUseCase, which needs only the group repository and a
 * SchedulerProvider. create keeps both providers, get asks each one for a value on every call, and
 * newInstance passes the repository and scheduler to the constructor in that order.
 */
package com.lanvonor.domain.navigator;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationCategoryGroupsUseCase_Factory implements Factory<NavigationCategoryGroupsUseCase> {
  /**
   * Provider of the group repository; this one interface serves single-group reads, all-group
   * reads and opt-out updates.
   */
  private final Provider<NavigationCategoryGroupRepository> navigationCategoryGroupRepositoryRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NavigationCategoryGroupsUseCase_Factory(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupRepositoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.navigationCategoryGroupRepositoryRepositoryProvider = navigationCategoryGroupRepositoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigationCategoryGroupsUseCase get() {
    // A new use case is built on each call; reuse of the repository depends only on the provider's
    // scope.
    return newInstance(navigationCategoryGroupRepositoryRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NavigationCategoryGroupsUseCase_Factory create(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupRepositoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NavigationCategoryGroupsUseCase_Factory(navigationCategoryGroupRepositoryRepositoryProvider, schedulerProvider);
  }

  /**
   * Static constructor path used by get, taking the repository first and the scheduler second.
   */
  public static NavigationCategoryGroupsUseCase newInstance(
      NavigationCategoryGroupRepository navigationCategoryGroupRepository,
      SchedulerProvider schedulerProvider) {
    return new NavigationCategoryGroupsUseCase(navigationCategoryGroupRepository, schedulerProvider);
  }
}
