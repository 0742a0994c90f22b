/*
 * Provides FincChatApiService to Dagger by handing a Context from the provider to
 * ApiServiceModule.INSTANCE.provideFincChatApiService, and returns the result only if it is
 * non-null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincChatApiServiceFactory implements Factory<FincChatApiService> {
  // This is the only dependency, and it is resolved on every get.
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincChatApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincChatApiService get() {
    return provideFincChatApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincChatApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincChatApiServiceFactory(contextProvider);
  }

  public static FincChatApiService provideFincChatApiService(Context context) {
    // Static so the module call and its null check can run without a factory instance; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincChatApiService(context));
  }
}
