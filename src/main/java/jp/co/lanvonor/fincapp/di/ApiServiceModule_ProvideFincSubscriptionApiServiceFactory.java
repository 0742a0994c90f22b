/*
 * Produces FincSubscriptionApiService for injection: get() resolves a Context, forwards it to
 * ApiServiceModule.INSTANCE and returns the non-null result. create() only wraps the given
 * provider in a new factory. The static provide method makes the same module call for callers that
 * already hold a Context.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincSubscriptionApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincSubscriptionApiServiceFactory
    implements Factory<FincSubscriptionApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincSubscriptionApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincSubscriptionApiService get() {
    // The module is called again on every get(); any scoping is applied outside this class.
    return provideFincSubscriptionApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincSubscriptionApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincSubscriptionApiServiceFactory(contextProvider);
  }

  public static FincSubscriptionApiService provideFincSubscriptionApiService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincSubscriptionApiService(context));
  }
}
