/*
 * Builds a GroupJoinUseCase from a GrouperGroupRepository and a SchedulerProvider for Dagger
 * injection. Both providers are held in final fields, set once by the constructor or through
 * create. get() resolves each provider and calls the static method, which asks
 * DomainModule.INSTANCE for the use case and rejects null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.grouper.GroupJoinUseCase;
import com.lanvonor.domain.grouper.GrouperGroupRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGroupJoinUseCaseFactory implements Factory<GroupJoinUseCase> {
  private final Provider<GrouperGroupRepository> grouperGroupRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideGroupJoinUseCaseFactory(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.grouperGroupRepositoryProvider = grouperGroupRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GroupJoinUseCase get() {
    // Arguments are evaluated left to right, so the repository provider runs before the scheduler
    // provider. Each call yields whatever the module builds, with no caching in this class.
    return provideGroupJoinUseCase(grouperGroupRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideGroupJoinUseCaseFactory create(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DomainModule_ProvideGroupJoinUseCaseFactory(grouperGroupRepositoryProvider, schedulerProvider);
  }

  public static GroupJoinUseCase provideGroupJoinUseCase(
      GrouperGroupRepository grouperGroupRepository, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGroupJoinUseCase(grouperGroupRepository, schedulerProvider));
  }
}
