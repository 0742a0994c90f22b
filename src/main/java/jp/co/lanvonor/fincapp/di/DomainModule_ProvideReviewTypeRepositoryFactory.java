/*
 * Builds ReviewTypeRepository instances on demand by passing a ReviewTypeRemoteDataStore from its
 * provider to DomainModule.INSTANCE and rejecting a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.review.ReviewTypeRemoteDataStore;
import com.lanvonor.domain.review.ReviewTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideReviewTypeRepositoryFactory implements Factory<ReviewTypeRepository> {
  private final Provider<ReviewTypeRemoteDataStore> storeProvider;

  public DomainModule_ProvideReviewTypeRepositoryFactory(
      Provider<ReviewTypeRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReviewTypeRepository get() {
    // Resolves the store first, then delegates to the static method; nothing is kept between
    // calls.
    return provideReviewTypeRepository(storeProvider.get());
  }

  public static DomainModule_ProvideReviewTypeRepositoryFactory create(
      Provider<ReviewTypeRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideReviewTypeRepositoryFactory(storeProvider);
  }

  /**
   * Usable without a factory instance when the store is already at hand; a null from the module
   * raises NullPointerException.
   */
  public static ReviewTypeRepository provideReviewTypeRepository(ReviewTypeRemoteDataStore store) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideReviewTypeRepository(store));
  }
}
