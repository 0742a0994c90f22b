/*
 * Supplies FavoriteCalorieConsumingActivitiesSelectViewModel instances to Dagger from providers of
 * three use cases: fetching activity categories, fetching favorite activities and creating a
 * favorite activity. Construction, whether direct or through create, only keeps the providers. get
 * resolves all three and passes the results to newInstance, which invokes the view model
 * constructor. So a fresh view model comes back on every get, while sharing of the use cases is
 * left to how each provider is bound.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateFavoriteCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCalorieConsumingActivitiesSelectViewModel_Factory implements Factory<FavoriteCalorieConsumingActivitiesSelectViewModel> {
  /**
   * Final provider fields, assigned once in the constructor and read only by get. Their
   * declaration order matches the view model constructor: categories, favorites, create.
   */
  private final Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider;

  private final Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;

  private final Provider<CreateFavoriteCalorieConsumingActivityUseCase> createFavoriteCalorieConsumingActivityUseCaseProvider;

  public FavoriteCalorieConsumingActivitiesSelectViewModel_Factory(
      Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider,
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<CreateFavoriteCalorieConsumingActivityUseCase> createFavoriteCalorieConsumingActivityUseCaseProvider) {
    this.fetchCalorieConsumingActivityCategoriesUseCaseProvider = fetchCalorieConsumingActivityCategoriesUseCaseProvider;
    this.fetchFavoriteCalorieConsumingActivitiesUseCaseProvider = fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;
    this.createFavoriteCalorieConsumingActivityUseCaseProvider = createFavoriteCalorieConsumingActivityUseCaseProvider;
  }

  @Override
  public FavoriteCalorieConsumingActivitiesSelectViewModel get() {
    // Providers are resolved left to right, as Java evaluates arguments. If one throws, the
    // providers after it are not called and no view model is built.
    return newInstance(fetchCalorieConsumingActivityCategoriesUseCaseProvider.get(), fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), createFavoriteCalorieConsumingActivityUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and it resolves nothing.
   */
  public static FavoriteCalorieConsumingActivitiesSelectViewModel_Factory create(
      Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider,
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<CreateFavoriteCalorieConsumingActivityUseCase> createFavoriteCalorieConsumingActivityUseCaseProvider) {
    return new FavoriteCalorieConsumingActivitiesSelectViewModel_Factory(fetchCalorieConsumingActivityCategoriesUseCaseProvider, fetchFavoriteCalorieConsumingActivitiesUseCaseProvider, createFavoriteCalorieConsumingActivityUseCaseProvider);
  }

  /**
   * Constructs the view model straight from already obtained use cases, bypassing the providers.
   * Two parameters are fetch use cases, but their types differ, so a swapped order is caught at
   * compile time.
   */
  public static FavoriteCalorieConsumingActivitiesSelectViewModel newInstance(
      FetchCalorieConsumingActivityCategoriesUseCase fetchCalorieConsumingActivityCategoriesUseCase,
      FetchFavoriteCalorieConsumingActivitiesUseCase fetchFavoriteCalorieConsumingActivitiesUseCase,
      CreateFavoriteCalorieConsumingActivityUseCase createFavoriteCalorieConsumingActivityUseCase) {
    return new FavoriteCalorieConsumingActivitiesSelectViewModel(fetchCalorieConsumingActivityCategoriesUseCase, fetchFavoriteCalorieConsumingActivitiesUseCase, createFavoriteCalorieConsumingActivityUseCase);
  }
}
