/*
 * Creates an NpsRepository from an NpsRemoteDataStore by routing the store through
 * DomainModule.INSTANCE. get() resolves the store from its Provider on every call, while the
 * static provideNpsRepository can be used directly when a store is already at hand. Both paths
 * reject a null module result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nps.NpsRemoteDataStore;
import com.lanvonor.domain.nps.NpsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNpsRepositoryFactory implements Factory<NpsRepository> {
  private final Provider<NpsRemoteDataStore> storeProvider;

  public DomainModule_ProvideNpsRepositoryFactory(Provider<NpsRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public NpsRepository get() {
    return provideNpsRepository(storeProvider.get());
  }

  public static DomainModule_ProvideNpsRepositoryFactory create(
      Provider<NpsRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideNpsRepositoryFactory(storeProvider);
  }

  public static NpsRepository provideNpsRepository(NpsRemoteDataStore store) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNpsRepository(store));
  }
}
