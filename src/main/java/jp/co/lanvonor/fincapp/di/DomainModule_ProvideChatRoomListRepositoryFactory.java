/*
 * Provides a ChatRoomListRepository built by DomainModule.INSTANCE from a
 * ChatRoomListRemoteDataStore. get() resolves the data-store provider and feeds the result to the
 * static provide method, which other code can also call directly with a data store it already
 * holds.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.ChatRoomListRemoteDataStore;
import com.lanvonor.domain.fichat.ChatRoomListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideChatRoomListRepositoryFactory implements Factory<ChatRoomListRepository> {
  private final Provider<ChatRoomListRemoteDataStore> remoteDataStoreProvider;

  public DomainModule_ProvideChatRoomListRepositoryFactory(
      Provider<ChatRoomListRemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public ChatRoomListRepository get() {
    // Each call runs the module method again; this factory keeps no earlier result.
    return provideChatRoomListRepository(remoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideChatRoomListRepositoryFactory create(
      Provider<ChatRoomListRemoteDataStore> remoteDataStoreProvider) {
    return new DomainModule_ProvideChatRoomListRepositoryFactory(remoteDataStoreProvider);
  }

  public static ChatRoomListRepository provideChatRoomListRepository(
      ChatRoomListRemoteDataStore remoteDataStore) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideChatRoomListRepository(remoteDataStore));
  }
}
