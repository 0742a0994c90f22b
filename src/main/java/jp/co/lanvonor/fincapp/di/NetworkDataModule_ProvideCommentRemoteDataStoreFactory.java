/*
 * Creates a CommentRemoteDataStore from the letter API service through NetworkDataModule.INSTANCE.
 * get() resolves the stored Provider each time and delegates to the static helper. The same
 * FincLetterApiService type also feeds LetterRemoteDataStore, so both stores draw on one binding.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.CommentRemoteDataStore;
import com.lanvonor.data.service.FincLetterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkDataModule_ProvideCommentRemoteDataStoreFactory implements Factory<CommentRemoteDataStore> {
  private final Provider<FincLetterApiService> letterApiServiceProvider;

  public NetworkDataModule_ProvideCommentRemoteDataStoreFactory(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    this.letterApiServiceProvider = letterApiServiceProvider;
  }

  @Override
  public CommentRemoteDataStore get() {
    // The service is fetched from the Provider on each call and is not cached in this factory.
    return provideCommentRemoteDataStore(letterApiServiceProvider.get());
  }

  public static NetworkDataModule_ProvideCommentRemoteDataStoreFactory create(
      Provider<FincLetterApiService> letterApiServiceProvider) {
    return new NetworkDataModule_ProvideCommentRemoteDataStoreFactory(letterApiServiceProvider);
  }

  public static CommentRemoteDataStore provideCommentRemoteDataStore(
      FincLetterApiService letterApiService) {
    // Fails with a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkDataModule.INSTANCE.provideCommentRemoteDataStore(letterApiService));
  }
}
