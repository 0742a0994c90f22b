/*
 * Supplies the advice-agent check repository, backed by a local data store read from the injected
 * provider. Each get() builds it through DomainModule.INSTANCE and fails fast on a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.adviceagent.AdviceAgentCheckLocalDataStore;
import com.lanvonor.domain.adviceagent.AdviceAgentCheckRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAdviceAgentCheckRepositoryFactory implements Factory<AdviceAgentCheckRepository> {
  private final Provider<AdviceAgentCheckLocalDataStore> storeProvider;

  public DomainModule_ProvideAdviceAgentCheckRepositoryFactory(
      Provider<AdviceAgentCheckLocalDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AdviceAgentCheckRepository get() {
    // The store provider is asked on every call, so whether repositories share one store is
    // decided by that provider, not here.
    return provideAdviceAgentCheckRepository(storeProvider.get());
  }

  public static DomainModule_ProvideAdviceAgentCheckRepositoryFactory create(
      Provider<AdviceAgentCheckLocalDataStore> storeProvider) {
    return new DomainModule_ProvideAdviceAgentCheckRepositoryFactory(storeProvider);
  }

  public static AdviceAgentCheckRepository provideAdviceAgentCheckRepository(
      AdviceAgentCheckLocalDataStore store) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAdviceAgentCheckRepository(store));
  }
}
