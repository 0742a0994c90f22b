/*
 * Binds the navigator store and the navigator filter in-memory store into the application-wide
 * singleton component, building each one with its no-argument constructor.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.navigator.NavigatorFilterInMemoryDataStore;
import com.lanvonor.data.navigator.NavigatorInMemoryDataStore;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Hilt module to provide in memory data stores */
@Module
@InstallIn(SingletonComponent.class)
public final class InMemoryDataModule {
    /**
     * The private constructor means this field holds the only instance of the module.
     */
    public static final InMemoryDataModule INSTANCE = new InMemoryDataModule();

    private InMemoryDataModule() {}

    @Provides
    public static final NavigatorInMemoryDataStore provideNavigatorInMemoryDataStore() {
        // No scope annotation is present, so each call builds a new store.
        return new NavigatorInMemoryDataStore();
    }

    @Provides
    public static final NavigatorFilterInMemoryDataStore provideNavigatorFilterInMemoryDataStore() {
        return new NavigatorFilterInMemoryDataStore();
    }
}
