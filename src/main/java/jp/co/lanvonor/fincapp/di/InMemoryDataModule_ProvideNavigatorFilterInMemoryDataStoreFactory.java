/*
 * Hands out NavigatorFilterInMemoryDataStore objects by calling InMemoryDataModule's static
 * provider. The factory holds no state, so create() returns one shared factory object.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorFilterInMemoryDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InMemoryDataModule_ProvideNavigatorFilterInMemoryDataStoreFactory implements Factory<NavigatorFilterInMemoryDataStore> {
  @Override
  public NavigatorFilterInMemoryDataStore get() {
    return provideNavigatorFilterInMemoryDataStore();
  }

  public static InMemoryDataModule_ProvideNavigatorFilterInMemoryDataStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorFilterInMemoryDataStore provideNavigatorFilterInMemoryDataStore() {
    // The module constructs a new store on every call, so each result is a distinct object. A null
    // result would be turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InMemoryDataModule.provideNavigatorFilterInMemoryDataStore());
  }

  /**
   * This holder class is initialized only when create() first reads INSTANCE. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private abstract static class InstanceHolder {
    private static final InMemoryDataModule_ProvideNavigatorFilterInMemoryDataStoreFactory INSTANCE = new InMemoryDataModule_ProvideNavigatorFilterInMemoryDataStoreFactory();
  }
}
