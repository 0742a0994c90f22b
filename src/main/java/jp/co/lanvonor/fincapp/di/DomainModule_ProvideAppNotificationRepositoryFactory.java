/*
 * Exposes only a static provide method for the app-notification repository. The class is abstract
 * and leaves get() unimplemented, so callers must pass the local data store themselves.
 */
package jp.co.lanvonor.fincapp.di;

import com.lanvonor.data.appnotification.AppNotificationLocalDataStore;
import com.lanvonor.domain.appnotification.AppNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DomainModule_ProvideAppNotificationRepositoryFactory implements Factory<AppNotificationRepository> {
  public static AppNotificationRepository provideAppNotificationRepository(
      AppNotificationLocalDataStore store) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppNotificationRepository(store));
  }
}
