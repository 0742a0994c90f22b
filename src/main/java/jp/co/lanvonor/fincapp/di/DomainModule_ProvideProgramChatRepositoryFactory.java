/*
 * Binds the ProgramChatRepository interface to a ProgramChatRepositoryImpl: the factory holds a
 * Provider of the implementation, and each get() resolves it and passes it to
 * DomainModule.INSTANCE, whose result is returned as the interface type.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.ProgramChatRepositoryImpl;
import com.lanvonor.domain.program.ProgramChatRepository;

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
public final class DomainModule_ProvideProgramChatRepositoryFactory implements Factory<ProgramChatRepository> {
  // Supplies the concrete implementation; read only inside get().
  private final Provider<ProgramChatRepositoryImpl> repoProvider;

  public DomainModule_ProvideProgramChatRepositoryFactory(
      Provider<ProgramChatRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProgramChatRepository get() {
    // Fresh resolution per call; this class stores neither the implementation nor the result.
    return provideProgramChatRepository(repoProvider.get());
  }

  public static DomainModule_ProvideProgramChatRepositoryFactory create(
      Provider<ProgramChatRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideProgramChatRepositoryFactory(repoProvider);
  }

  public static ProgramChatRepository provideProgramChatRepository(ProgramChatRepositoryImpl repo) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProgramChatRepository(repo));
  }
}
