/*
 * Provides FincOnboardingApiWithFlowService from a Retrofit.Builder rather than a Context, so its
 * HTTP setup comes from whatever builder the graph binds. get() fetches that builder on each call
 * and passes it to ApiServiceModule.INSTANCE, whose result must be non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincOnboardingApiWithFlowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideFincOnboardingApiWithFlowServiceFactory
    implements Factory<FincOnboardingApiWithFlowService> {
  /**
   * Queried once per service request; whether it hands back a shared builder or a new one depends
   * on how that provider is bound.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincOnboardingApiWithFlowServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincOnboardingApiWithFlowService get() {
    return provideFincOnboardingApiWithFlowService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincOnboardingApiWithFlowServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincOnboardingApiWithFlowServiceFactory(retrofitBuilderProvider);
  }

  public static FincOnboardingApiWithFlowService provideFincOnboardingApiWithFlowService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincOnboardingApiWithFlowService(retrofitBuilder));
  }
}
