/*
 * Binds GoogleFitStepRepository to an instance that DomainModule.INSTANCE makes from a
 * GoogleFitStepRepositoryImpl, which get() pulls from the stored provider.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.step.GoogleFitStepRepositoryImpl;
import com.lanvonor.domain.step.GoogleFitStepRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGoogleFitStepRepositoryFactory implements Factory<GoogleFitStepRepository> {
  private final Provider<GoogleFitStepRepositoryImpl> repoProvider;

  public DomainModule_ProvideGoogleFitStepRepositoryFactory(
      Provider<GoogleFitStepRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GoogleFitStepRepository get() {
    return provideGoogleFitStepRepository(repoProvider.get());
  }

  public static DomainModule_ProvideGoogleFitStepRepositoryFactory create(
      Provider<GoogleFitStepRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideGoogleFitStepRepositoryFactory(repoProvider);
  }

  public static GoogleFitStepRepository provideGoogleFitStepRepository(
      GoogleFitStepRepositoryImpl repo) {
    // This static method does the whole conversion: it calls the module with the given
    // implementation and throws NullPointerException if the module returns null. The interface
    // handed out is therefore never null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGoogleFitStepRepository(repo));
  }
}
