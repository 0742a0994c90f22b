/*
 * Builds FitStatsAvailabilityRepositoryImpl for Dagger from a provider of its subscription data
 * store. The factory holds the provider rather than its value, so the dependency is resolved again
 * on each get() call.
 */
package com.lanvonor.data.fitStats;

import com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitStatsAvailabilityRepositoryImpl_Factory implements Factory<FitStatsAvailabilityRepositoryImpl> {
  private final Provider<SubscriptionRemoteForMetisDataStore> subscriptionRemoteForMetisDataStoreProvider;

  public FitStatsAvailabilityRepositoryImpl_Factory(
      Provider<SubscriptionRemoteForMetisDataStore> subscriptionRemoteForMetisDataStoreProvider) {
    this.subscriptionRemoteForMetisDataStoreProvider = subscriptionRemoteForMetisDataStoreProvider;
  }

  @Override
  public FitStatsAvailabilityRepositoryImpl get() {
    // Every call constructs a new repository, and this factory caches nothing between calls.
    return newInstance(subscriptionRemoteForMetisDataStoreProvider.get());
  }

  public static FitStatsAvailabilityRepositoryImpl_Factory create(
      Provider<SubscriptionRemoteForMetisDataStore> subscriptionRemoteForMetisDataStoreProvider) {
    return new FitStatsAvailabilityRepositoryImpl_Factory(subscriptionRemoteForMetisDataStoreProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold the data
   * store.
   */
  public static FitStatsAvailabilityRepositoryImpl newInstance(
      SubscriptionRemoteForMetisDataStore subscriptionRemoteForMetisDataStore) {
    return new FitStatsAvailabilityRepositoryImpl(subscriptionRemoteForMetisDataStore);
  }
}
