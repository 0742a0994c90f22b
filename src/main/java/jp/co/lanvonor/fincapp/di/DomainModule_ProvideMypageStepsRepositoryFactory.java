/*
 * Exposes MypageStepRepositoryImpl under the MypageStepsRepository interface type by passing it to
 * DomainModule.INSTANCE.provideMypageStepsRepository. Both types come from the app's mypage steps
 * package, not the domain layer the other factories here use.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepRepositoryImpl;
import jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMypageStepsRepositoryFactory implements Factory<MypageStepsRepository> {
  // The injector must be able to construct MypageStepRepositoryImpl, because this provider yields
  // that concrete type.
  private final Provider<MypageStepRepositoryImpl> repoProvider;

  public DomainModule_ProvideMypageStepsRepositoryFactory(
      Provider<MypageStepRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MypageStepsRepository get() {
    // Each call fetches the implementation again and re-runs the module method; this class caches
    // nothing.
    return provideMypageStepsRepository(repoProvider.get());
  }

  public static DomainModule_ProvideMypageStepsRepositoryFactory create(
      Provider<MypageStepRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideMypageStepsRepositoryFactory(repoProvider);
  }

  public static MypageStepsRepository provideMypageStepsRepository(MypageStepRepositoryImpl repo) {
    // Null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMypageStepsRepository(repo));
  }
}
