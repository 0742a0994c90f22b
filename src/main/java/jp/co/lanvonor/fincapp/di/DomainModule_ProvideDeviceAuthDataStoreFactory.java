/*
 * Supplies an AuthDataStore with no inputs: get() and the static method both call
 * DomainModule.INSTANCE.provideDeviceAuthDataStore and reject null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AuthDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideDeviceAuthDataStoreFactory implements Factory<AuthDataStore> {
  @Override
  public AuthDataStore get() {
    return provideDeviceAuthDataStore();
  }

  public static DomainModule_ProvideDeviceAuthDataStoreFactory create() {
    // Returns the same factory object every time, since it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static AuthDataStore provideDeviceAuthDataStore() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDeviceAuthDataStore());
  }

  /**
   * The JVM initializes this class, and with it INSTANCE, only on first access from create().
   */
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideDeviceAuthDataStoreFactory INSTANCE = new DomainModule_ProvideDeviceAuthDataStoreFactory();
  }
}
