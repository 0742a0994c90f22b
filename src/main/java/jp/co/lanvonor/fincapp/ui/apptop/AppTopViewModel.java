/*
 * Records app top button clicks: each public method names its button and passes the screen pattern
 * to saveButtonClickLog, which sends a click event to the Kinesis Firehose tracker.
 */
package jp.co.lanvonor.fincapp.ui.apptop;

import androidx.lifecycle.ViewModel;

import com.lanvonor.domain.onboarding.AppTopScreenPattern;

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog;
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog;
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker;

public final class AppTopViewModel extends ViewModel {
    public final void saveAnonymousSignUpClickLog(final AppTopScreenPattern appTopScreenPattern) {
        saveButtonClickLog("anonymous_sign_up", appTopScreenPattern);
    }

    public final void saveSignInClickLog(final AppTopScreenPattern appTopScreenPattern) {
        saveButtonClickLog("sign_in", appTopScreenPattern);
    }

    private void saveButtonClickLog(final String buttonName, final AppTopScreenPattern appTopScreenPattern) {
        final FincAppActionLog log = new ClickEventLog("APP_TOP", "app_top_button");
        // A null pattern or null server string becomes "", so saveSignInClickLog(null) logs
        // screen_pattern "" and button_name sign_in.
        String serverString = appTopScreenPattern != null ? appTopScreenPattern.getServerString() : null;
        log.appendExtra("screen_pattern", serverString != null ? serverString : "");
        log.appendExtra("button_name", buttonName);
        KinesisFirehoseTracker.Companion.getInstance().saveFincAppActionLog(log);
    }
}
