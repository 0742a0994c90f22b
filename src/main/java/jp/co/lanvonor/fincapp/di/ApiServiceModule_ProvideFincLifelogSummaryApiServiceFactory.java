/*
 * Dagger Factory that supplies a FincHomeTopApiService, built by
 * ApiServiceModule.INSTANCE.provideFincLifelogSummaryApiService from a Retrofit.Builder taken from
 * the provider. The module method name and the returned type differ; the Factory type parameter,
 * FincHomeTopApiService, is what this factory actually supplies.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincHomeTopApiService;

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
public final class ApiServiceModule_ProvideFincLifelogSummaryApiServiceFactory implements Factory<FincHomeTopApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincLifelogSummaryApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincHomeTopApiService get() {
    // The builder is resolved per call, and nothing is cached in this class.
    return provideFincLifelogSummaryApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincLifelogSummaryApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincLifelogSummaryApiServiceFactory(retrofitBuilderProvider);
  }

  public static FincHomeTopApiService provideFincLifelogSummaryApiService(
      Retrofit.Builder retrofitBuilder) {
    // A null from the module throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincLifelogSummaryApiService(retrofitBuilder));
  }
}
