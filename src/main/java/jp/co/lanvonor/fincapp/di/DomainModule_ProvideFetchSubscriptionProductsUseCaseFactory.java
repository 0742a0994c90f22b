/*
 * Supplies a CheckSubscriptionProductPurchasableUseCase to Dagger by combining an
 * ISubscriptionRepository and a SchedulerProvider, each drawn from its own provider. get()
 * resolves both and passes them to the static method, which delegates to DomainModule.INSTANCE.
 * The static method can also be called directly with ready-made arguments, which skips the
 * providers.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase;
import com.lanvonor.domain.subscription.ISubscriptionRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFetchSubscriptionProductsUseCaseFactory implements Factory<CheckSubscriptionProductPurchasableUseCase> {
  private final Provider<ISubscriptionRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideFetchSubscriptionProductsUseCaseFactory(
      Provider<ISubscriptionRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckSubscriptionProductPurchasableUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // scheduler provider. Nothing is cached, so each call builds the use case anew.
    return provideFetchSubscriptionProductsUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideFetchSubscriptionProductsUseCaseFactory create(
      Provider<ISubscriptionRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideFetchSubscriptionProductsUseCaseFactory(repositoryProvider, schedulerProvider);
  }

  public static CheckSubscriptionProductPurchasableUseCase provideFetchSubscriptionProductsUseCase(
      ISubscriptionRepository repository, SchedulerProvider schedulerProvider) {
    // A null from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideFetchSubscriptionProductsUseCase(repository, schedulerProvider));
  }
}
