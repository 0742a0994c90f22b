/*
 * Supplies a LspfSvcRepository built from a LspfSvcApiService. create wraps a provider, and get
 * fetches a service from it on each call and forwards it to the static helper. The helper calls
 * DomainModule.INSTANCE and refuses a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.lspfsvc.LspfSvcApiService;
import com.lanvonor.domain.nec.lspfsvc.LspfSvcRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLspfSvcRepositoryFactory implements Factory<LspfSvcRepository> {
  private final Provider<LspfSvcApiService> apiServiceProvider;

  public DomainModule_ProvideLspfSvcRepositoryFactory(
      Provider<LspfSvcApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LspfSvcRepository get() {
    return provideLspfSvcRepository(apiServiceProvider.get());
  }

  public static DomainModule_ProvideLspfSvcRepositoryFactory create(
      Provider<LspfSvcApiService> apiServiceProvider) {
    return new DomainModule_ProvideLspfSvcRepositoryFactory(apiServiceProvider);
  }

  /**
   * Static, so a caller already holding a LspfSvcApiService can build the repository without a
   * provider.
   */
  public static LspfSvcRepository provideLspfSvcRepository(LspfSvcApiService apiService) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideLspfSvcRepository(apiService));
  }
}
