/*
 * Dagger Factory for CouponApiService that builds the service through the module singleton
 * ApiServiceModule.INSTANCE, using whatever Retrofit.Builder the provider yields at the time get
 * runs.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.coupon.CouponApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideCouponApiServiceFactory implements Factory<CouponApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideCouponApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CouponApiService get() {
    // The builder is requested again on each get, so no service is cached here; any reuse depends
    // on how the component scopes this binding.
    return provideCouponApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideCouponApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideCouponApiServiceFactory(retrofitBuilderProvider);
  }

  public static CouponApiService provideCouponApiService(Retrofit.Builder retrofitBuilder) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideCouponApiService(retrofitBuilder));
  }
}
