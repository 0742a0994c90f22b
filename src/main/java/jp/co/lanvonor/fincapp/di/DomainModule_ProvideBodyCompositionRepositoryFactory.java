/*
 * Supplies the body composition repository backed by a remote data store. get() takes the store
 * from the injected provider and passes it to
 * DomainModule.INSTANCE.provideBodyCompositionRepository, refusing a null result. It yields the
 * same BodyCompositionRepository type that the body composition use case factory takes as input.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.weight.BodyCompositionRemoteDataStore;
import com.lanvonor.domain.weight.BodyCompositionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBodyCompositionRepositoryFactory implements Factory<BodyCompositionRepository> {
  private final Provider<BodyCompositionRemoteDataStore> bodyCompositionRemoteDataStoreProvider;

  public DomainModule_ProvideBodyCompositionRepositoryFactory(
      Provider<BodyCompositionRemoteDataStore> bodyCompositionRemoteDataStoreProvider) {
    this.bodyCompositionRemoteDataStoreProvider = bodyCompositionRemoteDataStoreProvider;
  }

  @Override
  public BodyCompositionRepository get() {
    // No repository is kept here; each call returns what the module builds from the store the
    // provider gives at that moment.
    return provideBodyCompositionRepository(bodyCompositionRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideBodyCompositionRepositoryFactory create(
      Provider<BodyCompositionRemoteDataStore> bodyCompositionRemoteDataStoreProvider) {
    return new DomainModule_ProvideBodyCompositionRepositoryFactory(bodyCompositionRemoteDataStoreProvider);
  }

  public static BodyCompositionRepository provideBodyCompositionRepository(
      BodyCompositionRemoteDataStore bodyCompositionRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideBodyCompositionRepository(bodyCompositionRemoteDataStore));
  }
}
