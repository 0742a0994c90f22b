/*
 * Dagger Factory for FincDietCoachApiService, built from a Context through
 * ApiServiceModule.INSTANCE.provideFincDietCoachApiServiceWithoutHeader. It supplies the same
 * service type as ApiServiceModule_ProvideFincDietCoachServiceFactory but calls a different module
 * method, so which one a dependent receives is decided by the component, not by this class.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincDietCoachApiServiceWithoutHeaderFactory implements Factory<FincDietCoachApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincDietCoachApiServiceWithoutHeaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincDietCoachApiService get() {
    return provideFincDietCoachApiServiceWithoutHeader(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincDietCoachApiServiceWithoutHeaderFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincDietCoachApiServiceWithoutHeaderFactory(contextProvider);
  }

  public static FincDietCoachApiService provideFincDietCoachApiServiceWithoutHeader(
      Context context) {
    // checkNotNullFromProvides rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincDietCoachApiServiceWithoutHeader(context));
  }
}
