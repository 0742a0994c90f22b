/*
 * Lazily creates one shared instance that builds RxJava Observables from the service returned by
 * FincServiceFactory.createDietCoachService(). Each method looks up the factory with the given
 * Context, calls one service method and moves subscription onto the io scheduler. The two
 * admin-notification calls pass each result through a mapper and leave the delivery thread
 * unchanged. fetchStamps returns results unmapped and delivered on the Android main thread.
 */
package jp.co.lanvonor.fincapp.repositry;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.network.AdminNotificationMapper;
import jp.co.lanvonor.fincapp.domain.network.AdminNotificationsMapper;

public class FincRepositoryImpl {
    private static FincRepositoryImpl instance = null;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FincRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new FincRepositoryImpl();
        }
        return instance;
    }

    public Observable fetchAdminNotifications(Context context, int pageNumber) {
        FincServiceFactory fincServiceFactory = FincServiceFactory.getInstance(context);

        return fincServiceFactory.createDietCoachService()
                .fetchAdminNotifications(pageNumber)
                .subscribeOn(Schedulers.io())
                .map(new AdminNotificationsMapper());
    }

    public Observable postAdminNotificationRead(Context context, int id) {
        FincServiceFactory fincServiceFactory = FincServiceFactory.getInstance(context);

        return fincServiceFactory.createDietCoachService()
                .readAdminNotification(id)
                .subscribeOn(Schedulers.io())
                .map(new AdminNotificationMapper());
    }

    /**
     * Only this method adds observeOn, so subscribers get stamps on the main thread and admin
     * notifications on whatever thread emits them.
     */
    public Observable fetchStamps(Context context, int year) {
        FincServiceFactory fincServiceFactory = FincServiceFactory.getInstance(context);

        return fincServiceFactory.createDietCoachService()
                .getStamps(year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
