/*
 * Builds a MySpaceBannerUseCase from a MySpaceBannerRepository and a SchedulerProvider. get()
 * takes one value from each provider, repository first, passes both to
 * DomainModule.INSTANCE.provideMySpaceBannerUseCase, and null-checks the result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerRepository;
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMySpaceBannerUseCaseFactory implements Factory<MySpaceBannerUseCase> {
  private final Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider;

  // Despite its name, this field is a Provider whose get() returns a SchedulerProvider instance;
  // it is not the SchedulerProvider itself.
  private final Provider<SchedulerProvider> schedulerProvider;

  public DomainModule_ProvideMySpaceBannerUseCaseFactory(
      Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.mySpaceBannerRepositoryProvider = mySpaceBannerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MySpaceBannerUseCase get() {
    // Arguments are evaluated left to right, so the repository is obtained before the scheduler
    // provider on every call, and nothing is cached between calls.
    return provideMySpaceBannerUseCase(mySpaceBannerRepositoryProvider.get(), schedulerProvider.get());
  }

  public static DomainModule_ProvideMySpaceBannerUseCaseFactory create(
      Provider<MySpaceBannerRepository> mySpaceBannerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Provider arguments go in repository, then scheduler order, matching the constructor.
    return new DomainModule_ProvideMySpaceBannerUseCaseFactory(mySpaceBannerRepositoryProvider, schedulerProvider);
  }

  public static MySpaceBannerUseCase provideMySpaceBannerUseCase(
      MySpaceBannerRepository mySpaceBannerRepository, SchedulerProvider schedulerProvider) {
    // The parameter here is the SchedulerProvider value itself, not a Provider of it; a null from
    // the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMySpaceBannerUseCase(mySpaceBannerRepository, schedulerProvider));
  }
}
