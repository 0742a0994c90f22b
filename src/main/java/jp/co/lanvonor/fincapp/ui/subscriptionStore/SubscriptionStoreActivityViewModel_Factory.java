/*
 * Dagger factory that builds SubscriptionStoreActivityViewModel from a SubscriptionStoreUseCase
 * provider. get asks the provider for a use case on each call and hands it to newInstance, so
 * every get yields a new view model. create only wraps the provider, and newInstance builds
 * directly when the caller already holds a use case.
 */
package jp.co.lanvonor.fincapp.ui.subscriptionStore;

import com.lanvonor.domain.subscriptionStore.SubscriptionStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionStoreActivityViewModel_Factory implements Factory<SubscriptionStoreActivityViewModel> {
  private final Provider<SubscriptionStoreUseCase> subscriptionStoreUseCaseProvider;

  public SubscriptionStoreActivityViewModel_Factory(
      Provider<SubscriptionStoreUseCase> subscriptionStoreUseCaseProvider) {
    this.subscriptionStoreUseCaseProvider = subscriptionStoreUseCaseProvider;
  }

  @Override
  public SubscriptionStoreActivityViewModel get() {
    return newInstance(subscriptionStoreUseCaseProvider.get());
  }

  public static SubscriptionStoreActivityViewModel_Factory create(
      Provider<SubscriptionStoreUseCase> subscriptionStoreUseCaseProvider) {
    return new SubscriptionStoreActivityViewModel_Factory(subscriptionStoreUseCaseProvider);
  }

  public static SubscriptionStoreActivityViewModel newInstance(
      SubscriptionStoreUseCase subscriptionStoreUseCase) {
    return new SubscriptionStoreActivityViewModel(subscriptionStoreUseCase);
  }
}
