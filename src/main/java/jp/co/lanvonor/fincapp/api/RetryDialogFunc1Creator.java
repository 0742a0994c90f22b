/*
 * Builds a retry handler, shaped for retryWhen, that asks the user before each retry. Every error
 * from the incoming stream becomes a new Observable that shows a non-cancelable error dialog and
 * emits a placeholder value when Retry is tapped, which tells the upstream to resubscribe. The
 * error itself is never inspected or passed on, so retrying continues for as long as the user taps
 * Retry.
 */
package jp.co.lanvonor.fincapp.api;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import jp.co.fincapp.R;

public abstract class RetryDialogFunc1Creator {
    public static Function<Observable<Throwable>, Observable<Object>> getRetryDialogFunc1(final Context context) {
        return new Function<Observable<Throwable>, Observable<Object>>() {
            @Override
            public Observable<Object> apply(Observable<Throwable> observable) {
                Observable<Object> retryDialogFlow
                        = observable.flatMap(new Function<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(Throwable throwable) {
                        return Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Object> subscriber) {
                                DialogInterface.OnClickListener onRetryClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A constant placeholder is emitted because RxJava 2
                                        // rejects null values; only the fact of emission matters.
                                        subscriber.onNext(Irrelevant.INSTANCE);
                                    }
                                };
                                AlertDialog alertDialog = createRetryDialog(context, onRetryClickListener);
                                alertDialog.show();
                            }
                        });
                    }
                });
                return retryDialogFlow;
            }
        };
    }

    private static AlertDialog createRetryDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        final AlertDialog alertDialog =
                new AlertDialog.Builder(context)
                        .setTitle(R.string.error_title)
                        .setMessage(R.string.onboarding_page_error_message)
                        .setPositiveButton(R.string.retry, onClickListener)
                        .setCancelable(false)
                        .create();
        // With both cancel paths disabled, the Retry button is the only way to close the dialog,
        // so a dismissal can't leave the flow waiting without a signal.
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }


    enum Irrelevant {
        INSTANCE;
    }


}
