/*
 * Creates FincRankStatusApiService from a Retrofit.Builder supplied by the injected provider.
 * get() resolves the builder, the module's INSTANCE turns it into the service, and Preconditions
 * rejects a null result. The factory stores only the provider, so it keeps no service state
 * between calls.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincRankStatusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideFincRankStatusApiServiceFactory
    implements Factory<FincRankStatusApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincRankStatusApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincRankStatusApiService get() {
    return provideFincRankStatusApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincRankStatusApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincRankStatusApiServiceFactory(retrofitBuilderProvider);
  }

  public static FincRankStatusApiService provideFincRankStatusApiService(
      Retrofit.Builder retrofitBuilder) {
    // A null from the module fails here with NullPointerException at injection time, not later
    // when the service is first used.
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincRankStatusApiService(retrofitBuilder));
  }
}
