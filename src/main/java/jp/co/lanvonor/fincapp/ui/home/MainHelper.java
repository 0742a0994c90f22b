package jp.co.lanvonor.fincapp.ui.home;

import android.content.Context;

import jp.co.lanvonor.fincapp.utils.DisplayUtils;

public abstract class MainHelper {

    /**
     * Pull distance for swipe-to-refresh: a third of the display height.
     */
    public static int getSwipeRefreshDistance(Context ctx) {
        int displayHeight = DisplayUtils.INSTANCE.getDisplayMetrics(ctx).heightPixels;
        return displayHeight / 3;
    }
}
