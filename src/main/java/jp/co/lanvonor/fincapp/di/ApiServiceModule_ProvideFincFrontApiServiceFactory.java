/*
 * Supplies FincFrontApiService to Dagger: get takes a Context from the provider and returns what
 * ApiServiceModule.INSTANCE.provideFincFrontApiService builds from it, after a null check. The
 * same service type is also produced by
 * ApiServiceModule_ProvideFincFrontApiServiceWithOutHeaderFactory through another module method.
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
public final class ApiServiceModule_ProvideFincFrontApiServiceFactory implements Factory<FincFrontApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincFrontApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincFrontApiService get() {
    return provideFincFrontApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincFrontApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincFrontApiServiceFactory(contextProvider);
  }

  public static FincFrontApiService provideFincFrontApiService(Context context) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so a module method
    // returning null fails at injection time.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincFrontApiService(context));
  }
}
