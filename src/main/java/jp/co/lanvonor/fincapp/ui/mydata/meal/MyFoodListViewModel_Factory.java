/*
 * Dagger factory for MyFoodListViewModel. It holds a provider of MyFoodUseCase and builds a view
 * model from whatever the provider returns.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal;

import com.lanvonor.domain.meal.myfood.MyFoodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFoodListViewModel_Factory implements Factory<MyFoodListViewModel> {
  private final Provider<MyFoodUseCase> myFoodUseCaseProvider;

  public MyFoodListViewModel_Factory(Provider<MyFoodUseCase> myFoodUseCaseProvider) {
    this.myFoodUseCaseProvider = myFoodUseCaseProvider;
  }

  @Override
  public MyFoodListViewModel get() {
    // Asks the provider for a use case and builds a new view model on each call. Nothing is cached
    // here.
    return newInstance(myFoodUseCaseProvider.get());
  }

  public static MyFoodListViewModel_Factory create(
      Provider<MyFoodUseCase> myFoodUseCaseProvider) {
    return new MyFoodListViewModel_Factory(myFoodUseCaseProvider);
  }

  public static MyFoodListViewModel newInstance(MyFoodUseCase myFoodUseCase) {
    return new MyFoodListViewModel(myFoodUseCase);
  }
}
