/*
 * Dagger Factory for AdviceAgentApiService: each get call takes a Retrofit.Builder from the
 * injected provider and hands it to ApiServiceModule.INSTANCE, which builds the service. The
 * static create and provide methods let callers build the factory, or the service, directly
 * without an instance.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.adviceagent.AdviceAgentApiService;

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
public final class ApiServiceModule_ProvideAdviceAgentApiServiceFactory implements Factory<AdviceAgentApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideAdviceAgentApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AdviceAgentApiService get() {
    return provideAdviceAgentApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideAdviceAgentApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideAdviceAgentApiServiceFactory(retrofitBuilderProvider);
  }

  public static AdviceAgentApiService provideAdviceAgentApiService(
      Retrofit.Builder retrofitBuilder) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so a null service is not injected.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideAdviceAgentApiService(retrofitBuilder));
  }
}
