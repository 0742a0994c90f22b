/*
 * Runs one step of an activation sequence for each activity passed to execute: it either shows the
 * pass code screen, or logs an app launch and posts InitialItem.DIALOGS on the Rx bus. The
 * nextType field carries the pending step between calls. When a pass code is set, the screen comes
 * first and the launch work runs on the following call. Pass code and launch activities, and
 * activities reporting a cooperating app start, skip every step.
 */
package jp.co.lanvonor.fincapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.schedulers.Schedulers;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.common.InitialItem;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity;
import jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity;
import jp.co.lanvonor.fincapp.ui.launch.LaunchActivity;
import jp.co.lanvonor.fincapp.ui.passcode.PassCodeActivity;
import jp.co.lanvonor.fincapp.ui.passcode.PassCodeFragment;
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface;

import timber.log.Timber;

public class ActivateAppHelper {
    /**
     * Holds -1 when no step is pending, or 1 when launch work is due on the next execute;
     * setNextStep never stores 0.
     */
    private int nextType = -1;

    ActivateAppHelper() {
    }

    void execute(final Activity activity) {
        final Context appContext = activity.getApplicationContext();
        if (isIgnoreActivity(activity)) return;
        // This is checked after the ignore test, so the cooperation callback fires only for
        // activities that are not ignored.
        if (isCooperationAppStarted(activity)) return;

        int current = nextType;
        // With a pass code set, a pending 1 is kept. If an excluded activity such as
        // MallBrowseActivity arrives while -1 is pending, current stays -1, no case runs and the
        // state is unchanged.
        if (PassCodeFragment.isUsePassCode(appContext) && !isPassCodeCheckExcludedActivity(activity)
                && current == -1) {
            current = 0;
        } else if (!PassCodeFragment.isUsePassCode(appContext)) {
            current = 1;
        }
        switch (current) {
            case 0:
                final Intent intent = PassCodeActivity.createIntent(appContext, null);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                activity.startActivity(intent);
                break;

            case 1:
                loggingAppLaunch(appContext);
                requestConcierge(activity);
                break;
        }
        // Advances 0 to 1 and resets 1 to -1; a -1 leaves nextType untouched.
        setNextStep(current);
    }

    boolean canStopTransitionTimer(final Activity activity) {
        // Unless the activity is ignored, this call also triggers onCooperationAppCompleted
        // through the helper.
        return !(isIgnoreActivity(activity) || isCooperationAppStarted(activity) || nextType == 1);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isIgnoreActivity(final Activity activity) {
        return activity instanceof PassCodeActivity
                || activity instanceof LaunchActivity;
    }

    private boolean isPassCodeCheckExcludedActivity(final Activity activity) {
        return activity instanceof PassCodeActivity
                || activity instanceof LaunchActivity
                || activity instanceof MallBrowseActivity;
    }

    private boolean isCooperationAppStarted(final Activity activity) {
        boolean activated = false;
        if (activity instanceof CooperationAppStartInterface) {
            CooperationAppStartInterface caActivity = (CooperationAppStartInterface) activity;
            activated = caActivity.isCooperationAppStarted();
            // Completion is signalled on every check, whether or not a start was reported.
            caActivity.onCooperationAppCompleted();
        }
        return activated;
    }

    private void loggingAppLaunch(final Context appContext) {
        // Runs fire-and-forget on the IO scheduler; both outcomes are only logged.
        FincServiceFactory.getInstance(appContext)
                .createDietCoachService()
                .logAppLaunch()
                .subscribeOn(Schedulers.io())
                .subscribe(s -> Timber.d("Send app launch event. isSuccess: %s", s.success), e -> Timber.e(e, "cannot login"));
    }

    private void requestConcierge(final Activity activity) {
        final boolean isPushNotify = activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("is_push_notification", false);
        // Dialogs are not requested inside the concierge chat or when the activity was opened from
        // a push notification.
        if (activity instanceof ConciergeChatActivity || isPushNotify) return;
        RxBusProvider.getInstance().send(InitialItem.DIALOGS);
    }

    private void setNextStep(final int current) {
        switch (current) {
            case 0:
                nextType = 1;
                break;
            case 1:
                nextType = -1;
                break;
        }
    }
}
