/*
 * Builds a MyFoodRepository from two remote data stores, a MyFoodRemoteDataStore and a
 * MyFoodRegistrationItemRemoteDataStore. get() draws each from its provider and passes both, in
 * that order, to DomainModule.INSTANCE.provideMyFoodRepository, then rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.meal.myfood.MyFoodRegistrationItemRemoteDataStore;
import com.lanvonor.data.meal.myfood.MyFoodRemoteDataStore;
import com.lanvonor.domain.meal.myfood.MyFoodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMyFoodRepositoryFactory implements Factory<MyFoodRepository> {
  // First argument to the module method; its get() runs before the registration-item provider's.
  private final Provider<MyFoodRemoteDataStore> myFoodRemoteDataStoreProvider;

  // Second argument; because Java evaluates arguments left to right, any side effects of this
  // provider's get() happen after the first provider's.
  private final Provider<MyFoodRegistrationItemRemoteDataStore> myFoodRegistrationItemRemoteDataStoreProvider;

  public DomainModule_ProvideMyFoodRepositoryFactory(
      Provider<MyFoodRemoteDataStore> myFoodRemoteDataStoreProvider,
      Provider<MyFoodRegistrationItemRemoteDataStore> myFoodRegistrationItemRemoteDataStoreProvider) {
    this.myFoodRemoteDataStoreProvider = myFoodRemoteDataStoreProvider;
    this.myFoodRegistrationItemRemoteDataStoreProvider = myFoodRegistrationItemRemoteDataStoreProvider;
  }

  @Override
  public MyFoodRepository get() {
    // No caching here, so every call asks both providers again and re-invokes the module method.
    return provideMyFoodRepository(myFoodRemoteDataStoreProvider.get(), myFoodRegistrationItemRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideMyFoodRepositoryFactory create(
      Provider<MyFoodRemoteDataStore> myFoodRemoteDataStoreProvider,
      Provider<MyFoodRegistrationItemRemoteDataStore> myFoodRegistrationItemRemoteDataStoreProvider) {
    // Arguments must be passed in the same order as the constructor's parameters.
    return new DomainModule_ProvideMyFoodRepositoryFactory(myFoodRemoteDataStoreProvider, myFoodRegistrationItemRemoteDataStoreProvider);
  }

  public static MyFoodRepository provideMyFoodRepository(
      MyFoodRemoteDataStore myFoodRemoteDataStore,
      MyFoodRegistrationItemRemoteDataStore myFoodRegistrationItemRemoteDataStore) {
    // Static path for callers already holding both data stores; a null from the module becomes a
    // NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMyFoodRepository(myFoodRemoteDataStore, myFoodRegistrationItemRemoteDataStore));
  }
}
