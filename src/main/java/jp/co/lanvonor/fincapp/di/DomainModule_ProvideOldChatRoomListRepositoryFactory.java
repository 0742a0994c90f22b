/*
 * Builds an OldChatRoomListRepository from an OldChatRoomListRemoteDataStore. get() asks the
 * store's Provider on every call and passes the result to the static
 * provideOldChatRoomListRepository, which delegates to DomainModule.INSTANCE. The repository it
 * yields is the type that the OldChatRoomListUseCase factory takes as its input.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.OldChatRoomListRemoteDataStore;
import com.lanvonor.domain.fichat.OldChatRoomListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOldChatRoomListRepositoryFactory implements Factory<OldChatRoomListRepository> {
  private final Provider<OldChatRoomListRemoteDataStore> oldChatRoomListRemoteDataStoreProvider;

  public DomainModule_ProvideOldChatRoomListRepositoryFactory(
      Provider<OldChatRoomListRemoteDataStore> oldChatRoomListRemoteDataStoreProvider) {
    this.oldChatRoomListRemoteDataStoreProvider = oldChatRoomListRemoteDataStoreProvider;
  }

  @Override
  public OldChatRoomListRepository get() {
    return provideOldChatRoomListRepository(oldChatRoomListRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideOldChatRoomListRepositoryFactory create(
      Provider<OldChatRoomListRemoteDataStore> oldChatRoomListRemoteDataStoreProvider) {
    return new DomainModule_ProvideOldChatRoomListRepositoryFactory(oldChatRoomListRemoteDataStoreProvider);
  }

  public static OldChatRoomListRepository provideOldChatRoomListRepository(
      OldChatRoomListRemoteDataStore store) {
    // A null module result is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOldChatRoomListRepository(store));
  }
}
