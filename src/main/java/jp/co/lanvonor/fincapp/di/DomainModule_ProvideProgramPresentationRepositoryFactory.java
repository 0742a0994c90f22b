/*
 * Supplies a ProgramPresentationRepository by passing a ProgramPresentationRepositoryImpl to
 * DomainModule.INSTANCE and returning its result under the interface type. The implementation
 * arrives through the Provider given to create() or the constructor.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.ProgramPresentationRepositoryImpl;
import com.lanvonor.domain.program.ProgramPresentationRepository;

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
public final class DomainModule_ProvideProgramPresentationRepositoryFactory implements Factory<ProgramPresentationRepository> {
  // Resolved again on every get(), never at construction.
  private final Provider<ProgramPresentationRepositoryImpl> repoProvider;

  public DomainModule_ProvideProgramPresentationRepositoryFactory(
      Provider<ProgramPresentationRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ProgramPresentationRepository get() {
    // No caching: two get() calls make two Provider lookups and two module calls.
    return provideProgramPresentationRepository(repoProvider.get());
  }

  public static DomainModule_ProvideProgramPresentationRepositoryFactory create(
      Provider<ProgramPresentationRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideProgramPresentationRepositoryFactory(repoProvider);
  }

  public static ProgramPresentationRepository provideProgramPresentationRepository(
      ProgramPresentationRepositoryImpl repo) {
    // Static, so the module call can be made without a factory; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProgramPresentationRepository(repo));
  }
}
