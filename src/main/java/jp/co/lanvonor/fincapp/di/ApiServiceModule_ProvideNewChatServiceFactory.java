/*
 * Supplies NewChatApiService by passing a Context from its provider to
 * ApiServiceModule.INSTANCE.provideNewChatService each time get() runs. checkNotNullFromProvides
 * turns a null from the module into NullPointerException, so injection fails at once rather than
 * handing out null.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.newchat.NewChatApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideNewChatServiceFactory
    implements Factory<NewChatApiService> {
  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideNewChatServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewChatApiService get() {
    return provideNewChatService(contextProvider.get());
  }

  public static ApiServiceModule_ProvideNewChatServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideNewChatServiceFactory(contextProvider);
  }

  public static NewChatApiService provideNewChatService(Context context) {
    return Preconditions.checkNotNullFromProvides(
        ApiServiceModule.INSTANCE.provideNewChatService(context));
  }
}
