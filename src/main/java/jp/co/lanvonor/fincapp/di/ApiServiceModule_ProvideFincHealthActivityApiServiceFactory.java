/*
 * Dagger Factory for FincHealthActivityApiService: get resolves a Retrofit.Builder from the
 * provider and passes it to ApiServiceModule.INSTANCE.provideFincHealthActivityApiService. How the
 * builder is configured comes entirely from the provider's binding, and this class only forwards
 * it.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincHealthActivityApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincHealthActivityApiServiceFactory implements Factory<FincHealthActivityApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincHealthActivityApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincHealthActivityApiService get() {
    // Nothing is cached here: each call asks the provider for a builder and the module for a
    // service.
    return provideFincHealthActivityApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincHealthActivityApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincHealthActivityApiServiceFactory(retrofitBuilderProvider);
  }

  public static FincHealthActivityApiService provideFincHealthActivityApiService(
      Retrofit.Builder retrofitBuilder) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincHealthActivityApiService(retrofitBuilder));
  }
}
