/*
 * Builds a PartnersRepository from a PartnersOAuthResultDataSource: get() draws the data source
 * from its Provider and passes it to providePartnersRepository, which calls DomainModule.INSTANCE
 * and refuses a null result.
 */
package jp.co.lanvonor.fincapp.di;

import co.jp.lanvonor.data.partners.PartnersOAuthResultDataSource;

import com.lanvonor.domain.partners.PartnersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePartnersRepositoryFactory implements Factory<PartnersRepository> {
  private final Provider<PartnersOAuthResultDataSource> partnersOAuthResultDataSourceProvider;

  public DomainModule_ProvidePartnersRepositoryFactory(
      Provider<PartnersOAuthResultDataSource> partnersOAuthResultDataSourceProvider) {
    this.partnersOAuthResultDataSourceProvider = partnersOAuthResultDataSourceProvider;
  }

  @Override
  public PartnersRepository get() {
    // Nothing is cached, so each call asks the Provider again and makes a fresh module call.
    return providePartnersRepository(partnersOAuthResultDataSourceProvider.get());
  }

  public static DomainModule_ProvidePartnersRepositoryFactory create(
      Provider<PartnersOAuthResultDataSource> partnersOAuthResultDataSourceProvider) {
    return new DomainModule_ProvidePartnersRepositoryFactory(partnersOAuthResultDataSourceProvider);
  }

  public static PartnersRepository providePartnersRepository(
      PartnersOAuthResultDataSource partnersOAuthResultDataSource) {
    // Throws NullPointerException when the module method returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePartnersRepository(partnersOAuthResultDataSource));
  }
}
