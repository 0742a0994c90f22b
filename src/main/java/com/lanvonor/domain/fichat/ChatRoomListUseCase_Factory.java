/*
 * Creates ChatRoomListUseCase objects for Dagger from two providers, one for the chat room list
 * repository and one for schedulers. get() resolves both and delegates to the static newInstance,
 * which callers can also use directly with ready-made dependencies.
 */
package com.lanvonor.domain.fichat;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChatRoomListUseCase_Factory implements Factory<ChatRoomListUseCase> {
  // Gives the use case the repository for loading tagged, cursor-paged room lists.
  private final Provider<ChatRoomListRepository> chatRoomListRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatRoomListUseCase_Factory(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.chatRoomListRepositoryProvider = chatRoomListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatRoomListUseCase get() {
    // Asks each provider for a value on every call instead of caching, so repeated get() calls
    // return distinct use case objects.
    return newInstance(chatRoomListRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ChatRoomListUseCase_Factory create(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatRoomListUseCase_Factory(chatRoomListRepositoryProvider, schedulerProvider);
  }

  public static ChatRoomListUseCase newInstance(ChatRoomListRepository chatRoomListRepository,
      SchedulerProvider schedulerProvider) {
    return new ChatRoomListUseCase(chatRoomListRepository, schedulerProvider);
  }
}
