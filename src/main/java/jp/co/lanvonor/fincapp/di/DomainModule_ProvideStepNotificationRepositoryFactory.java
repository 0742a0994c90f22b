/*
 * Creates a StepNotificationSettingRepository from an Android Context. get() takes the Context
 * from its provider, and DomainModule.INSTANCE builds the repository, which must not be null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.domain.step.StepNotificationSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepNotificationRepositoryFactory implements Factory<StepNotificationSettingRepository> {
  /**
   * The Context is the only input; no data store is involved.
   */
  private final Provider<Context> contextProvider;

  public DomainModule_ProvideStepNotificationRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StepNotificationSettingRepository get() {
    return provideStepNotificationRepository(contextProvider.get());
  }

  public static DomainModule_ProvideStepNotificationRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideStepNotificationRepositoryFactory(contextProvider);
  }

  public static StepNotificationSettingRepository provideStepNotificationRepository(
      Context context) {
    // Passes the given Context straight to the module; a null repository triggers
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideStepNotificationRepository(context));
  }
}
