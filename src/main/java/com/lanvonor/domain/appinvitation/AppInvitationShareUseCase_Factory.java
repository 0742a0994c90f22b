/*
 * Dagger factory that builds AppInvitationShareUseCase from a provider of AuthRepository.
 */
package com.lanvonor.domain.appinvitation;

import com.lanvonor.domain.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInvitationShareUseCase_Factory implements Factory<AppInvitationShareUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AppInvitationShareUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Pulls a repository from the provider and builds a fresh use case on each call, so no instance
   * is cached here.
   */
  @Override
  public AppInvitationShareUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static AppInvitationShareUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AppInvitationShareUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly, without a provider.
   */
  public static AppInvitationShareUseCase newInstance(AuthRepository authRepository) {
    return new AppInvitationShareUseCase(authRepository);
  }
}
