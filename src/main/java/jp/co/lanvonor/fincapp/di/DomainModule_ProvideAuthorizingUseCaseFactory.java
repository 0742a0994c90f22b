/*
 * Supplies the authorizing use case, assembled from a scheduler source, a local auth data store
 * and an OAuth remote data store. Each get() pulls all three from their injected providers. It
 * then passes them to DomainModule.INSTANCE.provideAuthorizingUseCase, which must not return null.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.oauth.AuthDataStore;
import co.jp.lanvonor.data.oauth.AuthorizingUseCase;
import co.jp.lanvonor.data.oauth.OAuthRemoteDataStore;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthorizingUseCaseFactory implements Factory<AuthorizingUseCase> {
  /**
   * This is a Provider<SchedulerProvider>; its get() yields the SchedulerProvider handed to the
   * module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthDataStore> dataStoreProvider;

  private final Provider<OAuthRemoteDataStore> remoteProvider;

  public DomainModule_ProvideAuthorizingUseCaseFactory(
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthDataStore> dataStoreProvider,
      Provider<OAuthRemoteDataStore> remoteProvider) {
    this.schedulerProvider = schedulerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AuthorizingUseCase get() {
    // The three providers are read in declaration order: scheduler source, then local store, then
    // remote store.
    return provideAuthorizingUseCase(schedulerProvider.get(), dataStoreProvider.get(), remoteProvider.get());
  }

  public static DomainModule_ProvideAuthorizingUseCaseFactory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<AuthDataStore> dataStoreProvider,
      Provider<OAuthRemoteDataStore> remoteProvider) {
    return new DomainModule_ProvideAuthorizingUseCaseFactory(schedulerProvider, dataStoreProvider, remoteProvider);
  }

  public static AuthorizingUseCase provideAuthorizingUseCase(SchedulerProvider schedulerProvider,
      AuthDataStore dataStore, OAuthRemoteDataStore remote) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAuthorizingUseCase(schedulerProvider, dataStore, remote));
  }
}
