/*
 * Supplies PickUpActivitiesUseCase objects to Dagger from one PickUpActivitiesRepository provider.
 * get resolves the provider and passes the repository to newInstance, which calls the constructor.
 */
package com.lanvonor.domain.pickupactivities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpActivitiesUseCase_Factory implements Factory<PickUpActivitiesUseCase> {
  private final Provider<PickUpActivitiesRepository> repositoryProvider;

  public PickUpActivitiesUseCase_Factory(Provider<PickUpActivitiesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickUpActivitiesUseCase get() {
    // The provider is resolved on every call, so each get returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static PickUpActivitiesUseCase_Factory create(
      Provider<PickUpActivitiesRepository> repositoryProvider) {
    return new PickUpActivitiesUseCase_Factory(repositoryProvider);
  }

  public static PickUpActivitiesUseCase newInstance(PickUpActivitiesRepository repository) {
    return new PickUpActivitiesUseCase(repository);
  }
}
