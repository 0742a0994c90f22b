/*
 * Produces a MyFoodRemoteDataStore from a RecordMealRarecoilApiService, the same service type the
 * meal store factory above takes. get() resolves the service from the stored provider and
 * delegates to NetworkDataModule.INSTANCE.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.RecordMealRarecoilApiService;
import com.lanvonor.data.meal.myfood.MyFoodRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideMyFoodRemoteDataStoreFactory implements Factory<MyFoodRemoteDataStore> {
  private final Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider;

  public NetworkDataModule_ProvideMyFoodRemoteDataStoreFactory(
      Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider) {
    this.recordMealRarecoilApiServiceProvider = recordMealRarecoilApiServiceProvider;
  }

  @Override
  public MyFoodRemoteDataStore get() {
    // Each call resolves the provider and calls the module again, so the number of stores depends
    // on the provider and the module, not on this class.
    return provideMyFoodRemoteDataStore(recordMealRarecoilApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideMyFoodRemoteDataStoreFactory create(
      Provider<RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider) {
    return new NetworkDataModule_ProvideMyFoodRemoteDataStoreFactory(recordMealRarecoilApiServiceProvider);
  }

  public static MyFoodRemoteDataStore provideMyFoodRemoteDataStore(
      RecordMealRarecoilApiService recordMealRarecoilApiService) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideMyFoodRemoteDataStore(recordMealRarecoilApiService));
  }
}
