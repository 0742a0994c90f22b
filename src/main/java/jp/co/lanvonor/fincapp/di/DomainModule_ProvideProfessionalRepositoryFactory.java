/*
 * Builds a ProfessionalRepository from a FiChatRemoteDataStore. get() resolves the store and
 * forwards it via the static provideProfessionalRepository to DomainModule.INSTANCE. The resulting
 * type is what DomainModule_ProvideProfessionalUseCaseFactory takes as its repository input.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.FiChatRemoteDataStore;
import com.lanvonor.domain.fichat.ProfessionalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvideProfessionalRepositoryFactory implements Factory<ProfessionalRepository> {
  // Kept for the factory's lifetime; read only when get() runs.
  private final Provider<FiChatRemoteDataStore> fiChatRemoteDataStoreProvider;

  public DomainModule_ProvideProfessionalRepositoryFactory(
      Provider<FiChatRemoteDataStore> fiChatRemoteDataStoreProvider) {
    this.fiChatRemoteDataStoreProvider = fiChatRemoteDataStoreProvider;
  }

  @Override
  public ProfessionalRepository get() {
    // Each call resolves the Provider anew; no repository is stored here.
    return provideProfessionalRepository(fiChatRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideProfessionalRepositoryFactory create(
      Provider<FiChatRemoteDataStore> fiChatRemoteDataStoreProvider) {
    return new DomainModule_ProvideProfessionalRepositoryFactory(fiChatRemoteDataStoreProvider);
  }

  public static ProfessionalRepository provideProfessionalRepository(
      FiChatRemoteDataStore fiChatRemoteDataStore) {
    // The null check throws NullPointerException rather than returning a missing repository.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProfessionalRepository(fiChatRemoteDataStore));
  }
}
