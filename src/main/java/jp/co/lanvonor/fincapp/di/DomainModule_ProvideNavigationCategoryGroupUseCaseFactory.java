/*
 * Builds a NavigationCategoryGroupUseCase from three dependencies: a
 * NavigationCategoryGroupRepository, a NavigationCategoryRepository and a SchedulerProvider. get()
 * pulls them in that order and passes them to
 * DomainModule.INSTANCE.provideNavigationCategoryGroupUseCase, then null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.navigator.NavigationCategoryGroupRepository;
import com.lanvonor.domain.navigator.NavigationCategoryGroupUseCase;
import com.lanvonor.domain.navigator.NavigationCategoryRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideNavigationCategoryGroupUseCaseFactory implements Factory<NavigationCategoryGroupUseCase> {
  // Supplies the group repository, the first module argument; the field name and the static
  // method's parameter name differ, but both hold the same type.
  private final Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider;

  // Second dependency; this repository type is separate from the group repository, and its binding
  // is not supplied by any factory shown here.
  private final Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider;

  // A Provider whose get() yields a SchedulerProvider instance, the third and last argument.
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideNavigationCategoryGroupUseCaseFactory(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider,
      Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.navigationCategoryGroupsRepositoryProvider = navigationCategoryGroupsRepositoryProvider;
    this.navigationCategoryRepositoryProvider = navigationCategoryRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NavigationCategoryGroupUseCase get() {
    // Arguments are evaluated left to right, so the three providers run in group-repository,
    // category-repository, scheduler order on every call. Nothing is cached, and if an earlier
    // provider throws, the later ones are not called.
    return provideNavigationCategoryGroupUseCase(navigationCategoryGroupsRepositoryProvider.get(), navigationCategoryRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideNavigationCategoryGroupUseCaseFactory create(
      Provider<NavigationCategoryGroupRepository> navigationCategoryGroupsRepositoryProvider,
      Provider<NavigationCategoryRepository> navigationCategoryRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // The two repository providers have different types, so passing them in the wrong order would
    // not compile.
    return new DomainModule_ProvideNavigationCategoryGroupUseCaseFactory(navigationCategoryGroupsRepositoryProvider, navigationCategoryRepositoryProvider, schedulerProvider);
  }

  public static NavigationCategoryGroupUseCase provideNavigationCategoryGroupUseCase(
      NavigationCategoryGroupRepository navigationCategoryGroupRepository,
      NavigationCategoryRepository navigationCategoryRepository,
      SchedulerProvider schedulerProvider) {
    // Static path for callers already holding all three values; a null from the module method
    // becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigationCategoryGroupUseCase(navigationCategoryGroupRepository, navigationCategoryRepository, schedulerProvider));
  }
}
