/*
 * Dagger Factory producing FincFrontApiService through
 * ApiServiceModule.INSTANCE.provideFincFrontApiServiceWithOutHeader, instead of the
 * provideFincFrontApiService that ApiServiceModule_ProvideFincFrontApiServiceFactory uses for the
 * same type. A Context is resolved from the provider on each get and passed straight to the
 * module.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincFrontApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincFrontApiServiceWithOutHeaderFactory implements Factory<FincFrontApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincFrontApiServiceWithOutHeaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincFrontApiService get() {
    return provideFincFrontApiServiceWithOutHeader(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincFrontApiServiceWithOutHeaderFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincFrontApiServiceWithOutHeaderFactory(contextProvider);
  }

  public static FincFrontApiService provideFincFrontApiServiceWithOutHeader(Context context) {
    // The static form lets the module call and its null check run without constructing the
    // factory; a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincFrontApiServiceWithOutHeader(context));
  }
}
