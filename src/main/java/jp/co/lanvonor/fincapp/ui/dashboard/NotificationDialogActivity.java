/*
 * Shows a queue of notification dialogs one at a time, on a card that pops up with a bounce
 * animation. The queue comes from a serializable list in the launch Intent. currentPosition
 * indexes the dialog on screen. Cancel fades the card out, then shows the next dialog or finishes.
 * Forward turns the dialog's url and action type into an Intent: a plain target is started and the
 * activity finishes, while a cooperation app is started for result with request code 100, and its
 * return shows the next dialog or finishes. A beacon flag extra makes onCreate post every dialog
 * id once; that subscription is disposed in onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.lanvonor.domain.common.model.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class NotificationDialogActivity extends FincTrackedActivity implements CooperationAppStartInterface {

    RelativeLayout dialogContainer;

    CardView cardViewContainer;

    /**
     * The key joins the simple class name and the suffix with no separator, and the same key is
     * used for both writing and reading the list.
     */
    private static final String EXTRA_DIALOG_CONTENT = NotificationDialogActivity.class.getSimpleName() + "extra.my_coach_dialog";
    private static final String EXTRA_BEACON_DIALOG = NotificationDialogActivity.class.getSimpleName() + "extra.beacon_dialog";

    /**
     * A raw list whose elements are cast to BaseDialog at each use.
     */
    private List dialogs;

    /**
     * Index of the dialog on screen; it can reach dialogs.size(), which means the queue is used up
     * and the activity finishes.
     */
    private int currentPosition = 0;

    /**
     * Set true on every return with request code 100, and set false only by
     * onCooperationAppCompleted.
     */
    private boolean isCooperationAppStarted;

    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    public static Intent createIntent(Context context, ArrayList<BaseDialog> dialogContents) {

        Intent intent = new Intent(context, NotificationDialogActivity.class);

        // ArrayList is Serializable, so this picks the Serializable overload, which
        // getSerializableExtra in onCreate reads back.
        intent.putExtra(EXTRA_DIALOG_CONTENT, dialogContents);

        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_dialog);

        cardViewContainer = (CardView) findViewById(R.id.card_container);
        dialogContainer = (RelativeLayout) findViewById(R.id.dialog_container);

        dialogs = (List) getIntent().getSerializableExtra(EXTRA_DIALOG_CONTENT);
        // The first dialog is shown unconditionally below, so a missing or empty list fails the
        // launch at once.
        if (dialogs == null || dialogs.size() == 0) {

            throw new IllegalArgumentException("The launch activity Intent data is not proper one.");

        }

        // Defaults to false when the extra is absent, so nothing is posted.
        if (getIntent().getBooleanExtra(EXTRA_BEACON_DIALOG, false)) {

            postBeaconIds(extractBeaconIds(dialogs));

        }

        cardViewContainer.startAnimation(createPopupOpenAnimation());

        createDialog((BaseDialog) dialogs.get(currentPosition));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 100 must match the request code used by the forward listener for cooperation apps.
        if (requestCode == 100) {

            // The flag is set on any return, whatever the result code.
            onCooperationAppStarted();

            // currentPosition was already advanced before the launch: with 3 dialogs, forward on
            // the first gives 1 and shows the second, while forward on the last gives 3 and
            // finishes.
            if (dialogs.size() > currentPosition) {

                //終了せずにダイアログが存在する場合は、次のダイアログを表示する
                dialogContainer.removeAllViews();
                createDialog((BaseDialog) dialogs.get(currentPosition));

            } else if (dialogs.size() <= currentPosition) {

                //既にダイアログが存在しない場合は終了
                finish();

            }

        }

    }

    @Override
    protected void onDestroy() {

        compositeSubscription.dispose();
        super.onDestroy();

    }

    /**
     * Builds a holder for the dialog's type inside dialogContainer, binds the data, wires both
     * click listeners and returns the shown view; callers clear the container first.
     */
    private View createDialog(BaseDialog baseDialog) {

        FincDialogInterface dialog = new DialogViewHolderCreator(this, baseDialog.getType(baseDialog.dialogType))
                .setContainer(dialogContainer)
                .build();
        dialog.bind(baseDialog);
        dialog.setOnForwardTextClickListener(onForwardTextClickListener);
        dialog.setOnCancelTextClickListener(onCancelViewClickListener);
        return dialog.show();

    }

    private Animation createPopupOpenAnimation() {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_fade_in);
        animation.setInterpolator(new BounceInterpolator(0.1d, 20d));
        return animation;

    }

    private View.OnClickListener onForwardTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            BaseDialog baseDialog = (BaseDialog) dialogs.get(currentPosition);
            String url = baseDialog.url;
            String actionType = baseDialog.actionType;

            final Intent intent = FincUrlSchemeUtils.INSTANCE.getUrlIntent(NotificationDialogActivity.this, url, actionType, DeepLinkFrom.NOTIFICATION_DIALOG);
            // A url that cannot be resolved leaves the current dialog on screen and changes
            // nothing.
            if (intent == null) {

                return;

            }

            if (intent.getBooleanExtra(FincUrlSchemeUtils.INSTANCE.getEXTRA_COOPERATION_APP(), false)) {

                startActivityForResult(intent, 100);
                // Advanced after the launch so onActivityResult can pick the next dialog.
                currentPosition++;

            } else {

                startActivity(intent);
                // Any remaining dialogs are dropped when a non-cooperation target opens.
                finish();

            }

        }
    };

    private View.OnClickListener onCancelViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            //ダイアログが徐々に消えるアニメーションを設定
            Animation animation = AnimationUtils.loadAnimation(NotificationDialogActivity.this, R.anim.zoom_out_fade_out);
            cardViewContainer.startAnimation(animation);
            //アニメーションの開始、終了をハンドルするリスナーを設定
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                //アニメーション終了後の処理
                @Override
                public void onAnimationEnd(Animation animation) {

                    // Advancing waits for the fade-out to end, so the old dialog stays in view
                    // until it is hidden.
                    currentPosition++;

                    if (dialogs.size() > currentPosition) {

                        //終了せずにダイアログが存在する場合は、次のダイアログを表示する
                        dialogContainer.removeAllViews();
                        createDialog((BaseDialog) dialogs.get(currentPosition));

                    } else {

                        //既にダイアログが存在しない場合は終了
                        finish();
                        // Turns off the window exit transition, because the card has already faded
                        // out.
                        overridePendingTransition(0, 0);

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    };

    /**
     * Fire and forget: completion is ignored, an error is only printed, and the dialogs still show
     * whatever the outcome.
     */
    private void postBeaconIds(List beaconIds) {

        compositeSubscription.add((Disposable) FincServiceFactory.getInstance(this)
                .createDietCoachService()
                .postBeaconDialogs(beaconIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    /**
     * Yields one id per dialog, in queue order, with duplicates kept.
     */
    private List extractBeaconIds(List dialogs) {

        List beaconIds = new ArrayList();
        for (Object object : dialogs) {

            BaseDialog dialog = (BaseDialog) object;
            beaconIds.add(dialog.id);

        }

        return beaconIds;

    }

    @Override
    public String getTrackingName() {

        return "NOTIFICATION_DIALOG";

    }

    @Override
    public boolean isCooperationAppStarted() {

        return this.isCooperationAppStarted;

    }

    /**
     * Resets the flag that onActivityResult sets.
     */
    @Override
    public void onCooperationAppCompleted() {

        this.isCooperationAppStarted = false;

    }

    @Override
    public void onCooperationAppStarted() {

        this.isCooperationAppStarted = true;

    }

}
