/*
 * Supplies a FincNavigatorApiService for injection. get() pulls a Context from the injected
 * provider and hands it to the module's shared INSTANCE, which must return a non-null service.
 * Nothing is cached here, so each get() call reaches the module again.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincNavigatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincNavigatorApiServiceFactory
    implements Factory<FincNavigatorApiService> {
  /**
   * The Context is resolved on every get(); the constructor only stores the provider.
   */
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincNavigatorApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincNavigatorApiService get() {
    return provideFincNavigatorApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincNavigatorApiServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincNavigatorApiServiceFactory(contextProvider);
  }

  public static FincNavigatorApiService provideFincNavigatorApiService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincNavigatorApiService(context));
  }
}
