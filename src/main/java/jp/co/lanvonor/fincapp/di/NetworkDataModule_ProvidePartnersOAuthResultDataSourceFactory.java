/*
 * Supplies a PartnersOAuthResultDataSource by feeding the FincPartnerApiService from its provider
 * into NetworkDataModule.INSTANCE.providePartnersOAuthResultDataSource each time get() runs.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.partners.FincPartnerApiService;
import co.jp.lanvonor.data.partners.PartnersOAuthResultDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PartnersOAuthResultDataSource. Its types come from co.jp.lanvonor.data.partners, not
 * com.lanvonor.data, so imports must follow that package when moving them.
 */
public final class NetworkDataModule_ProvidePartnersOAuthResultDataSourceFactory implements Factory<PartnersOAuthResultDataSource> {
  /**
   * This is the only input, and the data source is built from this partner service alone.
   */
  private final Provider<FincPartnerApiService> partnerApiServiceProvider;

  public NetworkDataModule_ProvidePartnersOAuthResultDataSourceFactory(
      Provider<FincPartnerApiService> partnerApiServiceProvider) {
    this.partnerApiServiceProvider = partnerApiServiceProvider;
  }

  @Override
  public PartnersOAuthResultDataSource get() {
    // No result is kept, so two get() calls make two module calls.
    return providePartnersOAuthResultDataSource(partnerApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvidePartnersOAuthResultDataSourceFactory create(
      Provider<FincPartnerApiService> partnerApiServiceProvider) {
    // Works the same as the constructor, producing a new factory per call.
    return new NetworkDataModule_ProvidePartnersOAuthResultDataSourceFactory(partnerApiServiceProvider);
  }

  public static PartnersOAuthResultDataSource providePartnersOAuthResultDataSource(
      FincPartnerApiService partnerApiService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method returns only a non-null source.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.providePartnersOAuthResultDataSource(partnerApiService));
  }
}
