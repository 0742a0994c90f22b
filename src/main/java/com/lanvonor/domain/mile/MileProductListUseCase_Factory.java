/*
 * Builds MileProductListUseCase objects from a single mile-use repository provider. The provider
 * is read once per get call and its value is passed to newInstance.
 */
package com.lanvonor.domain.mile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MileProductListUseCase_Factory implements Factory<MileProductListUseCase> {
  private final Provider<MileUseRepository> repositoryProvider;

  public MileProductListUseCase_Factory(Provider<MileUseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MileProductListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MileProductListUseCase_Factory create(
      Provider<MileUseRepository> repositoryProvider) {
    return new MileProductListUseCase_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly with a repository the caller already has, without going through
   * a provider.
   */
  public static MileProductListUseCase newInstance(MileUseRepository repository) {
    return new MileProductListUseCase(repository);
  }
}
