/*
 * Builds the ranking detail view model from a social group use case held behind a Provider. The
 * get method resolves that provider on each call and passes the value to the static newInstance,
 * which runs the constructor.
 */
package jp.co.lanvonor.fincapp.ui.ranking;

import com.lanvonor.domain.socialgroup.SocialGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingDetailViewModel_Factory implements Factory<RankingDetailViewModel> {
  private final Provider<SocialGroupUseCase> socialGroupUseCaseProvider;

  public RankingDetailViewModel_Factory(Provider<SocialGroupUseCase> socialGroupUseCaseProvider) {
    this.socialGroupUseCaseProvider = socialGroupUseCaseProvider;
  }

  @Override
  public RankingDetailViewModel get() {
    return newInstance(socialGroupUseCaseProvider.get());
  }

  public static RankingDetailViewModel_Factory create(
      Provider<SocialGroupUseCase> socialGroupUseCaseProvider) {
    return new RankingDetailViewModel_Factory(socialGroupUseCaseProvider);
  }

  /**
   * Builds the view model from a use case that is already resolved, without going through the
   * provider.
   */
  public static RankingDetailViewModel newInstance(SocialGroupUseCase socialGroupUseCase) {
    return new RankingDetailViewModel(socialGroupUseCase);
  }
}
