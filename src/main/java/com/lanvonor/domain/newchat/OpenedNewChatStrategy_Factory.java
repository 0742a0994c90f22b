/*
 * Assisted-injection factory for OpenedNewChatStrategy: the NewChatRoom is passed per call, while
 * the scheduler provider and room-message repository come from injected providers. newInstance
 * passes the room first, then the scheduler, then the repository.
 * OpenedNewChatStrategy_Factory_Impl exposes this class through OpenedNewChatStrategy.Factory.
 */
package com.lanvonor.domain.newchat;

import com.lanvonor.domain.util.SchedulerProvider;

import javax.inject.Provider;

public final class OpenedNewChatStrategy_Factory {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RoomMessageRepository> roomMessageRepositoryProvider;

  public OpenedNewChatStrategy_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<RoomMessageRepository> roomMessageRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.roomMessageRepositoryProvider = roomMessageRepositoryProvider;
  }

  public OpenedNewChatStrategy get(NewChatRoom room) {
    return newInstance(room, schedulerProvider.get(), roomMessageRepositoryProvider.get());
  }

  public static OpenedNewChatStrategy_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RoomMessageRepository> roomMessageRepositoryProvider) {
    return new OpenedNewChatStrategy_Factory(schedulerProvider, roomMessageRepositoryProvider);
  }

  public static OpenedNewChatStrategy newInstance(NewChatRoom room,
      SchedulerProvider schedulerProvider, RoomMessageRepository roomMessageRepository) {
    return new OpenedNewChatStrategy(room, schedulerProvider, roomMessageRepository);
  }
}
