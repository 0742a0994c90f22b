/*
 * Produces FincLetterApiService for Dagger by taking a Context from its provider and handing it to
 * ApiServiceModule.INSTANCE.provideFincLetterApiService on each get.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincLetterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincLetterApiServiceFactory implements Factory<FincLetterApiService> {
  // Resolved inside get, not in the constructor, so the Context is looked up per call.
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincLetterApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincLetterApiService get() {
    return provideFincLetterApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincLetterApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincLetterApiServiceFactory(contextProvider);
  }

  public static FincLetterApiService provideFincLetterApiService(Context context) {
    // Usable without a factory instance; checkNotNullFromProvides throws NullPointerException if
    // the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincLetterApiService(context));
  }
}
