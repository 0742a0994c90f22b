/*
 * Dagger factory for ProgramChatRepositoryImpl, which is backed by NewChatApiService from the
 * newchat package rather than by the mission program API. get() resolves the chat service from its
 * provider and passes it to newInstance; create() wraps a provider.
 */
package com.lanvonor.data.program;

import com.lanvonor.data.newchat.NewChatApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramChatRepositoryImpl_Factory implements Factory<ProgramChatRepositoryImpl> {
  private final Provider<NewChatApiService> fincNewChatApiServiceProvider;

  public ProgramChatRepositoryImpl_Factory(
      Provider<NewChatApiService> fincNewChatApiServiceProvider) {
    this.fincNewChatApiServiceProvider = fincNewChatApiServiceProvider;
  }

  @Override
  public ProgramChatRepositoryImpl get() {
    // Each call constructs a new repository, and the provider decides whether the chat service
    // instance is shared.
    return newInstance(fincNewChatApiServiceProvider.get());
  }

  public static ProgramChatRepositoryImpl_Factory create(
      Provider<NewChatApiService> fincNewChatApiServiceProvider) {
    return new ProgramChatRepositoryImpl_Factory(fincNewChatApiServiceProvider);
  }

  public static ProgramChatRepositoryImpl newInstance(NewChatApiService fincNewChatApiService) {
    return new ProgramChatRepositoryImpl(fincNewChatApiService);
  }
}
