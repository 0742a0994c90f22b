/*
 * Provides LspfSvcApiService by passing a Context from the injected provider to
 * ApiServiceModule.INSTANCE.provideLspfSvcApiService. A null result is rejected with
 * NullPointerException. Each get() call repeats that module call, since the factory holds nothing
 * but the provider.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.nec.lspfsvc.LspfSvcApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideLspfSvcApiServiceFactory
    implements Factory<LspfSvcApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideLspfSvcApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LspfSvcApiService get() {
    return provideLspfSvcApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideLspfSvcApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideLspfSvcApiServiceFactory(contextProvider);
  }

  public static LspfSvcApiService provideLspfSvcApiService(Context context) {
    // Callers that hold a Context can use this method directly and get the same null check as
    // get().
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideLspfSvcApiService(context));
  }
}
