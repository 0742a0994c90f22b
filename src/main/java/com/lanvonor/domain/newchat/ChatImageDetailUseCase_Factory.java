/*
 * Dagger factory that builds a ChatImageDetailUseCase from a room-message repository and a
 * scheduler provider. Both providers are stored at construction. Each get() asks them for fresh
 * values and passes them, repository first, to newInstance, so whether instances are shared
 * depends on how those providers are bound.
 */
package com.lanvonor.domain.newchat;

import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatImageDetailUseCase_Factory implements Factory<ChatImageDetailUseCase> {
  private final Provider<RoomMessageRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatImageDetailUseCase_Factory(Provider<RoomMessageRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatImageDetailUseCase get() {
    // The providers are consulted on every call, not once at construction.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }

  public static ChatImageDetailUseCase_Factory create(
      Provider<RoomMessageRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatImageDetailUseCase_Factory(repositoryProvider, schedulerProvider);
  }

  public static ChatImageDetailUseCase newInstance(RoomMessageRepository repository,
      SchedulerProvider schedulerProvider) {
    return new ChatImageDetailUseCase(repository, schedulerProvider);
  }
}
