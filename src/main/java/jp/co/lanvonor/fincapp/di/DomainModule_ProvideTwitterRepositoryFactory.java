/*
 * Supplies a TwitterRepository by asking DomainModule.INSTANCE for one on every get() call, with
 * no inputs. create() hands back one shared factory object kept in a nested holder class.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.openid.TwitterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideTwitterRepositoryFactory implements Factory<TwitterRepository> {
  @Override
  public TwitterRepository get() {
    // With no dependencies to resolve, get() only forwards to the static method, so both paths
    // give the same null-checked result.
    return provideTwitterRepository();
  }

  public static DomainModule_ProvideTwitterRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwitterRepository provideTwitterRepository() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideTwitterRepository());
  }

  /**
   * INSTANCE is built when this holder is first touched, on the first create() call, and JVM class
   * initialization runs that only once, even across threads.
   */
  private abstract static class InstanceHolder {
    private static final DomainModule_ProvideTwitterRepositoryFactory INSTANCE = new DomainModule_ProvideTwitterRepositoryFactory();
  }
}
