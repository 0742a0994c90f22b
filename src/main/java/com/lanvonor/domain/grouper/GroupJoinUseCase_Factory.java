package com.lanvonor.domain.grouper;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GroupJoinUseCase from a GrouperGroupRepository and a
 * SchedulerProvider. Both providers are stored at construction and resolved only inside get(),
 * which hands the results to newInstance.
 */
public final class GroupJoinUseCase_Factory implements Factory<GroupJoinUseCase> {
  private final Provider<GrouperGroupRepository> grouperGroupRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GroupJoinUseCase_Factory(Provider<GrouperGroupRepository> grouperGroupRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.grouperGroupRepositoryProvider = grouperGroupRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupJoinUseCase get() {
    // Both dependencies are resolved on each call, so every returned use case is a new object;
    // whether its collaborators are shared depends on how the providers are scoped.
    return newInstance(grouperGroupRepositoryProvider.get(), schedulerProvider.get());
  }

  public static GroupJoinUseCase_Factory create(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GroupJoinUseCase_Factory(grouperGroupRepositoryProvider, schedulerProvider);
  }

  /**
   * Unlike GroupEntryUseCase, this one also needs a SchedulerProvider, passed second after the
   * repository.
   */
  public static GroupJoinUseCase newInstance(GrouperGroupRepository grouperGroupRepository,
      SchedulerProvider schedulerProvider) {
    return new GroupJoinUseCase(grouperGroupRepository, schedulerProvider);
  }
}
