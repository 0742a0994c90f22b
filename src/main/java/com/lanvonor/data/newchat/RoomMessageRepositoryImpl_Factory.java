/*
 * Dagger factory that builds a RoomMessageRepositoryImpl around a NewChatApiService. create wraps
 * a provider in the factory, and newInstance constructs the repository from a service it is given.
 */
package com.lanvonor.data.newchat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RoomMessageRepositoryImpl_Factory implements Factory<RoomMessageRepositoryImpl> {
  private final Provider<NewChatApiService> newChatApiServiceProvider;

  public RoomMessageRepositoryImpl_Factory(
      Provider<NewChatApiService> newChatApiServiceProvider) {
    this.newChatApiServiceProvider = newChatApiServiceProvider;
  }

  @Override
  public RoomMessageRepositoryImpl get() {
    // Each call asks the provider again and returns a new repository; sharing follows the
    // provider's scope.
    return newInstance(newChatApiServiceProvider.get());
  }

  public static RoomMessageRepositoryImpl_Factory create(
      Provider<NewChatApiService> newChatApiServiceProvider) {
    return new RoomMessageRepositoryImpl_Factory(newChatApiServiceProvider);
  }

  public static RoomMessageRepositoryImpl newInstance(NewChatApiService newChatApiService) {
    return new RoomMessageRepositoryImpl(newChatApiService);
  }
}
