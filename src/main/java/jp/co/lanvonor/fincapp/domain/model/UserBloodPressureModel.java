/*
 * Maps a blood pressure period string to its display string resource. "daytime" gives
 * R.string.post_morning and "nighttime" gives R.string.post_night. Any other value, including
 * null, throws IllegalArgumentException.
 */
package jp.co.lanvonor.fincapp.domain.model;

import android.text.TextUtils;

import jp.co.fincapp.R;

public abstract class UserBloodPressureModel {

    public static int getDisplayedResIdFor(String bloodPressedPeriod) {
        if (TextUtils.equals(bloodPressedPeriod, "daytime")) {
            return R.string.post_morning;
        }
        if (!TextUtils.equals(bloodPressedPeriod, "nighttime")) {
            throw new IllegalArgumentException(bloodPressedPeriod + "is not supported");
        }
        return R.string.post_night;
    }

}
