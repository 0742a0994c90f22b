/*
 * Builds an IPlusRebootSubscriptionAuthorityRepository from two subscription stores, a
 * SubscriptionRemoteDataStore and a SubscriptionRemoteForMetisDataStore, each resolved from its
 * own provider when get() runs. DomainModule.INSTANCE combines them, and a null result is
 * rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.subscription.SubscriptionRemoteDataStore;
import com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore;
import com.lanvonor.domain.subscription.IPlusRebootSubscriptionAuthorityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSubscriptionAuthorityRepositoryFactory implements Factory<IPlusRebootSubscriptionAuthorityRepository> {
  /**
   * The same store type is the input of DomainModule_ProvideSubscriptionRepositoryFactory; whether
   * both factories receive one shared instance depends on how that binding is scoped.
   */
  private final Provider<SubscriptionRemoteDataStore> storeProvider;

  private final Provider<SubscriptionRemoteForMetisDataStore> storeForMetisProvider;

  public DomainModule_ProvideSubscriptionAuthorityRepositoryFactory(
      Provider<SubscriptionRemoteDataStore> storeProvider,
      Provider<SubscriptionRemoteForMetisDataStore> storeForMetisProvider) {
    this.storeProvider = storeProvider;
    this.storeForMetisProvider = storeForMetisProvider;
  }

  @Override
  public IPlusRebootSubscriptionAuthorityRepository get() {
    // storeProvider is resolved before storeForMetisProvider, following left-to-right argument
    // evaluation.
    return provideSubscriptionAuthorityRepository(storeProvider.get(), storeForMetisProvider.get());
  }

  public static DomainModule_ProvideSubscriptionAuthorityRepositoryFactory create(
      Provider<SubscriptionRemoteDataStore> storeProvider,
      Provider<SubscriptionRemoteForMetisDataStore> storeForMetisProvider) {
    return new DomainModule_ProvideSubscriptionAuthorityRepositoryFactory(storeProvider, storeForMetisProvider);
  }

  public static IPlusRebootSubscriptionAuthorityRepository provideSubscriptionAuthorityRepository(
      SubscriptionRemoteDataStore store, SubscriptionRemoteForMetisDataStore storeForMetis) {
    // Passes both stores to the module in their declared order; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSubscriptionAuthorityRepository(store, storeForMetis));
  }
}
