/*
 * Builds FeaturedPageViewModel from two providers. create wraps the providers. Each get() pulls a
 * use case and a scheduler provider from them and passes both to newInstance, which calls the
 * constructor. The providers are asked again on every get(), so whether view models share those
 * dependencies depends on how they are bound, not on this class.
 */
package jp.co.lanvonor.fincapp.ui.featuredpage;

import com.lanvonor.domain.featuredpage.FeaturedPageUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeaturedPageViewModel, which FeaturedPageFragment gets through the injected
 * ViewModelProvider.Factory.
 */
public final class FeaturedPageViewModel_Factory implements Factory<FeaturedPageViewModel> {
  private final Provider<FeaturedPageUseCase> featuredPageUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeaturedPageViewModel_Factory(Provider<FeaturedPageUseCase> featuredPageUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.featuredPageUseCaseProvider = featuredPageUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeaturedPageViewModel get() {
    // Arguments go to the constructor in this order, use case first and scheduler second.
    return newInstance(featuredPageUseCaseProvider.get(), schedulerProvider.get());
  }

  public static FeaturedPageViewModel_Factory create(
      Provider<FeaturedPageUseCase> featuredPageUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FeaturedPageViewModel_Factory(featuredPageUseCaseProvider, schedulerProvider);
  }

  public static FeaturedPageViewModel newInstance(FeaturedPageUseCase featuredPageUseCase,
      SchedulerProvider schedulerProvider) {
    return new FeaturedPageViewModel(featuredPageUseCase, schedulerProvider);
  }
}
