/*
 * Supplies UsersRemoteDataStore instances to dagger. get() resolves a FincDietCoachApiService from
 * its provider on every call and hands it to newInstance, which constructs a new store each time.
 * create only wraps the provider, and nothing is cached.
 */
package co.jp.lanvonor.data.overflow;

import com.lanvonor.data.service.FincDietCoachApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersRemoteDataStore_Factory implements Factory<UsersRemoteDataStore> {
  private final Provider<FincDietCoachApiService> apiProvider;

  public UsersRemoteDataStore_Factory(Provider<FincDietCoachApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UsersRemoteDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static UsersRemoteDataStore_Factory create(
      Provider<FincDietCoachApiService> apiProvider) {
    return new UsersRemoteDataStore_Factory(apiProvider);
  }

  public static UsersRemoteDataStore newInstance(FincDietCoachApiService api) {
    return new UsersRemoteDataStore(api);
  }
}
