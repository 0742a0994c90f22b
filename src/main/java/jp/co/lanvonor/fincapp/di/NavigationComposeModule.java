/*
 * Binds NavigationCompose in the activity component through an instance method, so the graph must
 * hold a module object; each call constructs a new navigator.
 */
package jp.co.lanvonor.fincapp.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose;

@Module
@InstallIn(ActivityComponent.class)
public final class NavigationComposeModule {
    @Provides
    public final NavigationCompose provideComposeNavigator() {
        return new NavigationCompose();
    }
}
