/*
 * Provides a SocialGroupRepository built from a FincSocialGroupApiService. get() asks the provider
 * for the service, passes it to DomainModule.INSTANCE, and rejects a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.service.FincSocialGroupApiService;
import com.lanvonor.domain.socialgroup.SocialGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSocialGroupRepositoryFactory implements Factory<SocialGroupRepository> {
  /**
   * The service is requested on each get() call, not held after construction.
   */
  private final Provider<FincSocialGroupApiService> apiWithFlowServiceProvider;

  public DomainModule_ProvideSocialGroupRepositoryFactory(
      Provider<FincSocialGroupApiService> apiWithFlowServiceProvider) {
    this.apiWithFlowServiceProvider = apiWithFlowServiceProvider;
  }

  @Override
  public SocialGroupRepository get() {
    // Nothing is memoised here; each call delegates anew to the static method.
    return provideSocialGroupRepository(apiWithFlowServiceProvider.get());
  }

  public static DomainModule_ProvideSocialGroupRepositoryFactory create(
      Provider<FincSocialGroupApiService> apiWithFlowServiceProvider) {
    return new DomainModule_ProvideSocialGroupRepositoryFactory(apiWithFlowServiceProvider);
  }

  public static SocialGroupRepository provideSocialGroupRepository(
      FincSocialGroupApiService apiWithFlowService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSocialGroupRepository(apiWithFlowService));
  }
}
