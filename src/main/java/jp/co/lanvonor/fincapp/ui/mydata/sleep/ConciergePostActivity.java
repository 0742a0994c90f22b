/*
 * Collects a sleep start time and a wake-up time through two dialogs shown one after the other,
 * then returns them to the caller as an activity result. onCreate opens the asleep-time dialog,
 * which defaults to 22:00. Its positive button stores the picker value in beginSleepingAt and
 * opens the wake-up dialog, which defaults to 07:30. That dialog's positive button stores
 * endSleepingAt and finishes with RESULT_OK and a LightSleepPostObject. Its negative button
 * reopens the first dialog preset to the stored start time. The shared timePicker field is
 * reassigned by every dialog builder, so each button handler reads the picker of the dialog opened
 * last.
 */
package jp.co.lanvonor.fincapp.ui.mydata.sleep;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import jp.co.lanvonor.fincapp.domain.model.LightSleepPostObject;
import jp.co.lanvonor.fincapp.ui.common.ITimePickerCompat;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

public class ConciergePostActivity extends FincTrackedActivity {
    private SleepingTimeString beginSleepingAt;

    private CompositeDisposable compositeSubscription;
    private SleepingTimeString endSleepingAt;
    /**
     * Points to the picker of the dialog most recently shown; the button handlers read from it, so
     * it must be updated whenever a dialog is built.
     */
    ITimePickerCompat timePicker;
    /**
     * The dialog shown last, kept so onDestroy can dismiss it.
     */
    private AlertDialog shownDialog;

    /**
     * The blockId given here is read back in onClickConfirmed and copied into the result object.
     */
    public static Intent createIntent(Context context, int blockId) {
        Intent intent = new Intent(context, ConciergePostActivity.class);
        intent.putExtra("blockId", blockId);
        return intent;
    }

    void onClickNext() {
        createEndSleepingDialog();
    }

    void onClickConfirmed() {
        // If the extra is absent, blockId is -1, and that value goes into LightSleepPostObject
        // unchanged.
        int blockId = getIntent().getIntExtra("blockId", -1);
        Intent intent = new Intent();
        // Both times are written as zero-padded "HH:mm", so a 7:30 wake-up becomes "07:30"; the
        // Date records the moment of confirmation.
        LightSleepPostObject lightSleepPostObject = new LightSleepPostObject(new Date(), this.beginSleepingAt.toString(), this.endSleepingAt.toString(), blockId);
        intent.putExtra("light_sleep_post_object", lightSleepPostObject);
        setResult(RESULT_OK, intent);
        finish();
    }

    void onClickBack() {
        // Presets the asleep dialog to the earlier choice, so a stored 23:15 comes back instead of
        // the 22:00 default.
        createBeginSleepingDialog(this.beginSleepingAt.getHour(), this.beginSleepingAt.getMinute());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The time holders must exist before any dialog is shown, because the button handlers
        // write into them.
        this.compositeSubscription = new CompositeDisposable();
        this.beginSleepingAt = new SleepingTimeString();
        this.endSleepingAt = new SleepingTimeString();
        createBeginSleepingDialog();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes it without calling setResult, so the caller
        // receives RESULT_CANCELED.
        finish();
        return super.onTouchEvent(event);
    }

    private static class SleepingTimeString {
        private int hour;
        private int minute;

        private SleepingTimeString() {
            this.hour = 0;
            this.minute = 0;
        }

        public String toString() {
            // Pads both parts to two digits, so hour 7 and minute 5 give "07:05".
            return String.format("%02d", Integer.valueOf(this.hour)) + ":" + String.format("%02d", Integer.valueOf(this.minute));
        }

        public int getHour() {
            return this.hour;
        }

        public int getMinute() {
            return this.minute;
        }

        /**
         * No range check is made here; the values come straight from the picker.
         */
        public void set(int _hour, int _minute) {
            this.hour = _hour;
            this.minute = _minute;
        }
    }

    private AlertDialog createBeginSleepingDialog() {
        // The dialog is not cancelable, so the back key and outside taps cannot dismiss it, and
        // only its button moves the flow on.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.activity_light_sleep_post).setTitle(R.string.dashboard_sleep_asleep_time).setPositiveButton(R.string.onboarding_next_title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConciergePostActivity.this.beginSleepingAt.set(ConciergePostActivity.this.timePicker.getHour(), ConciergePostActivity.this.timePicker.getMinute());
                ConciergePostActivity.this.onClickNext();
            }
        }).setCancelable(false).show();
        // The picker is looked up after show() because the layout set with setView is inflated
        // only when the dialog is shown.
        this.timePicker = (ITimePickerCompat) dialog.findViewById(R.id.time_picker);
        this.timePicker.use24HourView(true);
        this.shownDialog = dialog;
        this.timePicker.setHour(22);
        this.timePicker.setMinute(0);
        return dialog;
    }

    private AlertDialog createBeginSleepingDialog(int hour, int min) {
        AlertDialog dialog = createBeginSleepingDialog();
        // The base method has already set 22:00; these calls overwrite that default with the given
        // time.
        this.timePicker = (ITimePickerCompat) dialog.findViewById(R.id.time_picker);
        this.timePicker.setHour(hour);
        this.timePicker.setMinute(min);
        return dialog;
    }

    private AlertDialog createEndSleepingDialog() {
        // Reuses the same layout as the asleep dialog, so the wake-up time is read from a fresh
        // picker with the same id.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.activity_light_sleep_post).setTitle(R.string.dashboard_sleep_wake_up_time).setPositiveButton(R.string.post_navigation_record, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConciergePostActivity.this.endSleepingAt.set(ConciergePostActivity.this.timePicker.getHour(), ConciergePostActivity.this.timePicker.getMinute());
                ConciergePostActivity.this.onClickConfirmed();
            }
        }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConciergePostActivity.this.onClickBack();
            }
        }).setCancelable(false).show();
        this.timePicker = (ITimePickerCompat) dialog.findViewById(R.id.time_picker);
        this.timePicker.use24HourView(true);
        this.shownDialog = dialog;
        // The default wake-up time is 07:30.
        this.timePicker.setHour(7);
        this.timePicker.setMinute(30);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // Disposes any subscriptions and dismisses the last dialog before the activity is torn
        // down.
        this.compositeSubscription.dispose();
        if (this.shownDialog != null) {
            this.shownDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public String getTrackingName() {
        return "POST_LIGHT_SLEEP";
    }
}
