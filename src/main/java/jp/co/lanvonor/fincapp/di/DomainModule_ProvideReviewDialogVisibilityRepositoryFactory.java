/*
 * Supplies a ReviewMarkAsRequestedRepository to the injection graph. Each get() pulls a
 * ReviewDialogVisibilityRemoteDataStore from its provider and hands it to DomainModule.INSTANCE,
 * whose result is null-checked before it is returned.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.review.ReviewDialogVisibilityRemoteDataStore;
import com.lanvonor.domain.review.ReviewMarkAsRequestedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideReviewDialogVisibilityRepositoryFactory implements Factory<ReviewMarkAsRequestedRepository> {
  /**
   * Resolved lazily, once per get() call, not when the factory is constructed.
   */
  private final Provider<ReviewDialogVisibilityRemoteDataStore> storeProvider;

  public DomainModule_ProvideReviewDialogVisibilityRepositoryFactory(
      Provider<ReviewDialogVisibilityRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReviewMarkAsRequestedRepository get() {
    // No result is cached here, so every call goes through the module again; any sharing of
    // instances comes from the provider or the module, not from this factory.
    return provideReviewDialogVisibilityRepository(storeProvider.get());
  }

  public static DomainModule_ProvideReviewDialogVisibilityRepositoryFactory create(
      Provider<ReviewDialogVisibilityRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideReviewDialogVisibilityRepositoryFactory(storeProvider);
  }

  public static ReviewMarkAsRequestedRepository provideReviewDialogVisibilityRepository(
      ReviewDialogVisibilityRemoteDataStore store) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideReviewDialogVisibilityRepository(store));
  }
}
