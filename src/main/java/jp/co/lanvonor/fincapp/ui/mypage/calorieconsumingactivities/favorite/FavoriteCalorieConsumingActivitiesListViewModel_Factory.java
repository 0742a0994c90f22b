/*
 * Builds FavoriteCalorieConsumingActivitiesListViewModel instances for Dagger from providers of
 * three use cases: fetching, destroying and bulk-updating favorite calorie consuming activities.
 * The constructor and create only store these providers, and nothing is resolved until get runs.
 * Each get call pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor. As a result, every get yields a new view model.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.BulkUpdateFavoriteCalorieConsumingActivitiesUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyFavoriteCalorieConsumingActivityUseCase;
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCalorieConsumingActivitiesListViewModel_Factory implements Factory<FavoriteCalorieConsumingActivitiesListViewModel> {
  /**
   * The three provider fields are final and set once in the constructor. They are read only inside
   * get, so a provider that fails shows up only when a view model is requested.
   */
  private final Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;

  private final Provider<DestroyFavoriteCalorieConsumingActivityUseCase> destroyFavoriteCalorieConsumingActivityUseCaseProvider;

  private final Provider<BulkUpdateFavoriteCalorieConsumingActivitiesUseCase> bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider;

  public FavoriteCalorieConsumingActivitiesListViewModel_Factory(
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<DestroyFavoriteCalorieConsumingActivityUseCase> destroyFavoriteCalorieConsumingActivityUseCaseProvider,
      Provider<BulkUpdateFavoriteCalorieConsumingActivitiesUseCase> bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider) {
    this.fetchFavoriteCalorieConsumingActivitiesUseCaseProvider = fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;
    this.destroyFavoriteCalorieConsumingActivityUseCaseProvider = destroyFavoriteCalorieConsumingActivityUseCaseProvider;
    this.bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider = bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider;
  }

  @Override
  public FavoriteCalorieConsumingActivitiesListViewModel get() {
    // Arguments are positional and follow the view model constructor's order: fetch, destroy, bulk
    // update. Each provider is asked once per call, so whether use case instances are shared
    // between view models depends on how each provider is bound.
    return newInstance(fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), destroyFavoriteCalorieConsumingActivityUseCaseProvider.get(), bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; the providers stay unresolved.
   */
  public static FavoriteCalorieConsumingActivitiesListViewModel_Factory create(
      Provider<FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider,
      Provider<DestroyFavoriteCalorieConsumingActivityUseCase> destroyFavoriteCalorieConsumingActivityUseCaseProvider,
      Provider<BulkUpdateFavoriteCalorieConsumingActivitiesUseCase> bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider) {
    return new FavoriteCalorieConsumingActivitiesListViewModel_Factory(fetchFavoriteCalorieConsumingActivitiesUseCaseProvider, destroyFavoriteCalorieConsumingActivityUseCaseProvider, bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready use cases without touching any provider. The three
   * parameter types all differ, so passing them in the wrong order fails to compile.
   */
  public static FavoriteCalorieConsumingActivitiesListViewModel newInstance(
      FetchFavoriteCalorieConsumingActivitiesUseCase fetchFavoriteCalorieConsumingActivitiesUseCase,
      DestroyFavoriteCalorieConsumingActivityUseCase destroyFavoriteCalorieConsumingActivityUseCase,
      BulkUpdateFavoriteCalorieConsumingActivitiesUseCase bulkUpdateFavoriteCalorieConsumingActivitiesUseCase) {
    return new FavoriteCalorieConsumingActivitiesListViewModel(fetchFavoriteCalorieConsumingActivitiesUseCase, destroyFavoriteCalorieConsumingActivityUseCase, bulkUpdateFavoriteCalorieConsumingActivitiesUseCase);
  }
}
