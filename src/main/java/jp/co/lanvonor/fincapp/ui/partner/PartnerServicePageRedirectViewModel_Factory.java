/*
 * Builds PartnerServicePageRedirectViewModel for Dagger from a single provider. create() wraps the
 * provider, and each get() takes the use case from it and passes it to newInstance, which calls
 * the view model's constructor.
 */
package jp.co.lanvonor.fincapp.ui.partner;

import com.lanvonor.domain.partners.PartnerServicePageRedirectUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerServicePageRedirectViewModel_Factory implements Factory<PartnerServicePageRedirectViewModel> {
  private final Provider<PartnerServicePageRedirectUseCase> partnerServicePageRedirectUseCaseProvider;

  public PartnerServicePageRedirectViewModel_Factory(
      Provider<PartnerServicePageRedirectUseCase> partnerServicePageRedirectUseCaseProvider) {
    this.partnerServicePageRedirectUseCaseProvider = partnerServicePageRedirectUseCaseProvider;
  }

  @Override
  public PartnerServicePageRedirectViewModel get() {
    // The provider is asked on every call, so its scope decides whether view models share one use
    // case.
    return newInstance(partnerServicePageRedirectUseCaseProvider.get());
  }

  public static PartnerServicePageRedirectViewModel_Factory create(
      Provider<PartnerServicePageRedirectUseCase> partnerServicePageRedirectUseCaseProvider) {
    return new PartnerServicePageRedirectViewModel_Factory(partnerServicePageRedirectUseCaseProvider);
  }

  /**
   * Builds the view model directly from a ready use case, without the provider.
   */
  public static PartnerServicePageRedirectViewModel newInstance(
      PartnerServicePageRedirectUseCase partnerServicePageRedirectUseCase) {
    return new PartnerServicePageRedirectViewModel(partnerServicePageRedirectUseCase);
  }
}
