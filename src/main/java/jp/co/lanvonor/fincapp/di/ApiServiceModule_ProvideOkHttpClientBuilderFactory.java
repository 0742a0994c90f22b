/*
 * Supplies an OkHttpClient.Builder that ApiServiceModule.INSTANCE assembles from a Context, an
 * AccessTokenRepository and an AuthDataStore. On each call, get() resolves the three providers in
 * that order and passes them to the module, which must return a non-null builder. This is the only
 * factory shown that returns a builder rather than a service, and each call reaches the module
 * again.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import co.jp.lanvonor.data.oauth.AccessTokenRepository;
import co.jp.lanvonor.data.oauth.AuthDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final Provider<Context> contextProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  /**
   * The parameters must stay in the same order as in create() and provideOkHttpClientBuilder:
   * Context, token repository, data store.
   */
  public ApiServiceModule_ProvideOkHttpClientBuilderFactory(Provider<Context> contextProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<AuthDataStore> authDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.authDataStoreProvider = authDataStoreProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // All three providers are resolved before the module call, so a failure in any of them stops
    // construction before the module runs.
    return provideOkHttpClientBuilder(contextProvider.get(), accessTokenRepositoryProvider.get(), authDataStoreProvider.get());
  }

  public static ApiServiceModule_ProvideOkHttpClientBuilderFactory create(
      Provider<Context> contextProvider, Provider<AccessTokenRepository> accessTokenRepositoryProvider,Provider<AuthDataStore> authDataStoreProvider) {
    return new ApiServiceModule_ProvideOkHttpClientBuilderFactory(contextProvider, accessTokenRepositoryProvider,authDataStoreProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(Context context,
      AccessTokenRepository accessTokenRepository,AuthDataStore authDataStore) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideOkHttpClientBuilder(context, accessTokenRepository,authDataStore));
  }
}
