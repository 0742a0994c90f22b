/*
 * Supplies MealSettingsApiService under the provideMealSettingMealService name. get() resolves a
 * Retrofit.Builder, the module's INSTANCE builds the service from it, and checkNotNullFromProvides
 * guards the return. Trace this binding by the MealSettingsApiService type, since the method name
 * differs from it.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.settings.MealSettingsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideMealSettingMealServiceFactory
    implements Factory<MealSettingsApiService> {
  /**
   * The only dependency. It is held as a Provider so the builder is obtained when a service is
   * requested.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideMealSettingMealServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public MealSettingsApiService get() {
    return provideMealSettingMealService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideMealSettingMealServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideMealSettingMealServiceFactory(retrofitBuilderProvider);
  }

  public static MealSettingsApiService provideMealSettingMealService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideMealSettingMealService(retrofitBuilder));
  }
}
