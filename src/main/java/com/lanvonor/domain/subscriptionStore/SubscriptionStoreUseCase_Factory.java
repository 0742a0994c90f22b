/*
 * Builds SubscriptionStoreUseCase objects from a PartnersRepository provider and a scheduler
 * provider. get() resolves both on each call and passes them through newInstance to the
 * constructor, yielding a new use case per call.
 */
package com.lanvonor.domain.subscriptionStore;

import com.lanvonor.domain.partners.PartnersRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionStoreUseCase_Factory implements Factory<SubscriptionStoreUseCase> {
  // Despite the OAuth wording in its name, this provider yields a PartnersRepository and fills the
  // first constructor argument.
  private final Provider<PartnersRepository> partnersOAuthRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SubscriptionStoreUseCase_Factory(Provider<PartnersRepository> partnersOAuthRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.partnersOAuthRepositoryProvider = partnersOAuthRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscriptionStoreUseCase get() {
    // The partners repository comes first, then the scheduler, matching the newInstance parameter
    // order.
    return newInstance(partnersOAuthRepositoryProvider.get(), schedulerProvider.get());
  }

  public static SubscriptionStoreUseCase_Factory create(
      Provider<PartnersRepository> partnersOAuthRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SubscriptionStoreUseCase_Factory(partnersOAuthRepositoryProvider, schedulerProvider);
  }

  public static SubscriptionStoreUseCase newInstance(PartnersRepository partnersOAuthRepository,
      SchedulerProvider schedulerProvider) {
    return new SubscriptionStoreUseCase(partnersOAuthRepository, schedulerProvider);
  }
}
