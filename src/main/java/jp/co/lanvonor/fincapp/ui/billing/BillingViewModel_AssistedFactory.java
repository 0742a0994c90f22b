/*
 * Implements the billing view model's assisted factory. Callers pass the application and plan type
 * when they create the view model. The purchasability use case and scheduler provider come from
 * the two stored providers, which are read again on each create call.
 */
package jp.co.lanvonor.fincapp.ui.billing;

import android.app.Application;

import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import javax.inject.Provider;

public final class BillingViewModel_AssistedFactory implements BillingViewModel.Factory {
  private final Provider checkSubscriptionProductPurchasableUseCase;

  private final Provider schedulerProvider;

  public BillingViewModel_AssistedFactory(
      Provider checkSubscriptionProductPurchasableUseCase, Provider schedulerProvider) {
    this.checkSubscriptionProductPurchasableUseCase = checkSubscriptionProductPurchasableUseCase;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BillingViewModel create(Application application, String planType) {
    // The providers are raw types, so each result is cast here; a provider yielding another type
    // throws ClassCastException.
    return new BillingViewModel(application, planType,
        (CheckSubscriptionProductPurchasableUseCase) checkSubscriptionProductPurchasableUseCase.get(),
        (SchedulerProvider) schedulerProvider.get());
  }
}
