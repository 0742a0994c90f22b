/*
 * Builds ChatImageDetailViewModel instances. Each get() pulls a ChatImageDetailUseCase from the
 * stored provider and hands it to newInstance, which constructs a new view model; create is the
 * static way to wrap a provider.
 */
package jp.co.lanvonor.fincapp.ui.newchat;

import com.lanvonor.domain.newchat.ChatImageDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatImageDetailViewModel_Factory implements Factory<ChatImageDetailViewModel> {
  private final Provider<ChatImageDetailUseCase> useCaseProvider;

  public ChatImageDetailViewModel_Factory(Provider<ChatImageDetailUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChatImageDetailViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static ChatImageDetailViewModel_Factory create(
      Provider<ChatImageDetailUseCase> useCaseProvider) {
    return new ChatImageDetailViewModel_Factory(useCaseProvider);
  }

  public static ChatImageDetailViewModel newInstance(ChatImageDetailUseCase useCase) {
    return new ChatImageDetailViewModel(useCase);
  }
}
