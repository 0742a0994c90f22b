/*
 * Supplies FincLifelogApiService to Dagger: each get pulls a Context from the provider, calls
 * ApiServiceModule.INSTANCE.provideFincLifelogApiService with it, and returns the result once it
 * is known to be non-null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.service.FincLifelogApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideFincLifelogApiServiceFactory implements Factory<FincLifelogApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideFincLifelogApiServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FincLifelogApiService get() {
    return provideFincLifelogApiService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideFincLifelogApiServiceFactory create(
      Provider<Context> contextProvider) {
    // create only wraps the provider; no Context is resolved until get is called.
    return new ApiServiceModule_ProvideFincLifelogApiServiceFactory(contextProvider);
  }

  public static FincLifelogApiService provideFincLifelogApiService(Context context) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideFincLifelogApiService(context));
  }
}
