/*
 * Exposes a RoomRepositoryImpl as the RoomRepository interface. get() fetches the implementation
 * from its Provider, and the static provideNewChatRoomRepository passes it to
 * DomainModule.INSTANCE, throwing a NullPointerException if the module returns null.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.newchat.RoomRepositoryImpl;
import com.lanvonor.domain.newchat.RoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNewChatRoomRepositoryFactory implements Factory<RoomRepository> {
  private final Provider<RoomRepositoryImpl> repoProvider;

  public DomainModule_ProvideNewChatRoomRepositoryFactory(
      Provider<RoomRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RoomRepository get() {
    // No result is kept, so each call repeats both the Provider lookup and the module call.
    return provideNewChatRoomRepository(repoProvider.get());
  }

  public static DomainModule_ProvideNewChatRoomRepositoryFactory create(
      Provider<RoomRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideNewChatRoomRepositoryFactory(repoProvider);
  }

  public static RoomRepository provideNewChatRoomRepository(RoomRepositoryImpl repo) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNewChatRoomRepository(repo));
  }
}
