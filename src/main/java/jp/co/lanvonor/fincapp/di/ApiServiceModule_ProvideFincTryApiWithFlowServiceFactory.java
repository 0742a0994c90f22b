/*
 * Provides FincTryApiWithFlowService from a Retrofit.Builder, whereas FincTryApiService is built
 * from a Context. get() takes the builder from its provider and passes it to the module's
 * INSTANCE. It returns the result only if it is non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincTryApiWithFlowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideFincTryApiWithFlowServiceFactory
    implements Factory<FincTryApiWithFlowService> {
  /**
   * Read on each get(); the constructor only stores it.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincTryApiWithFlowServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincTryApiWithFlowService get() {
    return provideFincTryApiWithFlowService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincTryApiWithFlowServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincTryApiWithFlowServiceFactory(retrofitBuilderProvider);
  }

  public static FincTryApiWithFlowService provideFincTryApiWithFlowService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincTryApiWithFlowService(retrofitBuilder));
  }
}
