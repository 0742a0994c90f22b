/*
 * Exposes a MySpaceBannerRepositoryImpl as the MySpaceBannerRepository interface by passing it to
 * DomainModule.INSTANCE.provideMySpaceBannerRepository. The MySpaceBannerUseCase factory below
 * needs that interface type.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.nec.lspfsvc.MySpaceBannerRepositoryImpl;
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DomainModule_ProvideMySpaceBannerRepositoryFactory implements Factory<MySpaceBannerRepository> {
  // Supplies the concrete implementation, so the injector must be able to construct
  // MySpaceBannerRepositoryImpl.
  private final Provider<MySpaceBannerRepositoryImpl> repoProvider;

  public DomainModule_ProvideMySpaceBannerRepositoryFactory(
      Provider<MySpaceBannerRepositoryImpl> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MySpaceBannerRepository get() {
    // Each call asks repoProvider again and re-runs the module method, with no caching here.
    return provideMySpaceBannerRepository(repoProvider.get());
  }

  public static DomainModule_ProvideMySpaceBannerRepositoryFactory create(
      Provider<MySpaceBannerRepositoryImpl> repoProvider) {
    return new DomainModule_ProvideMySpaceBannerRepositoryFactory(repoProvider);
  }

  public static MySpaceBannerRepository provideMySpaceBannerRepository(
      MySpaceBannerRepositoryImpl repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMySpaceBannerRepository(repo));
  }
}
