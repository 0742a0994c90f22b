/*
 * Supplies an ISubscriptionRepository built by DomainModule.INSTANCE from a
 * SubscriptionRemoteDataStore resolved at get() time, with the result null-checked.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.subscription.SubscriptionRemoteDataStore;
import com.lanvonor.domain.subscription.ISubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSubscriptionRepositoryFactory implements Factory<ISubscriptionRepository> {
  /**
   * Fetched on each get() call; the factory never stores the resulting repository.
   */
  private final Provider<SubscriptionRemoteDataStore> storeProvider;

  public DomainModule_ProvideSubscriptionRepositoryFactory(
      Provider<SubscriptionRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ISubscriptionRepository get() {
    return provideSubscriptionRepository(storeProvider.get());
  }

  public static DomainModule_ProvideSubscriptionRepositoryFactory create(
      Provider<SubscriptionRemoteDataStore> storeProvider) {
    // Wraps the given provider without resolving or checking it.
    return new DomainModule_ProvideSubscriptionRepositoryFactory(storeProvider);
  }

  public static ISubscriptionRepository provideSubscriptionRepository(
      SubscriptionRemoteDataStore store) {
    // Throws NullPointerException when the module returns null, so injection sites never get null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSubscriptionRepository(store));
  }
}
