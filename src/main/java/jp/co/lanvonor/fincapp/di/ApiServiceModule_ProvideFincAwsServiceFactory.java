/*
 * Supplies FincAwsApiService to Dagger by taking a Context from its provider on each get and
 * passing it to ApiServiceModule.INSTANCE.provideFincAwsService.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import co.jp.lanvonor.data.aws.FincAwsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincAwsServiceFactory implements Factory<FincAwsApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincAwsServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincAwsApiService get() {
    // The Context is resolved from the provider at each call rather than captured when the factory
    // is constructed.
    return provideFincAwsService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincAwsServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincAwsServiceFactory(contextProvider);
  }

  public static FincAwsApiService provideFincAwsService(Context context) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincAwsService(context));
  }
}
