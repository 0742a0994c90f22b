/*
 * Produces CalorieConsumingActivitiesEditViewModel instances for Dagger from four use-case
 * providers, for fetching, updating, destroying and favoriting a user's calorie-consuming
 * activity. The constructor only stores the providers, and no use case is obtained until get()
 * runs. get() then calls each provider once, left to right in the order fetch, update, destroy,
 * favorite, and passes the results to newInstance. create() is the static way to build the
 * factory, and newInstance() builds a view model from use cases that are already made.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyUserCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UpdateUserCalorieConsumingActivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivitiesEditViewModel_Factory implements Factory<CalorieConsumingActivitiesEditViewModel> {

  /**
   * Providers are kept rather than use-case instances, so each get() obtains its dependencies at
   * the time a view model is requested.
   */
  private final Provider<FetchUserCalorieConsumingActivityUseCase> fetchUserCalorieConsumingActivityUseCaseProvider;

  private final Provider<UpdateUserCalorieConsumingActivityUseCase> updateUserCalorieConsumingActivityUseCaseProvider;

  private final Provider<DestroyUserCalorieConsumingActivityUseCase> destroyUserCalorieConsumingActivityUseCaseProvider;

  private final Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider;

  public CalorieConsumingActivitiesEditViewModel_Factory(
      Provider<FetchUserCalorieConsumingActivityUseCase> fetchUserCalorieConsumingActivityUseCaseProvider,
      Provider<UpdateUserCalorieConsumingActivityUseCase> updateUserCalorieConsumingActivityUseCaseProvider,
      Provider<DestroyUserCalorieConsumingActivityUseCase> destroyUserCalorieConsumingActivityUseCaseProvider,
      Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider) {
    this.fetchUserCalorieConsumingActivityUseCaseProvider = fetchUserCalorieConsumingActivityUseCaseProvider;
    this.updateUserCalorieConsumingActivityUseCaseProvider = updateUserCalorieConsumingActivityUseCaseProvider;
    this.destroyUserCalorieConsumingActivityUseCaseProvider = destroyUserCalorieConsumingActivityUseCaseProvider;
    this.favoriteCalorieConsumingActivityUseCaseProvider = favoriteCalorieConsumingActivityUseCaseProvider;
  }

  @Override
  public CalorieConsumingActivitiesEditViewModel get() {
    // Returns a new view model on every call. Whether two view models share a use case depends on
    // how each provider is scoped, not on this factory.
    return newInstance(fetchUserCalorieConsumingActivityUseCaseProvider.get(), updateUserCalorieConsumingActivityUseCaseProvider.get(), destroyUserCalorieConsumingActivityUseCaseProvider.get(), favoriteCalorieConsumingActivityUseCaseProvider.get());
  }

  public static CalorieConsumingActivitiesEditViewModel_Factory create(
      Provider<FetchUserCalorieConsumingActivityUseCase> fetchUserCalorieConsumingActivityUseCaseProvider,
      Provider<UpdateUserCalorieConsumingActivityUseCase> updateUserCalorieConsumingActivityUseCaseProvider,
      Provider<DestroyUserCalorieConsumingActivityUseCase> destroyUserCalorieConsumingActivityUseCaseProvider,
      Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider) {
    return new CalorieConsumingActivitiesEditViewModel_Factory(fetchUserCalorieConsumingActivityUseCaseProvider, updateUserCalorieConsumingActivityUseCaseProvider, destroyUserCalorieConsumingActivityUseCaseProvider, favoriteCalorieConsumingActivityUseCaseProvider);
  }

  public static CalorieConsumingActivitiesEditViewModel newInstance(
      FetchUserCalorieConsumingActivityUseCase fetchUserCalorieConsumingActivityUseCase,
      UpdateUserCalorieConsumingActivityUseCase updateUserCalorieConsumingActivityUseCase,
      DestroyUserCalorieConsumingActivityUseCase destroyUserCalorieConsumingActivityUseCase,
      FavoriteCalorieConsumingActivityUseCase favoriteCalorieConsumingActivityUseCase) {
    // The parameter order follows the view model constructor. All four use-case types differ, so a
    // misordering here would not compile.
    return new CalorieConsumingActivitiesEditViewModel(fetchUserCalorieConsumingActivityUseCase, updateUserCalorieConsumingActivityUseCase, destroyUserCalorieConsumingActivityUseCase, favoriteCalorieConsumingActivityUseCase);
  }
}
