/*
 * Adapts OpenedNewChatStrategy_Factory to the OpenedNewChatStrategy.Factory interface by
 * forwarding create(newChatRoom) to the delegate's get. The static create wraps a single adapter
 * in an InstanceFactory, so each request yields that same object. GetNewChatRoomStrategy_Factory
 * consumes it through a provider of this Factory type.
 */
package com.lanvonor.domain.newchat;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OpenedNewChatStrategy_Factory_Impl implements OpenedNewChatStrategy.Factory {
  private final OpenedNewChatStrategy_Factory delegateFactory;

  OpenedNewChatStrategy_Factory_Impl(OpenedNewChatStrategy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OpenedNewChatStrategy create(NewChatRoom newChatRoom) {
    return delegateFactory.get(newChatRoom);
  }

  public static Provider<OpenedNewChatStrategy.Factory> create(
      OpenedNewChatStrategy_Factory delegateFactory) {
    return InstanceFactory.create(new OpenedNewChatStrategy_Factory_Impl(delegateFactory));
  }
}
