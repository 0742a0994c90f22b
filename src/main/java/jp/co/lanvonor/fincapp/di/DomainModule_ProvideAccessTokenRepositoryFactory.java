/*
 * Supplies the access-token repository, which the module creates with no inputs. It does this
 * through one shared factory instance, since the class holds no state.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAccessTokenRepositoryFactory implements Factory<AccessTokenRepository> {
  @Override
  public AccessTokenRepository get() {
    return provideAccessTokenRepository();
  }

  public static DomainModule_ProvideAccessTokenRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessTokenRepository provideAccessTokenRepository() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAccessTokenRepository());
  }

  /**
   * Holder class loaded on first use of create(), so the JVM builds INSTANCE once, lazily, under
   * class-initialization locking.
   */
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideAccessTokenRepositoryFactory INSTANCE = new DomainModule_ProvideAccessTokenRepositoryFactory();
  }
}
