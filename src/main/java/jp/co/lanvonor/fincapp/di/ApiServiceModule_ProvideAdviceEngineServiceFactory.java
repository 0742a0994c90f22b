/*
 * Supplies AdviceEngineApiService to Dagger by passing a Retrofit.Builder, fetched from the
 * provider on each get call, to ApiServiceModule.INSTANCE.provideAdviceEngineService. The static
 * create builds the factory from a provider, and the static provide method runs the same module
 * call for a builder already in hand.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.adviceengine.AdviceEngineApiService;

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
public final class ApiServiceModule_ProvideAdviceEngineServiceFactory implements Factory<AdviceEngineApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideAdviceEngineServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AdviceEngineApiService get() {
    return provideAdviceEngineService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideAdviceEngineServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideAdviceEngineServiceFactory(retrofitBuilderProvider);
  }

  public static AdviceEngineApiService provideAdviceEngineService(
      Retrofit.Builder retrofitBuilder) {
    // A null returned by the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of handing null to the dependent.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideAdviceEngineService(retrofitBuilder));
  }
}
