/*
 * Exposes an ActionRepositoryImpl as the ActionRepository interface: get() resolves the
 * implementation from its Provider and hands it to DomainModule.INSTANCE, whose null-checked
 * return value is what callers receive.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.program.ActionRepositoryImpl;
import com.lanvonor.domain.program.ActionRepository;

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
public final class DomainModule_ProvideProgramActionRepositoryFactory implements Factory<ActionRepository> {
  // Supplies the concrete implementation type, not the interface the factory produces.
  private final Provider<ActionRepositoryImpl> repoProvider;

  public DomainModule_ProvideProgramActionRepositoryFactory(
      Provider<ActionRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ActionRepository get() {
    return provideProgramActionRepository(repoProvider.get());
  }

  public static DomainModule_ProvideProgramActionRepositoryFactory create(
      Provider<ActionRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideProgramActionRepositoryFactory(repoProvider);
  }

  public static ActionRepository provideProgramActionRepository(ActionRepositoryImpl repo) {
    // The module's result is passed on unchanged unless it is null, which raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideProgramActionRepository(repo));
  }
}
