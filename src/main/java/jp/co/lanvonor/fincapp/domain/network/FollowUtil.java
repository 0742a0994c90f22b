/*
 * Follows and unfollows a user optimistically: each call first posts the expected FollowStatus on
 * the RxBus, then sends the request, and posts the opposite status only if the request fails.
 * Success needs no further event, so onNext and onComplete are empty. Results are observed on the
 * Android main thread; the scheduler the request itself runs on comes from the repository.
 */
package jp.co.lanvonor.fincapp.domain.network;

import android.content.Context;

import co.jp.lanvonor.domain.network.FollowStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;

import retrofit2.Response;

public abstract class FollowUtil {

    public static synchronized void tryToUnFollow(Context context, final int fincUserId) {

        // Posted before the request so listeners update at once; the error handler below sends
        // exactly the status tryToFollow posts first.
        RxBusProvider.getInstance()
                .send(new FollowStatus(false, fincUserId, 2));
        DomainRegistry.networkRepository()
                .unFollow(fincUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onNext(Response fincOpenChatResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the followed state with the same values tryToFollow posts
                        // optimistically.
                        RxBusProvider.getInstance()
                                .send(new FollowStatus(true, fincUserId, 0));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static synchronized void tryToFollow(Context context, final int fincUserId, final String followSource) {

        RxBusProvider.getInstance()
                .send(new FollowStatus(true, fincUserId, 0));
        DomainRegistry
                .networkRepository()
                .follow(fincUserId, followSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response>() {
                    @Override
                    public void onNext(Response fincOpenChatResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the unfollowed state using the values tryToUnFollow posts
                        // first.
                        RxBusProvider.getInstance()
                                .send(new FollowStatus(false, fincUserId, 2));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
