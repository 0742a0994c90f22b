/*
 * Provides FiChatRarecoilApiService to Dagger: get reads a Retrofit.Builder from the stored
 * provider and forwards it to ApiServiceModule.INSTANCE.provideFiChatService, whose result is
 * checked for null before it is returned.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.FiChatRarecoilApiService;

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
public final class ApiServiceModule_ProvideFiChatServiceFactory implements Factory<FiChatRarecoilApiService> {
  // The field holds a provider rather than a builder, so the builder is only resolved when get is
  // called.
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideFiChatServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FiChatRarecoilApiService get() {
    return provideFiChatService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideFiChatServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideFiChatServiceFactory(retrofitBuilderProvider);
  }

  public static FiChatRarecoilApiService provideFiChatService(Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFiChatService(retrofitBuilder));
  }
}
