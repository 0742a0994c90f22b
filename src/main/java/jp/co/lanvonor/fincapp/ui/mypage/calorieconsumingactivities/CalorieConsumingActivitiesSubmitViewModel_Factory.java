/*
 * Builds CalorieConsumingActivitiesSubmitViewModel instances for Dagger from three use-case
 * providers, for fetching an activity, creating a user's activity and favoriting. The providers
 * are stored at construction, and get() calls each one, in the order fetch, create, favorite, then
 * passes the results to newInstance. create() builds the factory from providers, and newInstance()
 * builds the view model from ready use cases.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateUserCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivitiesSubmitViewModel_Factory implements Factory<CalorieConsumingActivitiesSubmitViewModel> {

  /**
   * Stored as a Provider so the use case is resolved on each get() rather than once when the
   * factory is made.
   */
  private final Provider<FetchCalorieConsumingActivityUseCase> fetchCalorieConsumingActivityUseCaseProvider;

  private final Provider<CreateUserCalorieConsumingActivityUseCase> createUserCalorieConsumingActivityUseCaseProvider;

  private final Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider;

  public CalorieConsumingActivitiesSubmitViewModel_Factory(
      Provider<FetchCalorieConsumingActivityUseCase> fetchCalorieConsumingActivityUseCaseProvider,
      Provider<CreateUserCalorieConsumingActivityUseCase> createUserCalorieConsumingActivityUseCaseProvider,
      Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider) {
    this.fetchCalorieConsumingActivityUseCaseProvider = fetchCalorieConsumingActivityUseCaseProvider;
    this.createUserCalorieConsumingActivityUseCaseProvider = createUserCalorieConsumingActivityUseCaseProvider;
    this.favoriteCalorieConsumingActivityUseCaseProvider = favoriteCalorieConsumingActivityUseCaseProvider;
  }

  @Override
  public CalorieConsumingActivitiesSubmitViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in the order
    // fetch, create, favorite, once per view model.
    return newInstance(fetchCalorieConsumingActivityUseCaseProvider.get(), createUserCalorieConsumingActivityUseCaseProvider.get(), favoriteCalorieConsumingActivityUseCaseProvider.get());
  }

  public static CalorieConsumingActivitiesSubmitViewModel_Factory create(
      Provider<FetchCalorieConsumingActivityUseCase> fetchCalorieConsumingActivityUseCaseProvider,
      Provider<CreateUserCalorieConsumingActivityUseCase> createUserCalorieConsumingActivityUseCaseProvider,
      Provider<FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider) {
    return new CalorieConsumingActivitiesSubmitViewModel_Factory(fetchCalorieConsumingActivityUseCaseProvider, createUserCalorieConsumingActivityUseCaseProvider, favoriteCalorieConsumingActivityUseCaseProvider);
  }

  public static CalorieConsumingActivitiesSubmitViewModel newInstance(
      FetchCalorieConsumingActivityUseCase fetchCalorieConsumingActivityUseCase, CreateUserCalorieConsumingActivityUseCase createUserCalorieConsumingActivityUseCase,
      FavoriteCalorieConsumingActivityUseCase favoriteCalorieConsumingActivityUseCase) {
    // The argument order must match the view model constructor. The three types differ, so the
    // compiler rejects a reordering.
    return new CalorieConsumingActivitiesSubmitViewModel(fetchCalorieConsumingActivityUseCase, createUserCalorieConsumingActivityUseCase, favoriteCalorieConsumingActivityUseCase);
  }
}
