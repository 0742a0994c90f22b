/*
 * Builds a GrouperGroupRemoteDataStore from the social group API service through
 * NetworkDataModule.INSTANCE. create() stores the Provider. get() resolves it and calls the static
 * helper, which calls the module method and null-checks the result. The store is then returned
 * unchanged.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.grouper.GrouperGroupRemoteDataStore;
import com.lanvonor.data.service.FincSocialGroupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideGrouperGroupRemoteDataStoreFactory implements Factory<GrouperGroupRemoteDataStore> {
  private final Provider<FincSocialGroupApiService> socialGroupApiServiceProvider;

  public NetworkDataModule_ProvideGrouperGroupRemoteDataStoreFactory(
      Provider<FincSocialGroupApiService> socialGroupApiServiceProvider) {
    this.socialGroupApiServiceProvider = socialGroupApiServiceProvider;
  }

  @Override
  public GrouperGroupRemoteDataStore get() {
    // If the Provider throws, the exception propagates from here before the module method is
    // reached.
    return provideGrouperGroupRemoteDataStore(socialGroupApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideGrouperGroupRemoteDataStoreFactory create(
      Provider<FincSocialGroupApiService> socialGroupApiServiceProvider) {
    return new NetworkDataModule_ProvideGrouperGroupRemoteDataStoreFactory(socialGroupApiServiceProvider);
  }

  public static GrouperGroupRemoteDataStore provideGrouperGroupRemoteDataStore(
      FincSocialGroupApiService socialGroupApiService) {
    // Throws a NullPointerException for a null module result and otherwise returns it as is.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideGrouperGroupRemoteDataStore(socialGroupApiService));
  }
}
