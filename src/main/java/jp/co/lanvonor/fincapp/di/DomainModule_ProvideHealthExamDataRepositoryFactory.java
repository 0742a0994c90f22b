/*
 * Supplies a HealthExamDataRepository built by DomainModule.INSTANCE from a
 * HealthExamDataRemoteDataStore. get() resolves the data store through the provider, and the
 * static method performs the module call and rejects a null return. The repository type produced
 * here is the one the HealthExamDataUseCase factory takes as input.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.HealthExamDataRemoteDataStore;
import com.lanvonor.domain.nec.HealthExamDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHealthExamDataRepositoryFactory implements Factory<HealthExamDataRepository> {
  private final Provider<HealthExamDataRemoteDataStore> healthExamDataRemoteDataStoreProvider;

  public DomainModule_ProvideHealthExamDataRepositoryFactory(
      Provider<HealthExamDataRemoteDataStore> healthExamDataRemoteDataStoreProvider) {
    this.healthExamDataRemoteDataStoreProvider = healthExamDataRemoteDataStoreProvider;
  }

  @Override
  public HealthExamDataRepository get() {
    // There is no caching: each get() requests a data store again and builds a repository again
    // through the module.
    return provideHealthExamDataRepository(healthExamDataRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideHealthExamDataRepositoryFactory create(
      Provider<HealthExamDataRemoteDataStore> healthExamDataRemoteDataStoreProvider) {
    return new DomainModule_ProvideHealthExamDataRepositoryFactory(healthExamDataRemoteDataStoreProvider);
  }

  public static HealthExamDataRepository provideHealthExamDataRepository(
      HealthExamDataRemoteDataStore healthExamDataRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideHealthExamDataRepository(healthExamDataRemoteDataStore));
  }
}
