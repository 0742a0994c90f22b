/*
 * Builds FincDietCoachApiService for Dagger by passing a Context from its provider to
 * ApiServiceModule.INSTANCE.provideFincDietCoachService on every get. The factory holds no service
 * of its own, and the static provide method performs the same module call and null check for a
 * caller that already has a Context.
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
public final class ApiServiceModule_ProvideFincDietCoachServiceFactory implements Factory<FincDietCoachApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincDietCoachServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincDietCoachApiService get() {
    return provideFincDietCoachService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincDietCoachServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideFincDietCoachServiceFactory(contextProvider);
  }

  public static FincDietCoachApiService provideFincDietCoachService(Context context) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincDietCoachService(context));
  }
}
