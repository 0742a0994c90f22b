/*
 * Dagger Factory that yields FincChallengeApiService by feeding a Retrofit.Builder from its
 * provider into ApiServiceModule.INSTANCE.provideFincChallengeApiService. create builds the
 * factory around a provider, and the static provide method exposes the module call, with its null
 * check, for direct use.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincChallengeApiService;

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
public final class ApiServiceModule_ProvideFincChallengeApiServiceFactory implements Factory<FincChallengeApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincChallengeApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincChallengeApiService get() {
    // Each call resolves the builder and asks the module for a service; this class keeps no
    // service instance of its own.
    return provideFincChallengeApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincChallengeApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincChallengeApiServiceFactory(retrofitBuilderProvider);
  }

  public static FincChallengeApiService provideFincChallengeApiService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincChallengeApiService(retrofitBuilder));
  }
}
