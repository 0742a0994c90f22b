/*
 * Supplies the meal record API service the same way as the other ApiServiceModule factories. The
 * injected Retrofit.Builder provider is read on every get(), and its builder is passed to the
 * module's provideRecordMealService.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.RecordMealRarecoilApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRecordMealServiceFactory implements Factory<RecordMealRarecoilApiService> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ApiServiceModule_ProvideRecordMealServiceFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RecordMealRarecoilApiService get() {
    // Nothing is cached here: two get() calls make two module calls, so any single-instance rule
    // must come from the provider or the component.
    return provideRecordMealService(retrofitBuilderProvider.get());
  }

  public static ApiServiceModule_ProvideRecordMealServiceFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ApiServiceModule_ProvideRecordMealServiceFactory(retrofitBuilderProvider);
  }

  public static RecordMealRarecoilApiService provideRecordMealService(
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideRecordMealService(retrofitBuilder));
  }
}
