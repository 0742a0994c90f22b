/*
 * Dagger factory for FetchLikesUseCase. It stores providers for a SchedulerProvider and a
 * LikeRepository, then resolves both on each get() and passes them to newInstance. Unlike most
 * factories here, the scheduler comes before the repository in the argument order.
 */
package com.lanvonor.domain.letter;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchLikesUseCase_Factory implements Factory<FetchLikesUseCase> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  public FetchLikesUseCase_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
  }

  @Override
  public FetchLikesUseCase get() {
    // The order must match the use case constructor, scheduler provider first, like repository
    // second; swapping them would not compile.
    return newInstance(schedulerProvider.get(), likeRepositoryProvider.get());
  }

  public static FetchLikesUseCase_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<LikeRepository> likeRepositoryProvider) {
    return new FetchLikesUseCase_Factory(schedulerProvider, likeRepositoryProvider);
  }

  public static FetchLikesUseCase newInstance(SchedulerProvider schedulerProvider,
      LikeRepository likeRepository) {
    return new FetchLikesUseCase(schedulerProvider, likeRepository);
  }
}
