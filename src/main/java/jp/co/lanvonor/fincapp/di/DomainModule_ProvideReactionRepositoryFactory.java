/*
 * Maps a ReactionRepositoryImpl onto the ReactionRepository interface: the factory keeps a
 * Provider of the implementation, and each get() resolves it and passes it to
 * DomainModule.INSTANCE, whose non-null result is handed back.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.letter.ReactionRepositoryImpl;
import com.lanvonor.domain.letter.ReactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvideReactionRepositoryFactory implements Factory<ReactionRepository> {
  // Supplies the concrete implementation rather than the interface type.
  private final Provider<ReactionRepositoryImpl> repoProvider;

  public DomainModule_ProvideReactionRepositoryFactory(
      Provider<ReactionRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReactionRepository get() {
    // Each call resolves the Provider again and keeps nothing.
    return provideReactionRepository(repoProvider.get());
  }

  public static DomainModule_ProvideReactionRepositoryFactory create(
      Provider<ReactionRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideReactionRepositoryFactory(repoProvider);
  }

  public static ReactionRepository provideReactionRepository(ReactionRepositoryImpl repo) {
    // A null from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideReactionRepository(repo));
  }
}
