/*
 * Builds AdviceAgentViewModel instances from a provider of AdviceAgentUseCase. get() asks the
 * provider for a use case and passes it to newInstance, which calls the constructor, so each get()
 * returns a new view model. create() only wraps a provider in a factory, and newInstance can be
 * called directly when a use case is already at hand.
 */
package jp.co.lanvonor.fincapp.ui.adviceagent;

import com.lanvonor.domain.adviceagent.AdviceAgentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdviceAgentViewModel_Factory implements Factory<AdviceAgentViewModel> {
  private final Provider<AdviceAgentUseCase> adviceAgentUseCaseProvider;

  public AdviceAgentViewModel_Factory(Provider<AdviceAgentUseCase> adviceAgentUseCaseProvider) {
    this.adviceAgentUseCaseProvider = adviceAgentUseCaseProvider;
  }

  @Override
  public AdviceAgentViewModel get() {
    return newInstance(adviceAgentUseCaseProvider.get());
  }

  public static AdviceAgentViewModel_Factory create(
      Provider<AdviceAgentUseCase> adviceAgentUseCaseProvider) {
    return new AdviceAgentViewModel_Factory(adviceAgentUseCaseProvider);
  }

  public static AdviceAgentViewModel newInstance(AdviceAgentUseCase adviceAgentUseCase) {
    return new AdviceAgentViewModel(adviceAgentUseCase);
  }
}
