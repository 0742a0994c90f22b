/*
 * Supplies FincSocialGroupApiService by pulling a Context from the injected provider and passing
 * it to ApiServiceModule.INSTANCE. The result goes through checkNotNullFromProvides, so if the
 * module returns null, get() throws instead of injecting null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincSocialGroupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincSocialGroupApiServiceFactory
    implements Factory<FincSocialGroupApiService> {
  /**
   * The only field. It is resolved inside get(), so the Context is looked up at injection time,
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincSocialGroupApiServiceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincSocialGroupApiService get() {
    return provideFincSocialGroupApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincSocialGroupApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincSocialGroupApiServiceFactory(contextProvider);
  }

  public static FincSocialGroupApiService provideFincSocialGroupApiService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincSocialGroupApiService(context));
  }
}
