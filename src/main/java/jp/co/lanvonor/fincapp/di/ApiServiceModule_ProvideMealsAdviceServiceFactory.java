/*
 * Provides MealAdviceApiService through methods named provideMealsAdviceService. get() pulls a
 * Retrofit.Builder from the provider and hands it to the module's INSTANCE, then checks that the
 * result is non-null. The factory keeps no service instance, so each call reaches the module
 * again.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.mealAdvice.MealAdviceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMealsAdviceServiceFactory
    implements Factory<MealAdviceApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideMealsAdviceServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MealAdviceApiService get() {
    return provideMealsAdviceService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideMealsAdviceServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideMealsAdviceServiceFactory(retrofitBuilderProvider);
  }

  public static MealAdviceApiService provideMealsAdviceService(Retrofit.Builder retrofitBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideMealsAdviceService(retrofitBuilder));
  }
}
