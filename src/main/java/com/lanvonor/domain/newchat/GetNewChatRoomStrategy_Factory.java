/*
 * Assisted-injection factory for GetNewChatRoomStrategy: the caller supplies the NewRoomId per
 * call, while the room repository and the OpenedNewChatStrategy factory come from injected
 * providers. Because get takes an argument, this class does not implement Dagger's Factory;
 * GetNewChatRoomStrategy_Factory_Impl wraps it to expose GetNewChatRoomStrategy.Factory.
 */
package com.lanvonor.domain.newchat;

import javax.inject.Provider;

public final class GetNewChatRoomStrategy_Factory {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<OpenedNewChatStrategy.Factory> openedNewChatStrategyFactoryProvider;

  public GetNewChatRoomStrategy_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<OpenedNewChatStrategy.Factory> openedNewChatStrategyFactoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.openedNewChatStrategyFactoryProvider = openedNewChatStrategyFactoryProvider;
  }

  public GetNewChatRoomStrategy get(NewRoomId newRoomId) {
    // Each call builds a new strategy and queries both providers again, so nothing about a given
    // room id is kept here.
    return newInstance(newRoomId, roomRepositoryProvider.get(), openedNewChatStrategyFactoryProvider.get());
  }

  public static GetNewChatRoomStrategy_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<OpenedNewChatStrategy.Factory> openedNewChatStrategyFactoryProvider) {
    return new GetNewChatRoomStrategy_Factory(roomRepositoryProvider, openedNewChatStrategyFactoryProvider);
  }

  public static GetNewChatRoomStrategy newInstance(NewRoomId newRoomId,
      RoomRepository roomRepository, OpenedNewChatStrategy.Factory openedNewChatFactory) {
    return new GetNewChatRoomStrategy(newRoomId, roomRepository, openedNewChatFactory);
  }
}
