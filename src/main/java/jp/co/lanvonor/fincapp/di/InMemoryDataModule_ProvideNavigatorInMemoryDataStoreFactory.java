/*
 * Supplies NavigatorInMemoryDataStore objects through InMemoryDataModule's static provider. It
 * needs no dependencies, so create() returns one shared factory instance.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorInMemoryDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InMemoryDataModule_ProvideNavigatorInMemoryDataStoreFactory implements Factory<NavigatorInMemoryDataStore> {
  @Override
  public NavigatorInMemoryDataStore get() {
    return provideNavigatorInMemoryDataStore();
  }

  public static InMemoryDataModule_ProvideNavigatorInMemoryDataStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorInMemoryDataStore provideNavigatorInMemoryDataStore() {
    // Each call reaches the module's constructor call and yields a new store. The check turns a
    // null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InMemoryDataModule.provideNavigatorInMemoryDataStore());
  }

  /**
   * This is a lazy holder: the JVM builds INSTANCE once, on the first create() call, using
   * thread-safe class initialization.
   */
  private abstract static class InstanceHolder {
    private static final InMemoryDataModule_ProvideNavigatorInMemoryDataStoreFactory INSTANCE = new InMemoryDataModule_ProvideNavigatorInMemoryDataStoreFactory();
  }
}
