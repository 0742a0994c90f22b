/*
 * Produces MenuApiService for injection. get() resolves a Retrofit.Builder and passes it to
 * ApiServiceModule.INSTANCE.provideMenuService, whose result must be non-null. create() only
 * builds a factory around the provider; no builder is requested until get() runs.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.menu.MenuApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMenuServiceFactory
    implements Factory<MenuApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideMenuServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MenuApiService get() {
    // Every call resolves the builder and builds through the module again.
    return provideMenuService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideMenuServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideMenuServiceFactory(retrofitBuilderProvider);
  }

  public static MenuApiService provideMenuService(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideMenuService(retrofitBuilder));
  }
}
