/*
 * Builds CalorieConsumingActivitiesListViewModel instances for Dagger from a single provider of
 * the category-fetching use case. get() asks the provider for a use case each time and hands it to
 * newInstance. create() wraps a provider in a new factory.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities;

import com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalorieConsumingActivitiesListViewModel_Factory implements Factory<CalorieConsumingActivitiesListViewModel> {

  private final Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider;

  public CalorieConsumingActivitiesListViewModel_Factory(
      Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider) {
    this.fetchCalorieConsumingActivityCategoriesUseCaseProvider = fetchCalorieConsumingActivityCategoriesUseCaseProvider;
  }

  @Override
  public CalorieConsumingActivitiesListViewModel get() {
    // A fresh view model is built per call, and the provider is consulted each time, so instance
    // sharing follows the provider's scope.
    return newInstance(fetchCalorieConsumingActivityCategoriesUseCaseProvider.get());
  }

  public static CalorieConsumingActivitiesListViewModel_Factory create(
      Provider<FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider) {
    return new CalorieConsumingActivitiesListViewModel_Factory(fetchCalorieConsumingActivityCategoriesUseCaseProvider);
  }

  public static CalorieConsumingActivitiesListViewModel newInstance(
      FetchCalorieConsumingActivityCategoriesUseCase fetchCalorieConsumingActivityCategoriesUseCase) {
    return new CalorieConsumingActivitiesListViewModel(fetchCalorieConsumingActivityCategoriesUseCase);
  }
}
