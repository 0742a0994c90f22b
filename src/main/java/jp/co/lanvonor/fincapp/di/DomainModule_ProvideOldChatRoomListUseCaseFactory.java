/*
 * Supplies an OldChatRoomListUseCase whose only dependency is an OldChatRoomListRepository; unlike
 * the navigator and NPS use cases, it is given no SchedulerProvider. get() resolves the repository
 * from its Provider, and the static provide method hands it to DomainModule.INSTANCE, failing with
 * a NullPointerException on a null result.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.domain.fichat.OldChatRoomListRepository;
import com.lanvonor.domain.fichat.OldChatRoomListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOldChatRoomListUseCaseFactory implements Factory<OldChatRoomListUseCase> {
  private final Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider;

  public DomainModule_ProvideOldChatRoomListUseCaseFactory(
      Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider) {
    this.oldChatRoomListRepositoryProvider = oldChatRoomListRepositoryProvider;
  }

  @Override
  public OldChatRoomListUseCase get() {
    // Each call repeats the lookup; nothing is held between calls.
    return provideOldChatRoomListUseCase(oldChatRoomListRepositoryProvider.get());
  }

  public static DomainModule_ProvideOldChatRoomListUseCaseFactory create(
      Provider<OldChatRoomListRepository> oldChatRoomListRepositoryProvider) {
    return new DomainModule_ProvideOldChatRoomListUseCaseFactory(oldChatRoomListRepositoryProvider);
  }

  public static OldChatRoomListUseCase provideOldChatRoomListUseCase(
      OldChatRoomListRepository oldChatRoomListRepository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOldChatRoomListUseCase(oldChatRoomListRepository));
  }
}
