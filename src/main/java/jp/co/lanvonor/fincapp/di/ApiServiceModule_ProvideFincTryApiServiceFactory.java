/*
 * Turns a Context from the injected provider into a FincTryApiService through
 * ApiServiceModule.INSTANCE, with a null check on the module's return. The factory keeps only the
 * provider reference, so each get() call reaches the module again.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincTryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincTryApiServiceFactory
    implements Factory<FincTryApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincTryApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincTryApiService get() {
    return provideFincTryApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincTryApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincTryApiServiceFactory(contextProvider);
  }

  public static FincTryApiService provideFincTryApiService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincTryApiService(context));
  }
}
