/*
 * Builds NpsActivityViewModel instances. get() fetches an NpsUseCase from the stored provider and
 * passes it to newInstance, which calls the constructor, so each get() yields a new view model.
 * create() just wraps a provider in a factory.
 */
package jp.co.lanvonor.fincapp.ui.appnps;

import com.lanvonor.domain.nps.NpsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NpsActivityViewModel_Factory implements Factory<NpsActivityViewModel> {
  private final Provider<NpsUseCase> npsUseCaseProvider;

  public NpsActivityViewModel_Factory(Provider<NpsUseCase> npsUseCaseProvider) {
    this.npsUseCaseProvider = npsUseCaseProvider;
  }

  @Override
  public NpsActivityViewModel get() {
    return newInstance(npsUseCaseProvider.get());
  }

  public static NpsActivityViewModel_Factory create(Provider<NpsUseCase> npsUseCaseProvider) {
    return new NpsActivityViewModel_Factory(npsUseCaseProvider);
  }

  public static NpsActivityViewModel newInstance(NpsUseCase npsUseCase) {
    return new NpsActivityViewModel(npsUseCase);
  }
}
