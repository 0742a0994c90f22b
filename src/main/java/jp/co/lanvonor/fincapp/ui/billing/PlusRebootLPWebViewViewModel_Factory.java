/*
 * Supplies PlusRebootLPWebViewViewModel instances to dagger. create wraps a scheduler provider,
 * and each get() reads that provider and hands the result to newInstance, which calls the
 * constructor directly. newInstance can also be called alone when a SchedulerProvider is already
 * at hand.
 */
package jp.co.lanvonor.fincapp.ui.billing;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusRebootLPWebViewViewModel_Factory implements Factory<PlusRebootLPWebViewViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public PlusRebootLPWebViewViewModel_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlusRebootLPWebViewViewModel get() {
    return newInstance(schedulerProvider.get());
  }

  public static PlusRebootLPWebViewViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new PlusRebootLPWebViewViewModel_Factory(schedulerProvider);
  }

  public static PlusRebootLPWebViewViewModel newInstance(SchedulerProvider schedulerProvider) {
    return new PlusRebootLPWebViewViewModel(schedulerProvider);
  }
}
