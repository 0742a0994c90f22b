/*
 * Binds MeterRepository to a MeterRepositoryImpl. get takes the implementation from repoProvider
 * and passes it to DomainModule.INSTANCE.provideMeterRepository, and returns the result only if it
 * is non-null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.yolanda.MeterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.utils.MeterRepositoryImpl;

public final class DomainModule_ProvideMeterRepositoryFactory implements Factory<MeterRepository> {
  /**
   * Provides MeterRepositoryImpl, while the factory itself yields the MeterRepository type.
   */
  private final Provider<MeterRepositoryImpl> repoProvider;

  public DomainModule_ProvideMeterRepositoryFactory(Provider<MeterRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MeterRepository get() {
    return provideMeterRepository(repoProvider.get());
  }

  public static DomainModule_ProvideMeterRepositoryFactory create(
      Provider<MeterRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideMeterRepositoryFactory(repoProvider);
  }

  public static MeterRepository provideMeterRepository(MeterRepositoryImpl repo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMeterRepository(repo));
  }
}
