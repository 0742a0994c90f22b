/*
 * Dagger factory that builds CommunityChatRoomListUseCase from a ChatRoomListRepository and a
 * SchedulerProvider. Each get call asks both stored providers for an instance and passes them to
 * newInstance, so the use case receives whatever scoping those providers apply. create wraps the
 * providers, and newInstance builds the use case directly when the dependencies are already at
 * hand.
 */
package com.lanvonor.domain.community;

import com.lanvonor.domain.fichat.ChatRoomListRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityChatRoomListUseCase_Factory implements Factory<CommunityChatRoomListUseCase> {
  private final Provider<ChatRoomListRepository> chatRoomListRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CommunityChatRoomListUseCase_Factory(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.chatRoomListRepositoryProvider = chatRoomListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CommunityChatRoomListUseCase get() {
    // Resolves the repository before the scheduler, matching the use case's constructor order.
    return newInstance(chatRoomListRepositoryProvider.get(), schedulerProvider.get());
  }

  public static CommunityChatRoomListUseCase_Factory create(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CommunityChatRoomListUseCase_Factory(chatRoomListRepositoryProvider, schedulerProvider);
  }

  public static CommunityChatRoomListUseCase newInstance(
      ChatRoomListRepository chatRoomListRepository, SchedulerProvider schedulerProvider) {
    return new CommunityChatRoomListUseCase(chatRoomListRepository, schedulerProvider);
  }
}
