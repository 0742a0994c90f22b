/*
 * Produces OldChatRoomListUseCase objects for Dagger, needing only a provider of the offset-paged
 * room list repository. get() resolves that provider and passes the result to newInstance, which
 * calls the constructor.
 */
package com.lanvonor.domain.fichat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OldChatRoomListUseCase_Factory implements Factory<OldChatRoomListUseCase> {
  private final Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider;

  public OldChatRoomListUseCase_Factory(
      Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider) {
    this.oldChatRoomListRepositoryProvider = oldChatRoomListRepositoryProvider;
  }

  @Override
  public OldChatRoomListUseCase get() {
    // The provider is queried on each call, so a fresh use case is made each time; sharing of the
    // repository depends on its scoping.
    return newInstance(oldChatRoomListRepositoryProvider.get());
  }

  public static OldChatRoomListUseCase_Factory create(
      Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider) {
    return new OldChatRoomListUseCase_Factory(oldChatRoomListRepositoryProvider);
  }

  public static OldChatRoomListUseCase newInstance(
      OldChatRoomListRepository oldChatRoomListRepository) {
    return new OldChatRoomListUseCase(oldChatRoomListRepository);
  }
}
