/*
 * Binds the RoomMessageRepository interface to RoomMessageRepositoryImpl by passing an
 * implementation instance through DomainModule.INSTANCE. get() takes the implementation from its
 * Provider on each call. The static provide method returns the module's result after a non-null
 * check, and consumers see it only through the interface type.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.newchat.RoomMessageRepositoryImpl;
import com.lanvonor.domain.newchat.RoomMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNewChatRoomMessageRepositoryFactory implements Factory<RoomMessageRepository> {
  private final Provider<RoomMessageRepositoryImpl> repoProvider;

  public DomainModule_ProvideNewChatRoomMessageRepositoryFactory(
      Provider<RoomMessageRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RoomMessageRepository get() {
    return provideNewChatRoomMessageRepository(repoProvider.get());
  }

  public static DomainModule_ProvideNewChatRoomMessageRepositoryFactory create(
      Provider<RoomMessageRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideNewChatRoomMessageRepositoryFactory(repoProvider);
  }

  public static RoomMessageRepository provideNewChatRoomMessageRepository(
      RoomMessageRepositoryImpl repo) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNewChatRoomMessageRepository(repo));
  }
}
