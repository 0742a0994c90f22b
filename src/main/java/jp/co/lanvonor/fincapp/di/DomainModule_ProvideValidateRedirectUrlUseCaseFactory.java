/*
 * Hands out a ValidateRedirectUrlUseCase that needs no inputs. Every get() asks
 * DomainModule.INSTANCE afresh, and create() returns one shared factory instead of a new one.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.appleSignIn.ValidateRedirectUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideValidateRedirectUrlUseCaseFactory implements Factory<ValidateRedirectUrlUseCase> {
  @Override
  public ValidateRedirectUrlUseCase get() {
    return provideValidateRedirectUrlUseCase();
  }

  public static DomainModule_ProvideValidateRedirectUrlUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateRedirectUrlUseCase provideValidateRedirectUrlUseCase() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideValidateRedirectUrlUseCase());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so only one factory object
   * ever exists, even under concurrent calls.
   */
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideValidateRedirectUrlUseCaseFactory INSTANCE = new DomainModule_ProvideValidateRedirectUrlUseCaseFactory();
  }
}
