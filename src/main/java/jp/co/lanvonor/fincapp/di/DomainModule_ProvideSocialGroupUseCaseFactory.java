/*
 * Produces a SocialGroupUseCase whose only input is a SocialGroupRepository drawn from its
 * provider at get() time. DomainModule.INSTANCE builds the use case, and a null result is
 * rejected.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.socialgroup.SocialGroupRepository;
import com.lanvonor.domain.socialgroup.SocialGroupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSocialGroupUseCaseFactory implements Factory<SocialGroupUseCase> {
  private final Provider<SocialGroupRepository> repositoryProvider;

  public DomainModule_ProvideSocialGroupUseCaseFactory(
      Provider<SocialGroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocialGroupUseCase get() {
    // The repository is resolved first, so any failure to build it surfaces here before the module
    // is reached.
    return provideSocialGroupUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvideSocialGroupUseCaseFactory create(
      Provider<SocialGroupRepository> repositoryProvider) {
    return new DomainModule_ProvideSocialGroupUseCaseFactory(repositoryProvider);
  }

  public static SocialGroupUseCase provideSocialGroupUseCase(SocialGroupRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSocialGroupUseCase(repository));
  }
}
