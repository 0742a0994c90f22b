/*
 * Supplies the calorie-consuming-activity record API service to Dagger. get() pulls a
 * Retrofit.Builder from the injected provider and hands it to ApiServiceModule.INSTANCE. The
 * static provide method then rejects a null result, so callers never receive null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.lifelog.calorieconsumingactivity.RecordCalorieConsumingActivityRarecoilApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRecordCalorieConsumingActivityRarecoilApiServiceFactory implements Factory<RecordCalorieConsumingActivityRarecoilApiService> {
  /**
   * Source of the builder. It is asked once on each get() call, and this class keeps nothing
   * between calls.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideRecordCalorieConsumingActivityRarecoilApiServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RecordCalorieConsumingActivityRarecoilApiService get() {
    return provideRecordCalorieConsumingActivityRarecoilApiService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideRecordCalorieConsumingActivityRarecoilApiServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideRecordCalorieConsumingActivityRarecoilApiServiceFactory(retrofitBuilderProvider);
  }

  public static RecordCalorieConsumingActivityRarecoilApiService provideRecordCalorieConsumingActivityRarecoilApiService(
      Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideRecordCalorieConsumingActivityRarecoilApiService(retrofitBuilder));
  }
}
