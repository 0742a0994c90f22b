/*
 * Hands out FincPartnerApiService objects by passing a Context from the injected provider to the
 * module's provideFincPartnerApiService and failing fast on a null return. create() only wraps the
 * provider in a new factory. The static provide method lets callers that already hold a Context
 * skip the Provider step.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import co.jp.lanvonor.data.partners.FincPartnerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for FincPartnerApiService, which lives in the co.jp.lanvonor package rather than com.lanvonor
 * like most services here. It still needs only a Context.
 */
public final class ApiServiceModule_ProvideFincPartnerApiServiceFactory
    implements Factory<FincPartnerApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincPartnerApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincPartnerApiService get() {
    // Each call re-reads the Context provider and builds through the module again.
    return provideFincPartnerApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincPartnerApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincPartnerApiServiceFactory(contextProvider);
  }

  public static FincPartnerApiService provideFincPartnerApiService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincPartnerApiService(context));
  }
}
