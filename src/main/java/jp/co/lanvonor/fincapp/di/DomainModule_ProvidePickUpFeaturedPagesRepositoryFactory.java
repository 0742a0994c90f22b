/*
 * Turns a PickUpFeaturedPagesRemoteDataStore into a PickUpFeaturedPagesRepository: create() or the
 * constructor stores the data-store Provider, and each get() resolves it and forwards the store
 * through providePickUpFeaturedPagesRepository to DomainModule.INSTANCE.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.featuredpage.PickUpFeaturedPagesRemoteDataStore;
import com.lanvonor.domain.featuredpage.PickUpFeaturedPagesRepository;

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
public final class DomainModule_ProvidePickUpFeaturedPagesRepositoryFactory implements Factory<PickUpFeaturedPagesRepository> {
  // Held for the factory's lifetime and resolved only inside get(), not at construction, so the
  // data store is not obtained until a repository is requested.
  private final Provider<PickUpFeaturedPagesRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvidePickUpFeaturedPagesRepositoryFactory(
      Provider<PickUpFeaturedPagesRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PickUpFeaturedPagesRepository get() {
    return providePickUpFeaturedPagesRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvidePickUpFeaturedPagesRepositoryFactory create(
      Provider<PickUpFeaturedPagesRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvidePickUpFeaturedPagesRepositoryFactory(dataStoreProvider);
  }

  public static PickUpFeaturedPagesRepository providePickUpFeaturedPagesRepository(
      PickUpFeaturedPagesRemoteDataStore dataStore) {
    // Static, so a repository can be built from an already resolved store without a factory
    // instance; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePickUpFeaturedPagesRepository(dataStore));
  }
}
