/*
 * Assembles a NavigatorRepository from six inputs: an in-memory and a network data store for
 * navigator data, an in-memory and a network data store for navigator filters, a scheduler
 * provider and a shared-preference data store. Each input arrives through its own Provider field,
 * and get() resolves all six before calling the static provideNavigatorRepository, which hands
 * them to DomainModule.INSTANCE in the same order. Position is the only link between a field and a
 * module parameter, so adding, removing or reordering an input has to be done the same way in the
 * constructor, create, get and provideNavigatorRepository.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorFilterInMemoryDataStore;
import com.lanvonor.data.navigator.NavigatorFilterNetworkDataStore;
import com.lanvonor.data.navigator.NavigatorInMemoryDataStore;
import com.lanvonor.data.navigator.NavigatorNetworkDataStore;
import com.lanvonor.data.navigator.NavigatorSharedPreferenceDataStore;
import com.lanvonor.domain.navigator.NavigatorRepository;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigatorRepositoryFactory implements Factory<NavigatorRepository> {
  private final Provider<NavigatorInMemoryDataStore> navigatorInMemoryDataStoreProvider;

  private final Provider<NavigatorFilterInMemoryDataStore> navigatorFilterInMemoryDataStoreProvider;

  private final Provider<NavigatorNetworkDataStore> navigatorNetworkDataStoreProvider;

  private final Provider<NavigatorFilterNetworkDataStore> navigatorFilterNetworkDataStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This store comes last in every parameter list, after schedulerProvider, even though it is a
   * data store like the first four inputs. Moving it next to the other stores would shift the
   * arguments after the fourth, so the module method's signature would have to change to match.
   */
  private final Provider<NavigatorSharedPreferenceDataStore> sharedPreferenceDataStoreProvider;

  public DomainModule_ProvideNavigatorRepositoryFactory(
      Provider<NavigatorInMemoryDataStore> navigatorInMemoryDataStoreProvider,
      Provider<NavigatorFilterInMemoryDataStore> navigatorFilterInMemoryDataStoreProvider,
      Provider<NavigatorNetworkDataStore> navigatorNetworkDataStoreProvider,
      Provider<NavigatorFilterNetworkDataStore> navigatorFilterNetworkDataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NavigatorSharedPreferenceDataStore> sharedPreferenceDataStoreProvider) {
    this.navigatorInMemoryDataStoreProvider = navigatorInMemoryDataStoreProvider;
    this.navigatorFilterInMemoryDataStoreProvider = navigatorFilterInMemoryDataStoreProvider;
    this.navigatorNetworkDataStoreProvider = navigatorNetworkDataStoreProvider;
    this.navigatorFilterNetworkDataStoreProvider = navigatorFilterNetworkDataStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.sharedPreferenceDataStoreProvider = sharedPreferenceDataStoreProvider;
  }

  @Override
  public NavigatorRepository get() {
    // All six Providers are resolved on every call, left to right. If any one of them throws, the
    // Providers after it are not asked and the module method is not called.
    return provideNavigatorRepository(navigatorInMemoryDataStoreProvider.get(), navigatorFilterInMemoryDataStoreProvider.get(), navigatorNetworkDataStoreProvider.get(), navigatorFilterNetworkDataStoreProvider.get(), schedulerProvider.get(), sharedPreferenceDataStoreProvider.get());
  }

  public static DomainModule_ProvideNavigatorRepositoryFactory create(
      Provider<NavigatorInMemoryDataStore> navigatorInMemoryDataStoreProvider,
      Provider<NavigatorFilterInMemoryDataStore> navigatorFilterInMemoryDataStoreProvider,
      Provider<NavigatorNetworkDataStore> navigatorNetworkDataStoreProvider,
      Provider<NavigatorFilterNetworkDataStore> navigatorFilterNetworkDataStoreProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NavigatorSharedPreferenceDataStore> sharedPreferenceDataStoreProvider) {
    // create only wraps the constructor. The Providers are stored as given, so a null one fails
    // only when get() dereferences it.
    return new DomainModule_ProvideNavigatorRepositoryFactory(navigatorInMemoryDataStoreProvider, navigatorFilterInMemoryDataStoreProvider, navigatorNetworkDataStoreProvider, navigatorFilterNetworkDataStoreProvider, schedulerProvider, sharedPreferenceDataStoreProvider);
  }

  public static NavigatorRepository provideNavigatorRepository(
      NavigatorInMemoryDataStore navigatorInMemoryDataStore,
      NavigatorFilterInMemoryDataStore navigatorFilterInMemoryDataStore,
      NavigatorNetworkDataStore navigatorNetworkDataStore,
      NavigatorFilterNetworkDataStore navigatorFilterNetworkDataStore,
      SchedulerProvider schedulerProvider, NavigatorSharedPreferenceDataStore sharedPreferenceDataStore) {
    // A null from the module becomes a NullPointerException here instead of a null repository
    // reaching the code that uses it.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideNavigatorRepository(navigatorInMemoryDataStore, navigatorFilterInMemoryDataStore, navigatorNetworkDataStore, navigatorFilterNetworkDataStore, schedulerProvider, sharedPreferenceDataStore));
  }
}
