/*
 * Builds FincOnboardingApiService instances for injection by passing a Context to
 * ApiServiceModule.INSTANCE. The instance get() path and the static provide method end in the same
 * module call, so a service injected through this factory and one obtained by calling the static
 * method directly are built the same way.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincOnboardingApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincOnboardingApiServiceFactory
    implements Factory<FincOnboardingApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincOnboardingApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincOnboardingApiService get() {
    return provideFincOnboardingApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincOnboardingApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincOnboardingApiServiceFactory(contextProvider);
  }

  public static FincOnboardingApiService provideFincOnboardingApiService(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null service.
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincOnboardingApiService(context));
  }
}
