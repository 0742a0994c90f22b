/*
 * Adapts ChatDefaultHandler_Factory to the ChatDefaultHandler.Factory interface. The instance
 * create forwards the scope and room id to the delegate. The static create wraps a single adapter
 * in an InstanceFactory, so each request for the interface yields that same object.
 */
package jp.co.lanvonor.fincapp.ui.newchat;

import com.lanvonor.domain.newchat.NewRoomId;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ChatDefaultHandler_Factory_Impl implements ChatDefaultHandler.Factory {
  private final ChatDefaultHandler_Factory delegateFactory;

  ChatDefaultHandler_Factory_Impl(ChatDefaultHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatDefaultHandler create(CoroutineScope backgroundScope,
      NewRoomId preNewRoomId) {
    return delegateFactory.get(backgroundScope,preNewRoomId);
  }

  public static Provider<ChatDefaultHandler.Factory> create(
      ChatDefaultHandler_Factory delegateFactory) {
    return InstanceFactory.create(new ChatDefaultHandler_Factory_Impl(delegateFactory));
  }
}
