/*
 * Builds a FeaturedPageUpdateAtRepository for Dagger's object graph. get() takes a
 * FeaturedPageUpdateAtDataStore from the stored provider and hands it to the static provide
 * method, which asks DomainModule.INSTANCE for the repository and rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.featuredpage.FeaturedPageUpdateAtDataStore;
import com.lanvonor.domain.featuredpage.FeaturedPageUpdateAtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFeaturedPageUpdateAtRepositoryFactory implements Factory<FeaturedPageUpdateAtRepository> {
  private final Provider<FeaturedPageUpdateAtDataStore> storeProvider;

  public DomainModule_ProvideFeaturedPageUpdateAtRepositoryFactory(
      Provider<FeaturedPageUpdateAtDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeaturedPageUpdateAtRepository get() {
    // This class keeps no instance, so every get() fetches a store from the provider again and
    // calls the module again.
    return provideFeaturedPageUpdateAtRepository(storeProvider.get());
  }

  public static DomainModule_ProvideFeaturedPageUpdateAtRepositoryFactory create(
      Provider<FeaturedPageUpdateAtDataStore> storeProvider) {
    return new DomainModule_ProvideFeaturedPageUpdateAtRepositoryFactory(storeProvider);
  }

  public static FeaturedPageUpdateAtRepository provideFeaturedPageUpdateAtRepository(
      FeaturedPageUpdateAtDataStore store) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFeaturedPageUpdateAtRepository(store));
  }
}
