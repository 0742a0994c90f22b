/*
 * Supplies FincMissionApiWithFlowService to Dagger by passing a Retrofit.Builder from its provider
 * to ApiServiceModule.INSTANCE.provideFincMissionApiWithFlowService. create builds the factory
 * around a provider, and the static provide method runs the module call and null check directly
 * for a builder already in hand.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincMissionApiWithFlowService;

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
public final class ApiServiceModule_ProvideFincMissionApiWithFlowServiceFactory implements Factory<FincMissionApiWithFlowService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFincMissionApiWithFlowServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FincMissionApiWithFlowService get() {
    // A fresh provider lookup and module call happen on each get; this class stores no service.
    return provideFincMissionApiWithFlowService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFincMissionApiWithFlowServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFincMissionApiWithFlowServiceFactory(retrofitBuilderProvider);
  }

  public static FincMissionApiWithFlowService provideFincMissionApiWithFlowService(
      Retrofit.Builder retrofitBuilder) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincMissionApiWithFlowService(retrofitBuilder));
  }
}
