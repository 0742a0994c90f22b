/*
 * Provides a PostWeightBannerRepository built on a FincTryApiWithFlowService: get() resolves the
 * service and passes it through providePostWeightBannerRepository to DomainModule.INSTANCE. Its
 * output type is the input of DomainModule_ProvidePostWeightBannerUseCaseFactory.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincTryApiWithFlowService;
import com.lanvonor.domain.weight.postweight.PostWeightBannerRepository;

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
public final class DomainModule_ProvidePostWeightBannerRepositoryFactory implements Factory<PostWeightBannerRepository> {
  // The only input; stored at construction and resolved once per get().
  private final Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider;

  public DomainModule_ProvidePostWeightBannerRepositoryFactory(
      Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public PostWeightBannerRepository get() {
    // One new module call per get(); this class keeps no copy of the repository.
    return providePostWeightBannerRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvidePostWeightBannerRepositoryFactory create(
      Provider<FincTryApiWithFlowService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvidePostWeightBannerRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static PostWeightBannerRepository providePostWeightBannerRepository(
      FincTryApiWithFlowService apiWithFlowService) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePostWeightBannerRepository(apiWithFlowService));
  }
}
