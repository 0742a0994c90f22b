/*
 * Dagger factory that builds an OAuthAuthenticationFlowHandler from an authorization-info
 * repository and a scheduler provider. The two providers are captured once. Every get() draws from
 * each provider again and hands the results to newInstance, which calls the handler constructor
 * directly. Because create and newInstance are static, callers can build the factory or the
 * handler without an instance of this class.
 */
package com.lanvonor.domain.oauth;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthAuthenticationFlowHandler_Factory implements Factory<OAuthAuthenticationFlowHandler> {
  private final Provider<OAuthAuthenticationInfoRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public OAuthAuthenticationFlowHandler_Factory(
      Provider<OAuthAuthenticationInfoRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OAuthAuthenticationFlowHandler get() {
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static OAuthAuthenticationFlowHandler_Factory create(
      Provider<OAuthAuthenticationInfoRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OAuthAuthenticationFlowHandler_Factory(repositoryProvider, schedulerProvider);
  }

  public static OAuthAuthenticationFlowHandler newInstance(
      OAuthAuthenticationInfoRepository repository, SchedulerProvider schedulerProvider) {
    return new OAuthAuthenticationFlowHandler(repository, schedulerProvider);
  }
}
