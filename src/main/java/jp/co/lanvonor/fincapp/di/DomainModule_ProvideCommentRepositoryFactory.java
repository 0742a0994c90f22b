/*
 * Provides a CommentRepository made by DomainModule.INSTANCE from a CommentRemoteDataStore. get()
 * resolves the data-store provider and passes its value through the static provide method. That
 * method checks the result, so a module that returns null fails at injection and not at some later
 * use.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.CommentRemoteDataStore;
import com.lanvonor.domain.letter.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final Provider<CommentRemoteDataStore> commentRemoteDataStoreProvider;

  public DomainModule_ProvideCommentRepositoryFactory(
      Provider<CommentRemoteDataStore> commentRemoteDataStoreProvider) {
    this.commentRemoteDataStoreProvider = commentRemoteDataStoreProvider;
  }

  @Override
  public CommentRepository get() {
    // Each call fetches the data store and asks the module again.
    return provideCommentRepository(commentRemoteDataStoreProvider.get());
  }

  public static DomainModule_ProvideCommentRepositoryFactory create(
      Provider<CommentRemoteDataStore> commentRemoteDataStoreProvider) {
    return new DomainModule_ProvideCommentRepositoryFactory(commentRemoteDataStoreProvider);
  }

  public static CommentRepository provideCommentRepository(
      CommentRemoteDataStore commentRemoteDataStore) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCommentRepository(commentRemoteDataStore));
  }
}
