/*
 * Exposes the concrete MissionCompleteFlagRepositoryImpl under the MissionCompleteFlagRepository
 * interface type. get() obtains the implementation from repoProvider and passes it to
 * DomainModule.INSTANCE.provideMissionCompleteFlagRepository, whose result is typed as the
 * interface.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.mission.MissionCompleteFlagRepositoryImpl;
import com.lanvonor.domain.mission.MissionCompleteFlagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMissionCompleteFlagRepositoryFactory implements Factory<MissionCompleteFlagRepository> {
  // Supplies the concrete implementation type, not the interface, so the injector must be able to
  // build MissionCompleteFlagRepositoryImpl itself.
  private final Provider<MissionCompleteFlagRepositoryImpl> repoProvider;

  public DomainModule_ProvideMissionCompleteFlagRepositoryFactory(
      Provider<MissionCompleteFlagRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MissionCompleteFlagRepository get() {
    // No caching: each call asks repoProvider again and re-runs the module method.
    return provideMissionCompleteFlagRepository(repoProvider.get());
  }

  public static DomainModule_ProvideMissionCompleteFlagRepositoryFactory create(
      Provider<MissionCompleteFlagRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideMissionCompleteFlagRepositoryFactory(repoProvider);
  }

  public static MissionCompleteFlagRepository provideMissionCompleteFlagRepository(
      MissionCompleteFlagRepositoryImpl repo) {
    // A null result from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMissionCompleteFlagRepository(repo));
  }
}
