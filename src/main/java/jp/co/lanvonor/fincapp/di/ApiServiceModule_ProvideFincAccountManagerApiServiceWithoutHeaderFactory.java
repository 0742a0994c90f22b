/*
 * Dagger Factory for FincAccountManagerApiService that passes an Android Context from its provider
 * to ApiServiceModule.INSTANCE.provideFincAccountManagerApiServiceWithoutHeader, unlike the
 * neighbouring factories that take a Retrofit.Builder. The static create method wraps a Context
 * provider, and the static provide method runs the same module call with a Context already at
 * hand.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincAccountManagerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincAccountManagerApiServiceWithoutHeaderFactory implements Factory<FincAccountManagerApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincAccountManagerApiServiceWithoutHeaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincAccountManagerApiService get() {
    return provideFincAccountManagerApiServiceWithoutHeader(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincAccountManagerApiServiceWithoutHeaderFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincAccountManagerApiServiceWithoutHeaderFactory(contextProvider);
  }

  public static FincAccountManagerApiService provideFincAccountManagerApiServiceWithoutHeader(
      Context context) {
    // A null service from the module causes checkNotNullFromProvides to throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincAccountManagerApiServiceWithoutHeader(context));
  }
}
