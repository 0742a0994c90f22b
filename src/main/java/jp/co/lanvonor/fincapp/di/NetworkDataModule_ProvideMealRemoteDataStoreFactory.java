/*
 * Builds a MealRemoteDataStore from two API services by delegating to
 * NetworkDataModule.INSTANCE.provideMealRemoteDataStore. The factory keeps the two providers
 * passed to its constructor or to create(). Each get() call resolves both providers and hands the
 * results to the static method, which rejects a null result from the module.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.MealRemoteDataStore;
import com.lanvonor.data.meal.RecordMealRarecoilApiService;
import com.lanvonor.data.service.FincLifelogApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMealRemoteDataStoreFactory implements Factory<MealRemoteDataStore> {
  private final Provider<FincLifelogApiService> fincLifelogApiServiceProvider;

  private final Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider;

  public NetworkDataModule_ProvideMealRemoteDataStoreFactory(
      Provider<FincLifelogApiService> fincLifelogApiServiceProvider,
      Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider) {
    this.fincLifelogApiServiceProvider = fincLifelogApiServiceProvider;
    this.recordMealRarecoilApiServiceProvider = recordMealRarecoilApiServiceProvider;
  }

  @Override
  public MealRemoteDataStore get() {
    // Java evaluates arguments left to right, so the lifelog service provider is asked before the
    // rarecoil one. No result is cached, so each call goes back through both providers and the
    // module.
    return provideMealRemoteDataStore(fincLifelogApiServiceProvider.get(), recordMealRarecoilApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMealRemoteDataStoreFactory create(
      Provider<FincLifelogApiService> fincLifelogApiServiceProvider,
      Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider) {
    return new NetworkDataModule_ProvideMealRemoteDataStoreFactory(fincLifelogApiServiceProvider, recordMealRarecoilApiServiceProvider);
  }

  public static MealRemoteDataStore provideMealRemoteDataStore(
      FincLifelogApiService fincLifelogApiService,
      RecordMealRarecoilApiService recordMealRarecoilApiService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path either returns a non-null store or throws.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMealRemoteDataStore(fincLifelogApiService, recordMealRarecoilApiService));
  }
}
