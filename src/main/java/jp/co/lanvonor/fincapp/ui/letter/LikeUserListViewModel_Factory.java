/*
 * Builds LikeUserListViewModel instances for Dagger from a SchedulerProvider provider and a
 * FetchLikesUseCase provider. create keeps both providers. get resolves them at each call and
 * passes them to newInstance, the one place the constructor runs, so each get returns a new view
 * model.
 */
package jp.co.lanvonor.fincapp.ui.letter;

import com.lanvonor.domain.letter.FetchLikesUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikeUserListViewModel_Factory implements Factory<LikeUserListViewModel> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FetchLikesUseCase> fetchLikesUseCaseProvider;

  public LikeUserListViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchLikesUseCase> fetchLikesUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.fetchLikesUseCaseProvider = fetchLikesUseCaseProvider;
  }

  @Override
  public LikeUserListViewModel get() {
    // The scheduler is resolved before the use case, matching the constructor's parameter order.
    return newInstance(schedulerProvider.get(), fetchLikesUseCaseProvider.get());
  }

  public static LikeUserListViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FetchLikesUseCase> fetchLikesUseCaseProvider) {
    return new LikeUserListViewModel_Factory(schedulerProvider, fetchLikesUseCaseProvider);
  }

  public static LikeUserListViewModel newInstance(SchedulerProvider schedulerProvider,
      FetchLikesUseCase fetchLikesUseCase) {
    return new LikeUserListViewModel(schedulerProvider, fetchLikesUseCase);
  }
}
