/*
 * Builds MealTopApiService from a Retrofit.Builder obtained from the injected provider on each
 * get(), and leaves construction to ApiServiceModule.INSTANCE. A null return from the module
 * throws NullPointerException here instead of reaching the consumer.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.top.MealTopApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMealTopServiceFactory
    implements Factory<MealTopApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideMealTopServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MealTopApiService get() {
    return provideMealTopService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideMealTopServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideMealTopServiceFactory(retrofitBuilderProvider);
  }

  /**
   * Static entry for callers that already have a builder; it applies the same null check as get().
   */
  public static MealTopApiService provideMealTopService(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideMealTopService(retrofitBuilder));
  }
}
