/*
 * Builds ChatCountUseCase instances for Dagger. The factory holds providers for the chat room list
 * repository and the scheduler provider. Each get() call pulls values from both and hands them to
 * newInstance, which simply calls the constructor.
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
public final class ChatCountUseCase_Factory implements Factory<ChatCountUseCase> {
  // Supplies the repository that the use case reads chat room summaries from.
  private final Provider<ChatRoomListRepository> chatRoomListRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatCountUseCase_Factory(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.chatRoomListRepositoryProvider = chatRoomListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatCountUseCase get() {
    // Both providers are resolved on every call, so each get() builds a new use case; whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(chatRoomListRepositoryProvider.get(), schedulerProvider.get());
  }

  public static ChatCountUseCase_Factory create(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatCountUseCase_Factory(chatRoomListRepositoryProvider, schedulerProvider);
  }

  public static ChatCountUseCase newInstance(ChatRoomListRepository chatRoomListRepository,
      SchedulerProvider schedulerProvider) {
    return new ChatCountUseCase(chatRoomListRepository, schedulerProvider);
  }
}
