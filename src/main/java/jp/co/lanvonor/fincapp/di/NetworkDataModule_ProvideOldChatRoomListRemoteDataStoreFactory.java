/*
 * Supplies an OldChatRoomListRemoteDataStore by passing a FincChatApiService to
 * NetworkDataModule.INSTANCE and rejecting a null result. The service is obtained from the stored
 * provider each time get() runs.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.OldChatRoomListRemoteDataStore;
import com.lanvonor.data.service.FincChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideOldChatRoomListRemoteDataStoreFactory implements Factory<OldChatRoomListRemoteDataStore> {
  /**
   * This is the only dependency, and it must be non-null by the time get() runs, because get()
   * calls it directly.
   */
  private final Provider<FincChatApiService> chatApiServiceProvider;

  public NetworkDataModule_ProvideOldChatRoomListRemoteDataStoreFactory(
      Provider<FincChatApiService> chatApiServiceProvider) {
    this.chatApiServiceProvider = chatApiServiceProvider;
  }

  @Override
  public OldChatRoomListRemoteDataStore get() {
    return provideOldChatRoomListRemoteDataStore(chatApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideOldChatRoomListRemoteDataStoreFactory create(
      Provider<FincChatApiService> chatApiServiceProvider) {
    // Works the same as the constructor, and each call makes a new factory.
    return new NetworkDataModule_ProvideOldChatRoomListRemoteDataStoreFactory(chatApiServiceProvider);
  }

  public static OldChatRoomListRemoteDataStore provideOldChatRoomListRemoteDataStore(
      FincChatApiService chatApiService) {
    // Throws NullPointerException here if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideOldChatRoomListRemoteDataStore(chatApiService));
  }
}
