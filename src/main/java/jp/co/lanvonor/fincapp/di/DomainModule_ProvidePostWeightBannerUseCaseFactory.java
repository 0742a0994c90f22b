/*
 * Wraps a PostWeightBannerRepository into a PostWeightBannerUseCase: each get() resolves the
 * stored repository Provider and calls DomainModule.INSTANCE through
 * providePostWeightBannerUseCase. Unlike the other use-case factories here, no SchedulerProvider
 * is passed in.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.weight.postweight.PostWeightBannerRepository;
import com.lanvonor.domain.weight.postweight.PostWeightBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvidePostWeightBannerUseCaseFactory implements Factory<PostWeightBannerUseCase> {
  private final Provider<PostWeightBannerRepository> repositoryProvider;

  public DomainModule_ProvidePostWeightBannerUseCaseFactory(
      Provider<PostWeightBannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostWeightBannerUseCase get() {
    // Resolving the repository Provider here, not in the constructor, delays obtaining the
    // repository until a use case is asked for.
    return providePostWeightBannerUseCase(repositoryProvider.get());
  }

  public static DomainModule_ProvidePostWeightBannerUseCaseFactory create(
      Provider<PostWeightBannerRepository> repositoryProvider) {
    return new DomainModule_ProvidePostWeightBannerUseCaseFactory(repositoryProvider);
  }

  public static PostWeightBannerUseCase providePostWeightBannerUseCase(
      PostWeightBannerRepository repository) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePostWeightBannerUseCase(repository));
  }
}
