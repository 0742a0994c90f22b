/*
 * Dagger factory that builds a NavigationCategoryGroupUseCase from three dependencies: the group
 * repository, the category repository and a SchedulerProvider. create stores the three providers,
 * get resolves each one on every call, and newInstance forwards the results to the constructor.
 * Both repository interfaces must have bindings for get to succeed, because each provider is
 * queried on every call.
 */
package com.lanvonor.domain.navigator;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationCategoryGroupUseCase_Factory implements Factory<NavigationCategoryGroupUseCase> {
  /**
   * Supplies the group-level repository that serves group reads and group opt-out updates.
   */
  private final Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider;

  /**
   * Supplies the category-level repository whose only call sends opt-outs for a list of
   * categories.
   */
  private final Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NavigationCategoryGroupUseCase_Factory(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider,
      Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.navigationCategoryGroupsRepositoryProvider = navigationCategoryGroupsRepositoryProvider;
    this.navigationCategoryRepositoryProvider = navigationCategoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigationCategoryGroupUseCase get() {
    // Arguments go in constructor order: group repository, category repository, scheduler. The two
    // repository types differ, so swapping them would not compile.
    return newInstance(navigationCategoryGroupsRepositoryProvider.get(), navigationCategoryRepositoryProvider.get(), schedulerProvider.get());
  }

  public static NavigationCategoryGroupUseCase_Factory create(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider,
      Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new NavigationCategoryGroupUseCase_Factory(navigationCategoryGroupsRepositoryProvider, navigationCategoryRepositoryProvider, schedulerProvider);
  }

  /**
   * Calls the constructor directly with already-resolved dependencies, skipping the providers
   * entirely.
   */
  public static NavigationCategoryGroupUseCase newInstance(
      NavigationCategoryGroupRepository navigationCategoryGroupsRepository,
      NavigationCategoryRepository navigationCategoryRepository, SchedulerProvider schedulerProvider) {
    return new NavigationCategoryGroupUseCase(navigationCategoryGroupsRepository, navigationCategoryRepository, schedulerProvider);
  }
}
