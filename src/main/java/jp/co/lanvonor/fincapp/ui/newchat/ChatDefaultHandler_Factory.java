/*
 * Creates ChatDefaultHandler objects from two kinds of input: a coroutine scope and a room id
 * passed in on each call, and an Application and a GetNewChatRoomStrategy.Factory taken from
 * providers. It does not implement Dagger's Factory, because get needs those per-call arguments.
 * ChatDefaultHandler_Factory_Impl wraps it to expose the ChatDefaultHandler.Factory interface.
 */
package jp.co.lanvonor.fincapp.ui.newchat;

import android.app.Application;

import com.lanvonor.domain.newchat.GetNewChatRoomStrategy;
import com.lanvonor.domain.newchat.NewRoomId;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ChatDefaultHandler_Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<GetNewChatRoomStrategy.Factory> getNewChatRoomStrategyFactoryProvider;

  public ChatDefaultHandler_Factory(Provider<Application> applicationProvider,
      Provider<GetNewChatRoomStrategy.Factory> getNewChatRoomStrategyFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.getNewChatRoomStrategyFactoryProvider = getNewChatRoomStrategyFactoryProvider;
  }

  /**
   * Both providers are read on every call rather than once in the constructor, so each handler
   * receives whatever instances they return at that moment.
   */
  public ChatDefaultHandler get(CoroutineScope backgroundScope, NewRoomId newRoomId) {
    return newInstance(backgroundScope, newRoomId, applicationProvider.get(), getNewChatRoomStrategyFactoryProvider.get());
  }

  public static ChatDefaultHandler_Factory create(Provider<Application> applicationProvider,
      Provider<GetNewChatRoomStrategy.Factory> getNewChatRoomStrategyFactoryProvider) {
    return new ChatDefaultHandler_Factory(applicationProvider, getNewChatRoomStrategyFactoryProvider);
  }

  public static ChatDefaultHandler newInstance(CoroutineScope backgroundScope, NewRoomId newRoomId,
      Application application, GetNewChatRoomStrategy.Factory getNewChatRoomStrategyFactory) {
    return new ChatDefaultHandler(backgroundScope, newRoomId, application, getNewChatRoomStrategyFactory);
  }
}
