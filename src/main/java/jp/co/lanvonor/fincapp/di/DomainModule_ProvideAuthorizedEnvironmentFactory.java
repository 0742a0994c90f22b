/*
 * Supplies the authorized environment object from the module's no-argument method. It uses one
 * shared factory instance because there is no per-instance state.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AuthorizedEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAuthorizedEnvironmentFactory implements Factory<AuthorizedEnvironment> {
  @Override
  public AuthorizedEnvironment get() {
    return provideAuthorizedEnvironment();
  }

  public static DomainModule_ProvideAuthorizedEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizedEnvironment provideAuthorizedEnvironment() {
    // Each get() calls the module again, so any single-instance guarantee for the environment must
    // come from the module or component scope.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAuthorizedEnvironment());
  }

  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideAuthorizedEnvironmentFactory INSTANCE = new DomainModule_ProvideAuthorizedEnvironmentFactory();
  }
}
