/*
 * Builds a Retrofit.Builder, the type that the service factories in this package take as input. It
 * starts from an OkHttpClient.Builder pulled from the injected provider and passes it to
 * ApiServiceModule.INSTANCE.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public ApiServiceModule_ProvideRetrofitBuilderFactory(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The OkHttpClient.Builder provider is read on each call, so each get() feeds the module
    // whatever builder that provider returns at that moment.
    return provideRetrofitBuilder(okHttpClientBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideRetrofitBuilderFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new ApiServiceModule_ProvideRetrofitBuilderFactory(okHttpClientBuilderProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient.Builder okHttpClientBuilder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideRetrofitBuilder(okHttpClientBuilder));
  }
}
