/*
 * Supplies the Apple sign-in repository, which needs no inputs, through a single shared factory
 * instance since the class holds no state.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.appleSignIn.AppleSignInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAppleSignInRepositoryFactory implements Factory<AppleSignInRepository> {
  @Override
  public AppleSignInRepository get() {
    return provideAppleSignInRepository();
  }

  public static DomainModule_ProvideAppleSignInRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppleSignInRepository provideAppleSignInRepository() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppleSignInRepository());
  }

  /**
   * Lazy holder: INSTANCE is created when create() first touches this class, once per class
   * loader, with thread safety from JVM class initialization.
   */
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideAppleSignInRepositoryFactory INSTANCE = new DomainModule_ProvideAppleSignInRepositoryFactory();
  }
}
