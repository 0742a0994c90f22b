/*
 * Blocks and unblocks users through the network repository and announces each resulting state on
 * the RxBus as a BlockStatus, so listeners can show the user as blocked or not. Unblocking, and
 * blocking with assumeSuccess, publish the expected state before the request and publish again
 * only on error to undo it; blocking without assumeSuccess publishes only once the server answers.
 * Requests run on the io scheduler and their callbacks on the Android main thread, while the
 * optimistic publish runs on the caller's thread.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;

import retrofit2.Response;

public abstract class BlockUserUtil {

    /**
     * Bus event pairing a user with the block state listeners should now display.
     */
    public static class BlockStatus {
        public final FincUserId fincUserId;
        public final boolean isBlocked;

        public BlockStatus(FincUserId fincUserId, boolean isBlocked) {
            this.fincUserId = fincUserId;
            this.isBlocked = isBlocked;
        }
    }

    private static void notifySuccessBlockingUser(FincUserId fincUserId) {
        RxBusProvider.getInstance().send(new BlockStatus(fincUserId, true));
    }

    private static void notifySuccessUnblockingUser(FincUserId fincUserId) {
        RxBusProvider.getInstance().send(new BlockStatus(fincUserId, false));
    }

    /**
     * Undoes a failed block by reporting the user as not blocked.
     */
    private static void notifyErrorBlockingUser(FincUserId fincUserId) {
        RxBusProvider.getInstance().send(new BlockStatus(fincUserId, false));
    }

    /**
     * Undoes a failed unblock by reporting the user as blocked again.
     */
    private static void notifyErrorUnblockingUser(FincUserId fincUserId) {
        RxBusProvider.getInstance().send(new BlockStatus(fincUserId, true));
    }


    /**
     * synchronized only serializes starting the request; the callbacks run later on the main
     * thread, outside this lock.
     */
    public static synchronized void blockUser(FincUserId fincUserId, boolean assumeSuccess) {
        if (assumeSuccess) {
            notifySuccessBlockingUser(fincUserId);
        }
        DomainRegistry.networkRepository()
                .blockUser(fincUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response response) {
                        if (!assumeSuccess) {
                            notifySuccessBlockingUser(fincUserId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends not-blocked on any failure, which either reverts the optimistic
                        // event or, without assumeSuccess, is the only event sent.
                        notifyErrorBlockingUser(fincUserId);
                    }
                });
    }

    public static synchronized void unBlockUser(FincUserId fincUserId) {
        notifySuccessUnblockingUser(fincUserId);
        DomainRegistry.networkRepository()
                .unBlockUser(fincUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Response response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyErrorUnblockingUser(fincUserId);
                    }
                });
    }

}
