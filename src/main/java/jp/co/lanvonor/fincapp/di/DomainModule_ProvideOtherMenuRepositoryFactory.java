/*
 * Supplies an OtherMenuRepository built from six inputs: users, menu, banner and user-account
 * remote data stores, an Android Context and a connection-check data store. create() or the
 * constructor stores one Provider per input. Each get() resolves all six and passes them to
 * provideOtherMenuRepository. That method delegates to DomainModule.INSTANCE and rejects a null
 * result. The factory keeps no repository, so whether callers share one instance is decided
 * outside this class.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import co.jp.lanvonor.data.overflow.BannerRemoteDataStore;
import co.jp.lanvonor.data.overflow.UsersRemoteDataStore;
import co.jp.lanvonor.domain.overflow.OtherMenuRepository;

import com.lanvonor.data.menu.MenuRemoteDataStore;
import com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore;
import com.lanvonor.data.users.UsersAccountRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a javax.inject Provider, so it can be passed wherever an
 * OtherMenuRepository Provider is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DomainModule_ProvideOtherMenuRepositoryFactory implements Factory<OtherMenuRepository> {
  // Each Provider field is set once at construction and read on every get(); none is null-checked
  // here, so a null Provider only fails when get() runs.
  private final Provider<UsersRemoteDataStore> storeProvider;

  private final Provider<MenuRemoteDataStore> menuRemoteDataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BannerRemoteDataStore> bannerProvider;

  private final Provider<UsersAccountRemoteDataStore> usersAccountRemoteDataStoreProvider;

  private final Provider<LspfConnectCheckDataStore> lspfConnectCheckDataStoreProvider;

  public DomainModule_ProvideOtherMenuRepositoryFactory(
      Provider<UsersRemoteDataStore> storeProvider,
      Provider<MenuRemoteDataStore> menuRemoteDataStoreProvider, Provider<Context> contextProvider,
      Provider<BannerRemoteDataStore> bannerProvider,
      Provider<UsersAccountRemoteDataStore> usersAccountRemoteDataStoreProvider,
      Provider<LspfConnectCheckDataStore> lspfConnectCheckDataStoreProvider) {
    this.storeProvider = storeProvider;
    this.menuRemoteDataStoreProvider = menuRemoteDataStoreProvider;
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.usersAccountRemoteDataStoreProvider = usersAccountRemoteDataStoreProvider;
    this.lspfConnectCheckDataStoreProvider = lspfConnectCheckDataStoreProvider;
  }

  @Override
  public OtherMenuRepository get() {
    // Arguments are evaluated left to right, so the six Providers are asked in field order on
    // every call; if one throws, the later ones are not asked and no repository is built.
    return provideOtherMenuRepository(storeProvider.get(), menuRemoteDataStoreProvider.get(), contextProvider.get(), bannerProvider.get(), usersAccountRemoteDataStoreProvider.get(), lspfConnectCheckDataStoreProvider.get());
  }

  // Only wraps the constructor, so either gives an equivalent factory.
  public static DomainModule_ProvideOtherMenuRepositoryFactory create(
      Provider<UsersRemoteDataStore> storeProvider,
      Provider<MenuRemoteDataStore> menuRemoteDataStoreProvider, Provider<Context> contextProvider,
      Provider<BannerRemoteDataStore> bannerProvider,
      Provider<UsersAccountRemoteDataStore> usersAccountRemoteDataStoreProvider,
      Provider<LspfConnectCheckDataStore> lspfConnectCheckDataStoreProvider) {
    return new DomainModule_ProvideOtherMenuRepositoryFactory(storeProvider, menuRemoteDataStoreProvider, contextProvider, bannerProvider, usersAccountRemoteDataStoreProvider, lspfConnectCheckDataStoreProvider);
  }

  public static OtherMenuRepository provideOtherMenuRepository(UsersRemoteDataStore store,
      MenuRemoteDataStore menuRemoteDataStore, Context context,
      BannerRemoteDataStore bannerRemoteDataStore,
      UsersAccountRemoteDataStore usersAccountRemoteDataStore,
      LspfConnectCheckDataStore lspfConnectCheckDataStore) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException if DomainModule returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideOtherMenuRepository(store, menuRemoteDataStore, context, bannerRemoteDataStore, usersAccountRemoteDataStore, lspfConnectCheckDataStore));
  }
}
