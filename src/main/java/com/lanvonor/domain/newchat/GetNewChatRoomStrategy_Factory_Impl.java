/*
 * Adapts GetNewChatRoomStrategy_Factory to the GetNewChatRoomStrategy.Factory interface by
 * forwarding create(newRoomId) to the delegate's get. The static create wraps one adapter in an
 * InstanceFactory, so every injection of the Factory receives that same adapter.
 */
package com.lanvonor.domain.newchat;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GetNewChatRoomStrategy_Factory_Impl implements GetNewChatRoomStrategy.Factory {
  private final GetNewChatRoomStrategy_Factory delegateFactory;

  GetNewChatRoomStrategy_Factory_Impl(GetNewChatRoomStrategy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GetNewChatRoomStrategy create(NewRoomId newRoomId) {
    return delegateFactory.get(newRoomId);
  }

  public static Provider<GetNewChatRoomStrategy.Factory> create(
      GetNewChatRoomStrategy_Factory delegateFactory) {
    return InstanceFactory.create(new GetNewChatRoomStrategy_Factory_Impl(delegateFactory));
  }
}
