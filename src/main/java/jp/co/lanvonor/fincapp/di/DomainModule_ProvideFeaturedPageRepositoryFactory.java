/*
 * Provides a FeaturedPageRepository made by DomainModule.INSTANCE from a
 * FeaturedPageRemoteDataStore. get() resolves the data-store provider and routes the value through
 * the static provide method, which throws a NullPointerException if the module returns null. The
 * static method can also be called directly when a data store is already at hand.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.featuredpage.FeaturedPageRemoteDataStore;
import com.lanvonor.domain.featuredpage.FeaturedPageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFeaturedPageRepositoryFactory implements Factory<FeaturedPageRepository> {
  private final Provider<FeaturedPageRemoteDataStore> dataStoreProvider;

  public DomainModule_ProvideFeaturedPageRepositoryFactory(
      Provider<FeaturedPageRemoteDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FeaturedPageRepository get() {
    return provideFeaturedPageRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideFeaturedPageRepositoryFactory create(
      Provider<FeaturedPageRemoteDataStore> dataStoreProvider) {
    return new DomainModule_ProvideFeaturedPageRepositoryFactory(dataStoreProvider);
  }

  public static FeaturedPageRepository provideFeaturedPageRepository(
      FeaturedPageRemoteDataStore dataStore) {
    // Nothing is cached; each call asks the module again.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFeaturedPageRepository(dataStore));
  }
}
