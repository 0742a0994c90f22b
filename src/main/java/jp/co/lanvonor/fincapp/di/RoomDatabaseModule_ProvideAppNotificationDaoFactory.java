/*
 * Offers a null-checked static path to RoomDatabaseModule.provideAppNotificationDao from a
 * Context. The class is abstract, so that static method is its entry point.
 */
package jp.co.lanvonor.fincapp.di;

import android.content.Context;

import com.lanvonor.data.appnotification.AppNotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RoomDatabaseModule_ProvideAppNotificationDaoFactory implements Factory<AppNotificationDao> {
    public static AppNotificationDao provideAppNotificationDao(Context context) {
        return Preconditions.checkNotNullFromProvides(RoomDatabaseModule.provideAppNotificationDao(context));
    }
}
