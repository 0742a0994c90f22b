/*
 * Supplies a NavigationCategoryGroupsUseCase on demand by taking a category-group repository and a
 * scheduler provider from their own Providers and handing them to DomainModule.INSTANCE. The
 * instance method get() and the static provideNavigationCategoryGroupsUseCase share one path, so a
 * caller that already holds both dependencies can skip the Provider layer. Nothing is cached here:
 * each get() call asks both Providers again and calls the module method again.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.navigator.NavigationCategoryGroupRepository;
import com.lanvonor.domain.navigator.NavigationCategoryGroupsUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigationCategoryGroupsUseCaseFactory implements Factory<NavigationCategoryGroupsUseCase> {
  private final Provider<NavigationCategoryGroupRepository> navigationCategoriesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideNavigationCategoryGroupsUseCaseFactory(
      Provider<NavigationCategoryGroupRepository> navigationCategoriesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.navigationCategoriesRepositoryProvider = navigationCategoriesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigationCategoryGroupsUseCase get() {
    // Java evaluates arguments left to right, so the repository Provider is asked first and the
    // scheduler Provider second. An exception from either one leaves get() before the module
    // method runs.
    return provideNavigationCategoryGroupsUseCase(navigationCategoriesRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideNavigationCategoryGroupsUseCaseFactory create(
      Provider<NavigationCategoryGroupRepository> navigationCategoriesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideNavigationCategoryGroupsUseCaseFactory(navigationCategoriesRepositoryProvider, schedulerProvider);
  }

  public static NavigationCategoryGroupsUseCase provideNavigationCategoryGroupsUseCase(
      NavigationCategoryGroupRepository navigationCategoriesRepository,
      SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands out a null use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigationCategoryGroupsUseCase(navigationCategoriesRepository, schedulerProvider));
  }
}
