/*
 * Builds a CommunityChatRoomListUseCase from the same ChatRoomListRepository type the chat room
 * list use case consumes, plus a SchedulerProvider. get() resolves the repository provider, then
 * the scheduler provider, and passes both to DomainModule.INSTANCE through the static provide
 * method, which throws on a null result. The repository type comes from the fichat package while
 * the use case sits under community, so both imports are needed.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.community.CommunityChatRoomListUseCase;
import com.lanvonor.domain.fichat.ChatRoomListRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommunityChatRoomListUseCaseFactory implements Factory<CommunityChatRoomListUseCase> {
  /**
   * Same repository type as in DomainModule_ProvideChatRoomListUseCaseFactory; whether both
   * factories receive one instance depends on how the providers are bound.
   */
  private final Provider<ChatRoomListRepository> chatRoomListRepositoryProvider;

  private final Provider<SchedulerProvider> providerProvider;

  public DomainModule_ProvideCommunityChatRoomListUseCaseFactory(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    this.chatRoomListRepositoryProvider = chatRoomListRepositoryProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommunityChatRoomListUseCase get() {
    return provideCommunityChatRoomListUseCase(chatRoomListRepositoryProvider.get(), providerProvider.get());
  }

  public static DomainModule_ProvideCommunityChatRoomListUseCaseFactory create(
      Provider<ChatRoomListRepository> chatRoomListRepositoryProvider,
      Provider<SchedulerProvider> providerProvider) {
    return new DomainModule_ProvideCommunityChatRoomListUseCaseFactory(chatRoomListRepositoryProvider, providerProvider);
  }

  public static CommunityChatRoomListUseCase provideCommunityChatRoomListUseCase(
      ChatRoomListRepository chatRoomListRepository, SchedulerProvider provider) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCommunityChatRoomListUseCase(chatRoomListRepository, provider));
  }
}
