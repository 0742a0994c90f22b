/*
 * Supplies NotificationSettingCategoryGroupsViewModel instances to Dagger from a single Provider
 * of NavigationCategoryGroupsUseCase. get() reads that Provider and hands its value to
 * newInstance, which calls the view model constructor.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting;

import com.lanvonor.domain.navigator.NavigationCategoryGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingCategoryGroupsViewModel_Factory implements Factory<NotificationSettingCategoryGroupsViewModel> {
  private final Provider<NavigationCategoryGroupsUseCase> navigationCategoryGroupsUseCaseProvider;

  public NotificationSettingCategoryGroupsViewModel_Factory(
      Provider<NavigationCategoryGroupsUseCase> navigationCategoryGroupsUseCaseProvider) {
    this.navigationCategoryGroupsUseCaseProvider = navigationCategoryGroupsUseCaseProvider;
  }

  // Every call returns a new view model and asks the Provider again.
  @Override
  public NotificationSettingCategoryGroupsViewModel get() {
    return newInstance(navigationCategoryGroupsUseCaseProvider.get());
  }

  public static NotificationSettingCategoryGroupsViewModel_Factory create(
      Provider<NavigationCategoryGroupsUseCase> navigationCategoryGroupsUseCaseProvider) {
    return new NotificationSettingCategoryGroupsViewModel_Factory(navigationCategoryGroupsUseCaseProvider);
  }

  // Accepts the use case itself, so callers holding no Provider can still build the view model.
  public static NotificationSettingCategoryGroupsViewModel newInstance(
      NavigationCategoryGroupsUseCase navigationCategoryGroupsUseCase) {
    return new NotificationSettingCategoryGroupsViewModel(navigationCategoryGroupsUseCase);
  }
}
