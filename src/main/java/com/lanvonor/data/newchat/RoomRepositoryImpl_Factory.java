/*
 * Dagger factory that builds a RoomRepositoryImpl around the same NewChatApiService type. create
 * wraps a provider, and newInstance constructs the repository from a service it is given.
 */
package com.lanvonor.data.newchat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RoomRepositoryImpl_Factory implements Factory<RoomRepositoryImpl> {
  private final Provider<NewChatApiService> newChatApiServiceProvider;

  public RoomRepositoryImpl_Factory(Provider<NewChatApiService> newChatApiServiceProvider) {
    this.newChatApiServiceProvider = newChatApiServiceProvider;
  }

  @Override
  public RoomRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository; sharing follows the
    // provider's scope.
    return newInstance(newChatApiServiceProvider.get());
  }

  public static RoomRepositoryImpl_Factory create(
      Provider<NewChatApiService> newChatApiServiceProvider) {
    return new RoomRepositoryImpl_Factory(newChatApiServiceProvider);
  }

  public static RoomRepositoryImpl newInstance(NewChatApiService newChatApiService) {
    return new RoomRepositoryImpl(newChatApiService);
  }
}
