/*
 * Builds ChatRoomListViewModel from two use cases supplied by Dagger providers. create only wraps
 * the providers. Each get() call asks both providers for an instance and passes them to
 * newInstance, so whether the use cases are shared or fresh depends on how the providers are
 * scoped.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import com.lanvonor.domain.fichat.OldChatRoomListUseCase;
import com.lanvonor.domain.fichat.ProfessionalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomListViewModel_Factory implements Factory<ChatRoomListViewModel> {
  private final Provider<OldChatRoomListUseCase> oldChatRoomListUseCaseProvider;

  private final Provider<ProfessionalUseCase> professionalUseCaseProvider;

  public ChatRoomListViewModel_Factory(
      Provider<OldChatRoomListUseCase> oldChatRoomListUseCaseProvider,
      Provider<ProfessionalUseCase> professionalUseCaseProvider) {
    this.oldChatRoomListUseCaseProvider = oldChatRoomListUseCaseProvider;
    this.professionalUseCaseProvider = professionalUseCaseProvider;
  }

  @Override
  public ChatRoomListViewModel get() {
    // Reads the old chat room list provider first and the professional provider second, matching
    // the constructor's parameter order.
    return newInstance(oldChatRoomListUseCaseProvider.get(), professionalUseCaseProvider.get());
  }

  public static ChatRoomListViewModel_Factory create(
      Provider<OldChatRoomListUseCase> oldChatRoomListUseCaseProvider,
      Provider<ProfessionalUseCase> professionalUseCaseProvider) {
    return new ChatRoomListViewModel_Factory(oldChatRoomListUseCaseProvider, professionalUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build the view model without going through
   * providers.
   */
  public static ChatRoomListViewModel newInstance(OldChatRoomListUseCase oldChatRoomListUseCase,
      ProfessionalUseCase professionalUseCase) {
    return new ChatRoomListViewModel(oldChatRoomListUseCase, professionalUseCase);
  }
}
