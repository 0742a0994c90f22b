/*
 * Supplies the advice-agent repository from the remote advice data store. get() fetches the store
 * from its provider and passes it to the module's provideAdviceAgentRepository, whose null return
 * is refused.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.adviceagent.AdviceRemoteDataStore;
import com.lanvonor.domain.adviceagent.AdviceAgentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAdviceAgentRepositoryFactory implements Factory<AdviceAgentRepository> {
  private final Provider<AdviceRemoteDataStore> storeProvider;

  public DomainModule_ProvideAdviceAgentRepositoryFactory(
      Provider<AdviceRemoteDataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AdviceAgentRepository get() {
    // Nothing is cached, so each call yields whatever repository the module method returns for the
    // store it receives.
    return provideAdviceAgentRepository(storeProvider.get());
  }

  public static DomainModule_ProvideAdviceAgentRepositoryFactory create(
      Provider<AdviceRemoteDataStore> storeProvider) {
    return new DomainModule_ProvideAdviceAgentRepositoryFactory(storeProvider);
  }

  public static AdviceAgentRepository provideAdviceAgentRepository(AdviceRemoteDataStore store) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAdviceAgentRepository(store));
  }
}
