/*
 * Builds a ChatRoomListUseCase from a ChatRoomListRepository and a SchedulerProvider, fetching
 * both from providers on each get(). The static provide method passes them to
 * DomainModule.INSTANCE and fails on a null result. The repository it consumes has the same type
 * that DomainModule_ProvideChatRoomListRepositoryFactory yields, so the two factories chain when
 * wired together.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.fichat.ChatRoomListRepository;
import com.lanvonor.domain.fichat.ChatRoomListUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideChatRoomListUseCaseFactory implements Factory<ChatRoomListUseCase> {
  private final Provider<ChatRoomListRepository> chatRoomListRepositoryProvider;

  /**
   * Supplies the SchedulerProvider handed to the use case alongside the repository.
   */
  private final Provider<SchedulerProvider> providerProvider;

  public DomainModule_ProvideChatRoomListUseCaseFactory(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    this.chatRoomListRepositoryProvider = chatRoomListRepositoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ChatRoomListUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // scheduler provider.
    return provideChatRoomListUseCase(chatRoomListRepositoryProvider.get(), providerProvider.get());
  }

  public static DomainModule_ProvideChatRoomListUseCaseFactory create(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    return new DomainModule_ProvideChatRoomListUseCaseFactory(chatRoomListRepositoryProvider, providerProvider);
  }

  public static ChatRoomListUseCase provideChatRoomListUseCase(
      ChatRoomListRepository chatRoomListRepository, SchedulerProvider provider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideChatRoomListUseCase(chatRoomListRepository, provider));
  }
}
