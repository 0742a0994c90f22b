/*
 * Supplies StepUpdatedAtRepository instances built by DomainModule.INSTANCE from a
 * StepUpdatedRemoteDateStore obtained at get() time, with a null check on the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.step.StepUpdatedRemoteDateStore;
import com.lanvonor.domain.step.StepUpdatedAtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepUpdatedAtRepositoryFactory implements Factory<StepUpdatedAtRepository> {
  /**
   * Resolved only inside get(), so constructing the factory does not touch the store.
   */
  private final Provider<StepUpdatedRemoteDateStore> dataStoreProvider;

  public DomainModule_ProvideStepUpdatedAtRepositoryFactory(
      Provider<StepUpdatedRemoteDateStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public StepUpdatedAtRepository get() {
    // Each call resolves the store again and delegates; this class caches no result.
    return provideStepUpdatedAtRepository(dataStoreProvider.get());
  }

  public static DomainModule_ProvideStepUpdatedAtRepositoryFactory create(
      Provider<StepUpdatedRemoteDateStore> dataStoreProvider) {
    return new DomainModule_ProvideStepUpdatedAtRepositoryFactory(dataStoreProvider);
  }

  public static StepUpdatedAtRepository provideStepUpdatedAtRepository(
      StepUpdatedRemoteDateStore dataStore) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideStepUpdatedAtRepository(dataStore));
  }
}
