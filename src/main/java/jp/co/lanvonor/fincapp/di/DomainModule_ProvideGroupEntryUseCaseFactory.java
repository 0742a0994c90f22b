/*
 * Provides a GroupEntryUseCase that DomainModule.INSTANCE builds from a GrouperGroupRepository.
 * Here the module method takes no SchedulerProvider, only the repository obtained through the
 * stored provider.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.grouper.GroupEntryUseCase;
import com.lanvonor.domain.grouper.GrouperGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGroupEntryUseCaseFactory implements Factory<GroupEntryUseCase> {
  private final Provider<GrouperGroupRepository> grouperGroupRepositoryProvider;

  public DomainModule_ProvideGroupEntryUseCaseFactory(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider) {
    this.grouperGroupRepositoryProvider = grouperGroupRepositoryProvider;
  }

  @Override
  public GroupEntryUseCase get() {
    // Nothing is stored between calls. Each get() asks the repository provider again and passes
    // the result through the null-checking static method.
    return provideGroupEntryUseCase(grouperGroupRepositoryProvider.get());
  }

  public static DomainModule_ProvideGroupEntryUseCaseFactory create(
      Provider<GrouperGroupRepository> grouperGroupRepositoryProvider) {
    return new DomainModule_ProvideGroupEntryUseCaseFactory(grouperGroupRepositoryProvider);
  }

  public static GroupEntryUseCase provideGroupEntryUseCase(
      GrouperGroupRepository grouperGroupRepository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGroupEntryUseCase(grouperGroupRepository));
  }
}
