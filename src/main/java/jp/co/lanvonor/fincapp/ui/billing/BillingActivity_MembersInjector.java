/*
 * Writes the billing activity's two dependencies, its assisted view-model factory and the
 * purchasability check, straight into its fields. The two setters are independent, and both must
 * run before the activity uses those fields.
 */
package jp.co.lanvonor.fincapp.ui.billing;

import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase;

public abstract class BillingActivity_MembersInjector {
  public static void injectViewModelFactory(BillingActivity instance,
      BillingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCheckSubscriptionProductPurchasableUseCase(BillingActivity instance,
      CheckSubscriptionProductPurchasableUseCase checkSubscriptionProductPurchasableUseCase) {
    instance.checkSubscriptionProductPurchasableUseCase = checkSubscriptionProductPurchasableUseCase;
  }
}
