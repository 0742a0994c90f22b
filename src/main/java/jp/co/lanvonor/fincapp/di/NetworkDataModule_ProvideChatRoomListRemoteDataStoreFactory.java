/*
 * Turns a FincChatApiService into a ChatRoomListRemoteDataStore through
 * NetworkDataModule.INSTANCE. The factory keeps only the service Provider given to create(). get()
 * resolves that Provider and delegates to the static helper, so two get() calls produce two module
 * calls.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.fichat.ChatRoomListRemoteDataStore;
import com.lanvonor.data.service.FincChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideChatRoomListRemoteDataStoreFactory implements Factory<ChatRoomListRemoteDataStore> {
  private final Provider<FincChatApiService> fincChatApiServiceProvider;

  public NetworkDataModule_ProvideChatRoomListRemoteDataStoreFactory(
      Provider<FincChatApiService> fincChatApiServiceProvider) {
    this.fincChatApiServiceProvider = fincChatApiServiceProvider;
  }

  @Override
  public ChatRoomListRemoteDataStore get() {
    // Whether two stores share one chat API service depends on how the Provider is scoped, not on
    // this factory.
    return provideChatRoomListRemoteDataStore(fincChatApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideChatRoomListRemoteDataStoreFactory create(
      Provider<FincChatApiService> fincChatApiServiceProvider) {
    return new NetworkDataModule_ProvideChatRoomListRemoteDataStoreFactory(fincChatApiServiceProvider);
  }

  public static ChatRoomListRemoteDataStore provideChatRoomListRemoteDataStore(
      FincChatApiService fincChatApiService) {
    // A null from the module is rejected with a NullPointerException before it reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideChatRoomListRemoteDataStore(fincChatApiService));
  }
}
