/*
 * Dagger factory that builds PostUserMealViewModel from six dependencies: two meal use cases, the
 * my-food button use case, the information view use case, the popup notification repository and a
 * scheduler provider. The instance keeps one Provider for each, and get resolves all of them at
 * the moment a view model is needed. The static create and newInstance methods give the same
 * construction path without a factory instance or with ready values.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.meal.MealSettingsUseCase;
import com.lanvonor.domain.meal.UserMealUseCase;
import com.lanvonor.domain.meal.myfood.MyFoodButtonUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUserMealViewModel_Factory implements Factory<PostUserMealViewModel> {
  /**
   * The six providers are final and set once in the constructor. Their order matches the view
   * model constructor's parameters.
   */
  private final Provider<UserMealUseCase> userMealUseCaseProvider;

  private final Provider<MealSettingsUseCase> mealSettingsUseCaseProvider;

  private final Provider<MyFoodButtonUseCase> myFoodButtonUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until get runs.
   */
  public PostUserMealViewModel_Factory(Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<MealSettingsUseCase> mealSettingsUseCaseProvider,
      Provider<MyFoodButtonUseCase> myFoodButtonUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.userMealUseCaseProvider = userMealUseCaseProvider;
    this.mealSettingsUseCaseProvider = mealSettingsUseCaseProvider;
    this.myFoodButtonUseCaseProvider = myFoodButtonUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PostUserMealViewModel get() {
    // Each call asks every provider again and builds a new view model. Whether the dependencies
    // are shared or fresh is up to each provider; this factory caches nothing.
    return newInstance(userMealUseCaseProvider.get(), mealSettingsUseCaseProvider.get(), myFoodButtonUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Same result as calling the constructor. The argument order must stay in step with the fields
   * and with newInstance.
   */
  public static PostUserMealViewModel_Factory create(
      Provider<UserMealUseCase> userMealUseCaseProvider,
      Provider<MealSettingsUseCase> mealSettingsUseCaseProvider,
      Provider<MyFoodButtonUseCase> myFoodButtonUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PostUserMealViewModel_Factory(userMealUseCaseProvider, mealSettingsUseCaseProvider, myFoodButtonUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds the view model directly from resolved values, with the arguments passed in the same
   * order the constructor declares them.
   */
  public static PostUserMealViewModel newInstance(UserMealUseCase userMealUseCase,
      MealSettingsUseCase mealSettingsUseCase, MyFoodButtonUseCase myFoodButtonUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository,
      SchedulerProvider schedulerProvider) {
    return new PostUserMealViewModel(userMealUseCase, mealSettingsUseCase, myFoodButtonUseCase, informationViewUseCase, popupNotificationRepository, schedulerProvider);
  }
}
