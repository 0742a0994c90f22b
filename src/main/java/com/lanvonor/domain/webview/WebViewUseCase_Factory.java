/*
 * Dagger factory that builds a WebViewUseCase from a single WebViewRepository provider. create
 * wraps the provider in a new factory. get reads the provider and hands the repository to
 * newInstance, which constructs a new use case on every call.
 */
package com.lanvonor.domain.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewUseCase_Factory implements Factory<WebViewUseCase> {
  private final Provider<WebViewRepository> repositoryProvider;

  public WebViewUseCase_Factory(Provider<WebViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewUseCase_Factory create(Provider<WebViewRepository> repositoryProvider) {
    return new WebViewUseCase_Factory(repositoryProvider);
  }

  public static WebViewUseCase newInstance(WebViewRepository repository) {
    return new WebViewUseCase(repository);
  }
}
