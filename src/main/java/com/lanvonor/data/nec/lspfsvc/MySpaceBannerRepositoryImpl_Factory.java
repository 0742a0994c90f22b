/*
 * Dagger factory that builds a MySpaceBannerRepositoryImpl around a LspfSvcApiService. create
 * wraps a provider in the factory, and newInstance constructs the repository from a service it is
 * given.
 */
package com.lanvonor.data.nec.lspfsvc;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MySpaceBannerRepositoryImpl_Factory implements Factory<MySpaceBannerRepositoryImpl> {
  private final Provider<LspfSvcApiService> apiServiceProvider;

  public MySpaceBannerRepositoryImpl_Factory(Provider<LspfSvcApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MySpaceBannerRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository; sharing follows the
    // provider's scope.
    return newInstance(apiServiceProvider.get());
  }

  public static MySpaceBannerRepositoryImpl_Factory create(
      Provider<LspfSvcApiService> apiServiceProvider) {
    return new MySpaceBannerRepositoryImpl_Factory(apiServiceProvider);
  }

  public static MySpaceBannerRepositoryImpl newInstance(LspfSvcApiService apiService) {
    return new MySpaceBannerRepositoryImpl(apiService);
  }
}
