/*
 * Supplies the weight API service by passing a Retrofit.Builder from the injected provider to
 * ApiServiceModule.INSTANCE.provideWeightService and refusing a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.weight.WeightApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideWeightServiceFactory implements Factory<WeightApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideWeightServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public WeightApiService get() {
    // Reading the provider inside get() rather than in the constructor defers getting the builder
    // until the service is first requested.
    return provideWeightService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideWeightServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideWeightServiceFactory(retrofitBuilderProvider);
  }

  /**
   * Static, so a caller that already holds a builder can use it without a factory object.
   */
  public static WeightApiService provideWeightService(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideWeightService(retrofitBuilder));
  }
}
