/*
 * Dagger field injection for SubscriptionStoreActivity: injectViewModelFactory writes the given
 * factory straight into the activity's viewModelFactory field.
 */
package jp.co.lanvonor.fincapp.ui.subscriptionStore;

import androidx.lifecycle.ViewModelProvider;

public abstract class SubscriptionStoreActivity_MembersInjector {
  public static void injectViewModelFactory(SubscriptionStoreActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
