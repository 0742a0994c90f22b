/*
 * Binds FincSettingStepRankingService, built from a Retrofit.Builder that get() obtains from its
 * provider on every call. The static provideFincSettingStepRankingApiService delegates to the
 * module method of the same name on ApiServiceModule.INSTANCE, so a rename on either side must be
 * made on both.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincSettingStepRankingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideFincSettingStepRankingApiServiceFactory
    implements Factory<FincSettingStepRankingService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincSettingStepRankingApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincSettingStepRankingService get() {
    // No caching: two get() calls produce two module invocations, each using whatever builder the
    // provider returns.
    return provideFincSettingStepRankingApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincSettingStepRankingApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincSettingStepRankingApiServiceFactory(retrofitBuilderProvider);
  }

  public static FincSettingStepRankingService provideFincSettingStepRankingApiService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincSettingStepRankingApiService(retrofitBuilder));
  }
}
