/*
 * Provides a FincMaintenanceStatusApiService. get() reads a Context from the provider and calls
 * provideFincStatusApiServiceWithoutHeader on the module's INSTANCE, rejecting a null result. The
 * bound type and the method names differ, so search by FincMaintenanceStatusApiService when
 * tracing where it is injected.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincMaintenanceStatusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideFincStatusApiServiceWithoutHeaderFactory
    implements Factory<FincMaintenanceStatusApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincStatusApiServiceWithoutHeaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincMaintenanceStatusApiService get() {
    return provideFincStatusApiServiceWithoutHeader(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincStatusApiServiceWithoutHeaderFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincStatusApiServiceWithoutHeaderFactory(contextProvider);
  }

  public static FincMaintenanceStatusApiService provideFincStatusApiServiceWithoutHeader(
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideFincStatusApiServiceWithoutHeader(context));
  }
}
